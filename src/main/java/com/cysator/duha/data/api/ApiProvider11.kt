/*
 * Relays an error callback into a coroutine awaiting a channel-country list: the Throwable reaches
 * the continuation unchanged, unlike the providers here that wrap errors in CallApiException.
 */
package com.cysator.duha.data.api

import app.function.Consumer
import com.cysator.duha.data.model.billing.ChannelCountryItem
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

internal class ApiProvider11(private val continuation: CancellableContinuation<List<ChannelCountryItem>>) :
    Consumer<Throwable> {

    override fun accept(t: Throwable) {
        onError(t)
    }

    fun onError(throwable: Throwable) {
        continuation.resumeWithException(throwable)
    }
}
