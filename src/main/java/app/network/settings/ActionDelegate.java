/*
 * Adapts a Kotlin no-argument function into a navigation up listener. onNavigateUp calls the
 * function and unboxes its result, so the function must return a non-null Boolean.
 */
package app.network.settings;

import com.lorsara.telrotra.NetworkTab.NetworkSettings.FalseSupplier;

/**
 * 將導航返回事件轉交給 Activity 提供的函式處理。
 */
public final class ActionDelegate implements androidx.navigation.ui.AppBarConfiguration.OnNavigateUpListener, kotlin.jvm.internal.FunctionAdapter {

    public final kotlin.jvm.functions.Function0 function;

    @Override
    public final kotlin.Function<?> getFunctionDelegate() {
        return function;
    }

    @Override
    public final boolean onNavigateUp() {
        return ((Boolean) function.invoke()).booleanValue();
    }

    @Override
    public final boolean equals(Object obj) {
        // Equal only when the other object is both an up listener and a function adapter whose
        // delegate equals this function; hashCode hashes the same function, so the two stay
        // consistent.
        return !((obj instanceof androidx.navigation.ui.AppBarConfiguration.OnNavigateUpListener)
                && (obj instanceof kotlin.jvm.internal.FunctionAdapter)) ? false : kotlin.jvm.internal.Intrinsics.areEqual(function,
                ((kotlin.jvm.internal.FunctionAdapter) obj).getFunctionDelegate());
    }

    @Override
    public final int hashCode() {
        return function.hashCode();
    }

    public ActionDelegate(FalseSupplier function) {
        this.function = function;
    }
}
