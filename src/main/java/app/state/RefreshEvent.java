package app.state;

/**
 * Event: the unread count changed.
 */
public final class RefreshEvent {
}
