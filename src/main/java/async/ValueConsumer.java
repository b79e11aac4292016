/*
 * Callback that receives one value of type T.
 */
package async;

public interface ValueConsumer<T> {
    void accept(T t);
}
