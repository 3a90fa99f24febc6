package androidx.databinding;

/** The mapper DataBindingUtil loads: it hands every layout of the app to LayoutDataBinderMapper. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    /**
     * Package-private is enough, as DataBindingUtil in this package creates it.
     */
    DataBinderMapperImpl() {
        addMapper(new app.databinding.LayoutDataBinderMapper());
    }
}
