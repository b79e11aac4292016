package network;

/** Receives one request's result; null when it failed. */
public interface ApiCallback<T> {
    void onSuccess(T result);
}
