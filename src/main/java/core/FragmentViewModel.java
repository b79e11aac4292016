package core;

/** Marker for the presenter a BaseFragment creates for itself. */
public interface FragmentViewModel {
}
