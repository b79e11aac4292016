package app.state;

/**
 * Event: a user was unblocked.
 */
public final class NoopMarker {
}
