/*
 * Action run when storage permissions are refused. execute shows a localized permission error
 * toast on the stored activity.
 */
package app.preview.action;

import app.base.action.ActionBase;
import app.util.ToastUtils2;

import ai.ralnerel.eachchat.R;

import android.app.Activity;

public class PermissionDeniedRequest extends ActionBase {
    public final Activity activity;
    public final FileActionsView view;
    public PermissionDeniedRequest(FileActionsView view, Activity activity) {
        this.view = view;
        this.activity = activity;
    }

    @Override
    public void execute() {
        ToastUtils2.showError(activity, R.string.permission_defined);
    }
}
