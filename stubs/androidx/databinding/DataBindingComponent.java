// Stand-in for the androidx.databinding runtime, written for this project.
package androidx.databinding;

/**
 * Marker for the object handed to bindings that hold instance binding adapters. The app has only
 * static adapters, so it declares nothing.
 */
public interface DataBindingComponent {
}
