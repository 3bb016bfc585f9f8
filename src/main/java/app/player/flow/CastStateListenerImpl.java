/*
 * Logs each cast state change to the debug log under tag castState, prefixed with the target
 * object's string form.
 */
package app.player.flow;

public final class CastStateListenerImpl implements com.google.android.gms.cast.framework.CastStateListener {
    public final Object target;

    public CastStateListenerImpl(Object target) {
        this.target = target;
    }

    @Override
    public final void onCastStateChanged(int newState) {
        android.util.Log.d("castState", target + " cast state = " + newState);
    }



}
