package app.measurement;

import android.os.Bundle;

/**
 * A callback that takes a string and a Bundle each time an event is reported.
 */
public interface EventListener {
    void onEvent(String str, Bundle bundle);
}
