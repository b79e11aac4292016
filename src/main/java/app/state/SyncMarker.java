package app.state;

/**
 * Event: the user logged out, so synced state is stale.
 */
public final class SyncMarker {
}
