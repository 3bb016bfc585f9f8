/*
 * Bridges LiveData to a held l_2 callback: every value delivered to onChanged, null included, is
 * passed unchanged to the callback's invoke.
 */
package app.webview;

import androidx.lifecycle.Observer;

import rp.l_2;

public final class LiveDataObserver implements Observer {
    public final l_2 callback;

    public LiveDataObserver(l_2 function1) {
        this.callback = function1;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        l_2 function1 = this.callback;
        WebViewFragment2.Factory factory = WebViewFragment2.Companion;
        function1.invoke(obj);
    }
}
