package unnamed;

import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Both valid ids return the same stored descriptor cast to PropertyDescriptor; ids other than 0 and 1 throw.
 */
public final class DescriptorProvider extends Lambda implements Function0 {
    public final int id;
    public final Object descriptor;

    public DescriptorProvider(int id, Object descriptor) {
        super(0);
        this.id = id;
        this.descriptor = descriptor;
    }

    @Override // Function0
    public final Object invoke() {
        if (this.id == 0) {
            return (PropertyDescriptor) this.descriptor;
        }
        if (this.id == 1) {
            return (PropertyDescriptor) this.descriptor;
        }
        throw null;
    }
}
