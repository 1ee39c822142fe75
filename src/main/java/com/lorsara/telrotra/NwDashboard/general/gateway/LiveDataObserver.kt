/*
 * Adapts a lambda into a LiveData Observer that forwards each value to it; equality and hash code
 * follow the wrapped function, so wrappers around one function match.
 */
package com.lorsara.telrotra.NwDashboard.general.gateway

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class LiveDataObserver<T>(private val function: (T) -> Any?) : Observer<T>, FunctionAdapter {
    override fun equals(other: Any?): Boolean = other is Observer<*> && other is FunctionAdapter && function == other.getFunctionDelegate()
    override fun hashCode(): Int = function.hashCode()
    override fun getFunctionDelegate(): Function<*> = function
    override fun onChanged(value: T) {
        function.invoke(value)
    }
}
