/*
 * Activity-result contract for a batch of runtime permissions. createIntent packs the requested
 * names into a request-permissions intent, and parseResult turns the returned names and grant
 * codes into a name-to-granted map. getSynchronousResult checks the current grants first, so a
 * request can be answered without launching when nothing is missing.
 */
package app.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import collection.CompactMap;
import collection.SimpleMap;
import content.ContextPermissions;

/**
 * A {@link BaseContract} that requests multiple permissions and returns a map of
 * the permissions to whether or not they have been granted.
 */
public final class PermissionsContract extends BaseContract {
    @Override
    public final Intent createIntent(Object input) {
        String[] permissions = (String[]) input;
        return new Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS")
                .putExtra("androidx.activity.result.contract.extra.PERMISSIONS", permissions);
    }

    @Override
    public final Map<String, Boolean> parseResult(int resultCode, Intent intent) {
        // A non-OK result code, a null intent, or a missing names or codes array each yield an
        // empty, immutable map.
        if (resultCode != Activity.RESULT_OK) {
            return Collections.emptyMap();
        }

        if (intent == null) {
            return Collections.emptyMap();
        }

        String[] permissions = intent.getStringArrayExtra(
                "androidx.activity.result.contract.extra.PERMISSIONS");
        int[] grantResults = intent.getIntArrayExtra(
                "androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS");

        if (grantResults == null || permissions == null) {
            return Collections.emptyMap();
        }
        Map<String, Boolean> result = new HashMap<>();
        int size = permissions.length;

        // Names and codes are paired by index. For example, names [CAMERA, RECORD_AUDIO] with
        // codes [0, -1] give CAMERA true and RECORD_AUDIO false, and a name listed twice keeps its
        // last code.
        for (int i = 0; i < size; i++) {
            result.put(permissions[i], grantResults[i] == PackageManager.PERMISSION_GRANTED);
        }

        return result;
    }

    @Override
    public final Result getSynchronousResult(
            Context context,
            Object input
    ) {
        String[] permissions = (String[]) input;
        // An empty or null request counts as already answered and gives an empty map.
        if (permissions == null || permissions.length == 0) {
            return new Result<>(Collections.emptyMap());
        }

        // allGranted starts true, and any denied permission clears it. If even one permission is
        // denied, the method returns null instead of the partial statusMap.
        boolean allGranted = true;
        SimpleMap<String, Boolean> statusMap = new CompactMap<>();

        for (String currentPermission : permissions) {
            int status = ContextPermissions.checkSelfPermission(
                    context, currentPermission);
            boolean granted = status == PackageManager.PERMISSION_GRANTED;
            statusMap.put(currentPermission, granted);
            if (!granted) {
                allGranted = false;
            }
        }

        // If all permissions have been granted, the Synchronous Result can be returned
        return allGranted ? new Result<>(statusMap) : null;
    }
}
