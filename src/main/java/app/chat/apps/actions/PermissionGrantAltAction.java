/*
 * Mirrors PermissionGrantAction: execute passes the stored activity and
 * AppStrings.permission_defined to ToastUtils2.show, so either grid item shows the same message. A
 * change to one class does not carry over to the other.
 */
package app.chat.apps.actions;

import app.base.action.ActionBase;
import app.util.ToastUtils2;
import app.resources.AppStrings;

import ai.ralnerel.eachchat.android.base.ui.chat.SimpleAppsGridView;

import android.app.Activity;

public class PermissionGrantAltAction extends ActionBase {

    public final Activity activity;
    public final SimpleAppsGridView gridView;

    public PermissionGrantAltAction(SimpleAppsGridView gridView, Activity activity) {
        this.gridView = gridView;
        this.activity = activity;
    }


    @Override
    public void execute() {
        ToastUtils2.show(activity, AppStrings.permission_defined);
    }

}
