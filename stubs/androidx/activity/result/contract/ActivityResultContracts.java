/*
 * Stand-in for AndroidX Activity's ActivityResultContracts, written for this project: the
 * single-permission request contract.
 */
package androidx.activity.result.contract;

import android.content.pm.PackageManager;

public final class ActivityResultContracts {

    private ActivityResultContracts() {
    }

    /** Input: one permission name. Output: whether it was granted. */
    public static final class RequestPermission extends ActivityResultContract<String, Boolean> {

        @Override
        public String[] getPermissions(String permission) {
            return new String[]{permission};
        }

        /** An empty answer (the request was interrupted) counts as not granted. */
        @Override
        public Boolean parseResult(int[] grantResults) {
            return grantResults != null && grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED;
        }
    }
}
