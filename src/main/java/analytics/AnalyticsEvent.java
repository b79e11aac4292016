package analytics;

/** An analytics event; each kind names its type. */
public abstract class AnalyticsEvent {
    public abstract String getType();
}
