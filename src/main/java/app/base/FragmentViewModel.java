package app.base;

/**
 * Marker for a screen's presenter.
 */
public interface FragmentViewModel {
}
