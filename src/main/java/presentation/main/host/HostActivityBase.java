package presentation.main.host;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.common.observers.BaseActivity;

import com.welmetor.yogaclub.presentation.main.HostActivity;

public abstract class HostActivityBase extends BaseActivity implements cp.b_2 {

    public volatile ap.a_2 componentManager;
    public final Object componentManagerLock = new Object();

    @Override
    public final Object b() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ap.a_2(this);
                }
            }
        }
        return componentManager.b();
    }

    @Override
    public void onCreate(Bundle bundle) {
        HostActivityInjector injector = (HostActivityInjector) b();
        injector.inject((HostActivity) this);
        super.onCreate(bundle);
    }

    @Override
    public final ViewModelProvider.Factory k() {
        // Use the injected view-model factory when one is available
        zo.a_2.a_3 entryPoint = (zo.a_2.a_3) y0.e_2.a(this, zo.a_2.a_3.class);
        ViewModelProvider.Factory hiltInternalFactory = zo.a_2.a(entryPoint.a());
        return hiltInternalFactory != null ? hiltInternalFactory : super.k();
    }
}
