package androidx.databinding;

/**
 * The app's binding component, which the data-binding compiler generates into each app that uses
 * data binding (it is not part of the runtime library). This app declares no instance binding
 * adapters, so the interface has no methods.
 */
public interface DataBindingComponent {
}
