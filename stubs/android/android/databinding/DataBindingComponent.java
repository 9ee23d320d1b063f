// Stand-in for the data-binding runtime's DataBindingComponent (Central serves only the incompatible 1.x runtime).
package android.databinding;

/** The component the generated bindings are handed; this app declares no binding adapters, so it has no members. */
public interface DataBindingComponent {
}
