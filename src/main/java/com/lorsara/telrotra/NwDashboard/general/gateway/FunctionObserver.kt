/*
 * Adapts a (Any?) -> Any? function into a LiveData Observer and passes each value to it. Equality
 * and hash follow the wrapped function, so wrappers around equal functions compare equal.
 */
package com.lorsara.telrotra.NwDashboard.general.gateway

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(private val function: (Any?) -> Any?) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && function == other.getFunctionDelegate()

    override fun hashCode(): Int = function.hashCode()

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }
}
