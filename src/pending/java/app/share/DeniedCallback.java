/*
 * Permission callback for the share screen that shows a toast with the permission_defined string
 * on the given ShareActivity when permission is denied.
 */
package app.share;

import app.base.action.ActionBase;
import app.util.ToastUtils2;

import ai.ralnerel.eachchat.R;
import ai.ralnerel.eachchat.android.share.ShareActivity;

public class DeniedCallback extends ActionBase {


    public final ShareActivity activity;

    public DeniedCallback(ShareActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onPermissionDenied() {
        ToastUtils2.show(activity, R.string.permission_defined);
    }
}
