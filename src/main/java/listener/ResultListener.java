package listener;

/** Receives one request's result; null when it failed. */
public interface ResultListener<T> {
    void onResult(T result);
}
