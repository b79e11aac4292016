package listener;

/**
 * Receives the result of an asynchronous request; null when it failed.
 */
public interface ResultListener<T> {
   void onResult(T result);
}
