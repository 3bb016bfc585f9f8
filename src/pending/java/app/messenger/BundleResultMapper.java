/*
 * Maps a response Bundle to a completed task. A bundle carrying the google.messenger key yields a
 * null result, and any other bundle, including null, is passed through.
 */
package app.messenger;

import android.os.BaseBundle;
import android.os.Bundle;

import tasks.ResultMapper;
import tasks.Task;
import tasks.Tasks;

public final class BundleResultMapper implements ResultMapper {
    public static final BundleResultMapper instance = new BundleResultMapper();

    @Override // tasks.ResultMapper
    public final Task then(Object obj) {
        BaseBundle bundle = (Bundle) obj;
        int counter = TimeoutRegistry.requestCounter;
        return (bundle != null && bundle.containsKey("google.messenger")) ? Tasks.forResult(null) : Tasks.forResult(bundle);
    }
}
