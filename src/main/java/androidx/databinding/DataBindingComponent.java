package androidx.databinding;

/**
 * Stands in for the interface the data-binding compiler generates. It has a getter for each
 * binding-adapter class whose adapters are instance methods; the bindings here call no such
 * getter, so it declares none.
 */
public interface DataBindingComponent {
}
