package com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.diag.aps;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;


/**
 * Adapts a function into a LiveData Observer, and every changed value is passed to that function
 * unchanged.
 */
public final class ObserverWrapper implements Observer, kotlin.jvm.internal.FunctionAdapter {
    public final Function1 function;

    public ObserverWrapper(Function1 function) {
        this.function = function;
    }

    @Override
    public final void onChanged(Object p0) {
        function.invoke(p0);
    }

    /**
     * Equality depends only on the wrapped functions, and hashCode uses the function's hash so the
     * two stay consistent.
     */
    @Override
    public final boolean equals(Object other) {
        boolean equal;
        if (other instanceof Observer && other instanceof kotlin.jvm.internal.FunctionAdapter) {
            equal = Intrinsics.areEqual(this.function, ((kotlin.jvm.internal.FunctionAdapter) other).getFunctionDelegate());
        } else {
            equal = false;
        }

        return equal;
    }

    /**
     * Returns a hash code value for this object. The result is the same
     * if this method is invoked on the same object more than once.
     *
     * @return this object's hash code value.
     */
    @Override
    public final int hashCode() {
        return this.function.hashCode();
    }

    @Override
    public final kotlin.Function<?> getFunctionDelegate() {
        return this.function;
    }
}
