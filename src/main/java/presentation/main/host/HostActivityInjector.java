/*
 * Declares the injection hook that fills the dependencies of a HostActivity instance.
 */
package presentation.main.host;

import com.welmetor.yogaclub.presentation.main.HostActivity;

public interface HostActivityInjector {
    void inject(HostActivity activity);
}
