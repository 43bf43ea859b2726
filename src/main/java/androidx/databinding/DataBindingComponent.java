package androidx.databinding;

/**
 * The component the data-binding compiler generates in the app: it hands instance binding adapters
 * to the bindings. None of the app's binding adapters needs an instance, so it declares nothing.
 */
public interface DataBindingComponent {
}
