/*
 * Wraps a no-argument Kotlin function so it can serve as a navigate-up listener, and exposes that
 * function as its delegate so equality and hashing follow the wrapped function.
 */
package solvoto;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

/**
 * Adapts a Function0 to androidx.navigation.ui.AppBarConfiguration.OnNavigateUpListener; both kind branches behave the same.
 */
public final class LambdaWrapper implements androidx.navigation.ui.AppBarConfiguration.OnNavigateUpListener, FunctionAdapter
{
	/**
	 * Stored and switched on in every method, but no branch result depends on it.
	 */
	public final int kind;
	public final Function0 function;

	public LambdaWrapper(Function0 function, int kind)
	{
		this.kind = kind;
		this.function = function;
	}

	@Override
	public final boolean onNavigateUp() {
		switch(kind)
		{
			case 0:
				// The wrapped function must return a Boolean; a null result fails on unboxing and
				// any other type fails the cast.
				return (Boolean)function.invoke();
			default:
				return (Boolean)function.invoke();
		}
	}

	@Override
	public final Function getFunctionDelegate() {
		switch(kind)
		{
			case 0:
				return function;
			default:
				return function;
		}
	}

	@Override
	public final boolean equals(Object obj) {
		switch(kind)
		{
			case 0:
				// Two wrappers are equal when the other object is also a navigate-up listener and
				// function adapter whose delegate equals this one, so wrapping the same function
				// twice gives equal listeners.
				if(obj instanceof androidx.navigation.ui.AppBarConfiguration.OnNavigateUpListener && obj instanceof FunctionAdapter)
					return Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter)obj).getFunctionDelegate());
				return false;
			default:
				if(obj instanceof androidx.navigation.ui.AppBarConfiguration.OnNavigateUpListener && obj instanceof FunctionAdapter)
					return Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter)obj).getFunctionDelegate());
				return false;
		}
	}

	@Override
	public final int hashCode() {
		switch(kind)
		{
			case 0:
				// Hashes the delegate, matching equals, which compares delegates.
				return getFunctionDelegate().hashCode();
			default:
				return getFunctionDelegate().hashCode();
		}
	}
}
