package com.cysator.duha.data.api

import d7.u5e57

/**
 * Disposes the held u5e57 on any error, including a null throwable.
 */
internal class ConsumeShowErrorHandler(
    private val disposable: u5e57
) : (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) = disposable.dispose()
}
