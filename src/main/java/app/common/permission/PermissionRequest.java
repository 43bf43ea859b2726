/*
 * Asks Android for a set of runtime permissions and then runs one of two ActionBase callbacks. A
 * Builder collects the permissions and both actions. ask checks each permission and either runs
 * the granted action at once or calls ActivityCompat.requestPermissions. In the second case, the
 * activity must later pass the system's answer to onRequestPermissionsResult or handleResult,
 * which picks granted or denied. The same Builder has to be kept between ask and that answer,
 * because it holds the request code and both actions.
 */
package app.common.permission;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.base.action.ActionBase;

/**
 * Runtime permissions for the newer screens: PermissionRequest.with(activity).permissions(...)
 * .onGranted(action).onDenied(action).ask(requestCode). The screens keep the request under the
 * names Builder, Request, RequestObject or Callback and hand it the system's answer.
 */
public final class PermissionRequest {

    private PermissionRequest() {
    }

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    /**
     * from and request work the same as with: each returns a new, independent Builder.
     */
    public static Builder from(Activity activity) {
        return new Builder(activity);
    }

    public static Builder request(Activity activity) {
        return new Builder(activity);
    }

    /** Takes the system's answer to a permission request. */
    public abstract static class Callback {
        public abstract void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
    }

    /**
     * Callback, RequestObject and Request are all abstract. Builder implements every method they
     * declare.
     */
    public abstract static class RequestObject extends Callback {
        public abstract void handleResult(int requestCode, String[] permissions, int[] grantResults);
    }

    public abstract static class Request extends RequestObject {
        public abstract Builder onGranted(ActionBase action);

        public abstract Builder onDenied(ActionBase action);

        public abstract void setRequestCode(int requestCode);
    }

    public static final class Builder extends Request {
        private final Activity activity;
        /**
         * Starts empty. ask with no permissions named finds nothing missing and runs the granted
         * action at once, without asking the system.
         */
        private String[] permissions = new String[0];
        /**
         * Stays 0 until ask or a setter stores a code. onRequestPermissionsResult compares each
         * answer's code against it.
         */
        private int requestCode;
        /**
         * Either action may stay null; run then does nothing.
         */
        private ActionBase granted;
        private ActionBase denied;

        Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder permissions(String... permissions) {
            this.permissions = permissions;
            return this;
        }

        /** Names the permissions to ask for. */
        public Builder request(String... permissions) {
            return permissions(permissions);
        }

        public boolean isGranted(String permission) {
            return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
        }

        @Override
        public Builder onGranted(ActionBase action) {
            granted = action;
            return this;
        }

        @Override
        public Builder onDenied(ActionBase action) {
            denied = action;
            return this;
        }

        public Builder granted(ActionBase action) {
            return onGranted(action);
        }

        public Builder denied(ActionBase action) {
            return onDenied(action);
        }

        public Builder setGrantedCallback(ActionBase action) {
            return onGranted(action);
        }

        public Builder setDeniedCallback(ActionBase action) {
            return onDenied(action);
        }

        /** Sets the request code for a later ask() without asking yet. */
        public Builder requestCode(int requestCode) {
            this.requestCode = requestCode;
            return this;
        }

        @Override
        public void setRequestCode(int requestCode) {
            this.requestCode = requestCode;
        }

        /** Runs the granted action at once when every permission is held, else asks the system. */
        public Builder ask(int requestCode) {
            this.requestCode = requestCode;
            // &= calls isGranted for every permission, without short-circuiting. With CAMERA held
            // and RECORD_AUDIO not, held ends false and the system is asked for both permissions,
            // not only the missing one.
            boolean held = true;
            for (String permission : permissions) {
                held &= isGranted(permission);
            }
            if (held) {
                run(granted);
            } else {
                // The answer arrives later through the activity's callback. The actions run only
                // when that answer is forwarded to this Builder.
                ActivityCompat.requestPermissions(activity, permissions, requestCode);
            }
            return this;
        }

        public Builder request(int requestCode) {
            return ask(requestCode);
        }

        /** The system's answer; answers to other request codes are left alone. */
        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode != this.requestCode) {
                return;
            }
            // An empty result array counts as denied. Otherwise every entry must be
            // PERMISSION_GRANTED, so {GRANTED, DENIED} runs the denied action.
            boolean allGranted = grantResults.length > 0;
            for (int result : grantResults) {
                allGranted &= result == PackageManager.PERMISSION_GRANTED;
            }
            run(allGranted ? granted : denied);
        }

        @Override
        public void handleResult(int requestCode, String[] permissions, int[] grantResults) {
            onRequestPermissionsResult(requestCode, permissions, grantResults);
        }

        /**
         * Null-safe, so either action may be left unset.
         */
        private static void run(ActionBase action) {
            if (action != null) {
                action.execute();
            }
        }
    }
}
