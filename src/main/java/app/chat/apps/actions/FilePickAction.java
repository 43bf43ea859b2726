/*
 * Opens the app's file picker from the stored activity when execute runs, passing null as the
 * second argument and request code 882, which the activity's result handling must match.
 */
package app.chat.apps.actions;

import app.base.action.ActionBase;
import app.router.FilePickerNavigator;

import ai.ralnerel.eachchat.android.base.ui.chat.SimpleAppsGridView;

import android.app.Activity;

public class FilePickAction extends ActionBase {

    public final Activity activity;
    public final SimpleAppsGridView gridView;

    public FilePickAction(SimpleAppsGridView gridView, Activity activity) {
        this.gridView = gridView;
        this.activity = activity;
    }


    @Override
    public void execute() {
        FilePickerNavigator.INSTANCE.pickFile(activity, null, 882);
    }
}
