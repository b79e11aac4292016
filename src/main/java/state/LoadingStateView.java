package state;

/** A view that shows the loading state. */
public interface LoadingStateView {
}
