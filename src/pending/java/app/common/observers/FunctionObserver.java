/*
 * Observer that hands each changed value, as is, to the function passed at construction.
 */
package app.common.observers;

import androidx.lifecycle.Observer;

public final class FunctionObserver implements Observer {

    public final rp.l_2 function;

    public FunctionObserver(rp.l_2 function) {
        this.function = function;
    }

    @Override
    public final void onChanged(Object obj) {
        this.function.invoke(obj);
    }
}
