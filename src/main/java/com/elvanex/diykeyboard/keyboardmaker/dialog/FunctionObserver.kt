/*
 * Wraps a lambda as a LiveData Observer that passes each value straight to it. Equality and
 * hashCode follow the wrapped function, so two wrappers around the same lambda count as one
 * observer.
 */
package com.elvanex.diykeyboard.keyboardmaker.dialog

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter &&
                this.functionDelegate == other.functionDelegate
    }

    override fun hashCode() = functionDelegate.hashCode()
}
