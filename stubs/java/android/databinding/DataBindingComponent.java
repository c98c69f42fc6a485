/*
 * Stand-in for the data-binding runtime's DataBindingComponent (no registry serves the runtime).
 * The project's bindings pass it around; they call no adapter on it.
 */
package android.databinding;

public interface DataBindingComponent {
}
