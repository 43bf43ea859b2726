/*
 * Two request builders share one flow. PermissionRequest runs ActionBase callbacks, and
 * PermissionRequestObject also runs Func callbacks. Callbacks must be set before ask(), because
 * ask() can run the granted path at once. ask() stores the request code. The caller must keep the
 * returned object and pass the activity's permission result to it, and that call picks the granted
 * or denied path.
 */
package ai.ralnerel.eachchat.android.base.permission;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.base.action.ActionBase;

/**
 * Runtime permissions: PermissionUtil.with(activity).request(permissions...).onAllGranted(...)
 * .onAnyDenied(...).ask(requestCode). ask() runs the granted action at once when every permission
 * is held, else asks the system; the activity hands the answer to onRequestPermissionsResult.
 */
public final class PermissionUtil {

    private PermissionUtil() {
    }

    public static PermissionObject with(Activity activity) {
        return new PermissionObject(activity);
    }

    public static final class PermissionObject {
        private final Activity activity;

        PermissionObject(Activity activity) {
            this.activity = activity;
        }

        public boolean has(String permission) {
            return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
        }

        public PermissionRequestObject request(String... permissions) {
            return new PermissionRequestObject(activity, permissions);
        }

        /**
         * Same as request() with one permission, wrapped in a one-element array.
         */
        public PermissionRequestObject requestSingle(String permission) {
            return new PermissionRequestObject(activity, new String[]{permission});
        }

        /**
         * Gives the plain builder, which takes only ActionBase callbacks.
         */
        public PermissionRequest permissions(String... permissions) {
            return new PermissionRequest(activity, permissions);
        }
    }

    public static class PermissionRequest {
        private final Activity activity;
        private final String[] permissions;
        /**
         * Stays 0 until ask() sets it, and onRequestPermissionsResult answers only to a matching
         * code.
         */
        private int requestCode;
        private ActionBase granted;
        private ActionBase denied;

        PermissionRequest(Activity activity, String[] permissions) {
            this.activity = activity;
            this.permissions = permissions;
        }

        public PermissionRequest onGranted(ActionBase action) {
            granted = action;
            return this;
        }

        public PermissionRequest onDenied(ActionBase action) {
            denied = action;
            return this;
        }

        public PermissionRequest ask(int requestCode) {
            this.requestCode = requestCode;
            // Starts true and is ANDed with each check. With an empty permission array it stays
            // true, so the granted path runs without a system prompt.
            boolean held = true;
            for (String permission : permissions) {
                held &= ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
            }
            if (held) {
                whenGranted();
            } else {
                ActivityCompat.requestPermissions(activity, permissions, requestCode);
            }
            return this;
        }

        /** The system's answer to ask(); answers to other requests are left alone. */
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode != this.requestCode) {
                return;
            }
            // Starts false when no results come back, so an empty array counts as denied. With
            // {GRANTED, DENIED}, the second result makes it false and whenDenied runs.
            boolean allGranted = grantResults.length > 0;
            for (int result : grantResults) {
                allGranted &= result == PackageManager.PERMISSION_GRANTED;
            }
            if (allGranted) {
                whenGranted();
            } else {
                whenDenied();
            }
        }

        /**
         * Package-private and overridable, so the subclass can add its Func callbacks after the
         * ActionBase one.
         */
        void whenGranted() {
            if (granted != null) {
                granted.execute();
            }
        }

        void whenDenied() {
            if (denied != null) {
                denied.execute();
            }
        }
    }

    public static class PermissionRequestObject extends PermissionRequest {
        private Func allGranted;
        private Func anyDenied;

        PermissionRequestObject(Activity activity, String[] permissions) {
            super(activity, permissions);
        }

        public PermissionRequestObject onAllGranted(Func func) {
            allGranted = func;
            return this;
        }

        public PermissionRequestObject onAnyDenied(Func func) {
            anyDenied = func;
            return this;
        }

        @Override
        public PermissionRequestObject ask(int requestCode) {
            super.ask(requestCode);
            return this;
        }

        @Override
        void whenGranted() {
            // The superclass runs first, so the ActionBase action always runs before the Func, and
            // the same holds on denial.
            super.whenGranted();
            if (allGranted != null) {
                allGranted.call();
            }
        }

        @Override
        void whenDenied() {
            super.whenDenied();
            if (anyDenied != null) {
                anyDenied.call();
            }
        }
    }
}
