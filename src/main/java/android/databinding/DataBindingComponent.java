package android.databinding;

/**
 * The component data binding hands to every binding. The app has no instance binding adapters,
 * so the runtime only stores and passes it on.
 */
public interface DataBindingComponent {
}
