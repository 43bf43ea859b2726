/*
 * Shows the AppStrings.permission_defined message as a toast through ToastUtils2 on the stored
 * activity whenever execute runs. execute makes only this one call, so nothing is launched and no
 * request code is involved.
 */
package app.chat.apps.actions;

import app.base.action.ActionBase;
import app.util.ToastUtils2;
import app.resources.AppStrings;

import ai.ralnerel.eachchat.android.base.ui.chat.SimpleAppsGridView;

import android.app.Activity;

public class PermissionGrantAction extends ActionBase {

    public final Activity activity;
    public final SimpleAppsGridView gridView;

    public PermissionGrantAction(SimpleAppsGridView gridView, Activity activity) {
        this.gridView = gridView;
        this.activity = activity;
    }

    @Override
    public void execute() {
        ToastUtils2.show(activity, AppStrings.permission_defined);
    }
}
