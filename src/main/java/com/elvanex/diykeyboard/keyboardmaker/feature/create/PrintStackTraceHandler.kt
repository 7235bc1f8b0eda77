/*
 * Coroutine context element stored under the CoroutineExceptionHandler key; added to a context, it
 * prints the stack trace of each uncaught exception it receives.
 */
package com.elvanex.diykeyboard.keyboardmaker.feature.create

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

class PrintStackTraceHandler :
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        exception.printStackTrace()
    }
}
