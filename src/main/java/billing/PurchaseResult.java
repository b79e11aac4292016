package billing;

/** Outcome of one purchase: whether it was paid and through which channel ("GOOGLE_PAY", "WEBVIEW", ...). */
public final class PurchaseResult {
    public final boolean success;
    public final String channel;

    public PurchaseResult(boolean success, String channel) {
        this.success = success;
        this.channel = channel;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getChannel() {
        return channel;
    }
}
