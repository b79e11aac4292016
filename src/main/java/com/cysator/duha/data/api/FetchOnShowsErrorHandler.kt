/*
 * Error callback that disposes the held Disposable, whatever throwable is passed in, null
 * included.
 */
package com.cysator.duha.data.api

import io.reactivex.rxjava3.disposables.Disposable

internal class FetchOnShowsErrorHandler(
    private val disposable: Disposable
) : (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) = disposable.dispose()
}
