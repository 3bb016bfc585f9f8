package managers;

import android.content.Context;
import androidx.fragment.app.Fragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

/** Hilt's fragment component manager, under the name the "don't give up" dialog's base uses. */
public class ComponentManager extends FragmentComponentManager {
    public ComponentManager(Fragment fragment) {
        super(fragment);
    }

    /** The activity that [context] (a fragment's context wrapper) stands in. */
    public static Context unwrap(Context context) {
        return FragmentComponentManager.findActivity(context);
    }
}
