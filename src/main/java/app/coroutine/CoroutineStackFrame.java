/*
 * Declares a coroutine frame that can report its caller's frame, forming a chain.
 */
package app.coroutine;

public interface CoroutineStackFrame {
    CoroutineStackFrame getCallerFrame();
}
