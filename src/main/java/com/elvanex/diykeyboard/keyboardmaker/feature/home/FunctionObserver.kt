/*
 * Adapts a Kotlin function to the LiveData Observer interface. Equality and hash code come from
 * the wrapped function, so two adapters around the same function compare equal.
 */
package com.elvanex.diykeyboard.keyboardmaker.feature.home

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver<T>(private val function: (data: T) -> Unit) :
    Observer<T>, FunctionAdapter {
    override fun onChanged(it: T) = function(it)

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        // Any observer that also exposes a function delegate matches when the delegates are equal.
        return if (other is Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }
    }

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
