/*
 * Adapts a one-argument function into a LiveData observer, invoking it with each value passed to
 * onChanged.
 */
package filters.presentation;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class FunctionObserver implements Observer {
    public final Function1 function;

    public FunctionObserver(Function1 function) {
        this.function = function;
    }

    @Override
    public final void onChanged(Object object) {
        Function1 function = this.function;
        // A null function throws here, not when the observer is constructed.
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(object);
    }
}
