/*
 * Runs doInBackground on a thread of a shared cached pool and posts the result to the main thread
 * for onPostExecute. A failure in the background work is posted too and rethrown on the main
 * thread. cancel() sets a flag that both posted paths check, so after cancel neither the result
 * nor the failure is delivered.
 */
package com.cysator.duha.utils.async

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executors
import java.util.concurrent.Future

/** A small AsyncTask: doInBackground on a worker thread, onPostExecute on the main thread unless cancelled. */
abstract class CustomAsyncTask<Params, Progress, Result> {
    /**
     * Written by cancel() on the caller's thread and read inside the posted blocks on the main
     * thread, so it is volatile.
     */
    @Volatile
    private var cancelled = false
    private var future: Future<*>? = null

    protected abstract fun doInBackground(vararg params: Params & Any): Result

    protected open fun onPostExecute(result: Result) {}

    fun execute(vararg params: Params & Any): CustomAsyncTask<Params, Progress, Result> {
        future = EXECUTOR.submit {
            try {
                val result = doInBackground(*params)
                MAIN.post {
                    // The flag is checked when the post runs, not when it is queued, so a cancel
                    // that arrives after the work has finished still suppresses onPostExecute.
                    if (!cancelled) onPostExecute(result)
                }
            } catch (t: Throwable) {
                MAIN.post {
                    if (!cancelled) throw t
                }
            }
        }
        return this
    }

    fun cancel(mayInterruptIfRunning: Boolean): Boolean {
        cancelled = true
        // Returns false if execute was never called. Interrupting only helps if doInBackground
        // responds to interruption.
        return future?.cancel(mayInterruptIfRunning) ?: false
    }

    private companion object {
        val EXECUTOR = Executors.newCachedThreadPool()
        val MAIN = Handler(Looper.getMainLooper())
    }
}
