/*
 * Observer that passes each changed value to the function given at construction, along with an
 * integer variant fixed at construction that onChanged switches on.
 */
package app.common.observers;

import androidx.lifecycle.Observer;

public final class ListContentFunctionObserver implements Observer {

    public final int variant;
    public final rp.l_2 function;

    public ListContentFunctionObserver(rp.l_2 function, int variant) {
        this.variant = variant;
        this.function = function;
    }

    @Override
    public final void onChanged(Object obj) {
        // Every variant forwards the observed value to the wrapped function
        switch (variant) {
            case 0:
                this.function.invoke(obj);
                return;
            // Any variant other than 0, including negative values, lands in this branch.
            default:
                this.function.invoke(obj);
                return;
        }
    }
}
