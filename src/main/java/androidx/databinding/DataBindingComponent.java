package androidx.databinding;

/** The component the data-binding compiler writes for the app: no adapter here needs an instance. */
public interface DataBindingComponent {
}
