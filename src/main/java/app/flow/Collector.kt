/*
 * Declares a receiver of nullable values through a plain and a suspending call.
 */
package app.flow

interface Collector {
    fun deliver(value: Any?)

    suspend fun handle(value: Any?)
}
