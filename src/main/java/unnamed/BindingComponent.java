package unnamed;

/** The component a binding is created with (data binding's DataBindingComponent); the app's layouts use none. */
public interface BindingComponent {
}
