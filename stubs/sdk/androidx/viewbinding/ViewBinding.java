// Stand-in for androidx.databinding:viewbinding (not served here): the interface the hand-written bindings implement.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
