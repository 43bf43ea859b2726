/*
 * Action run once storage permissions are granted. It saves the file under the given name through
 * the saver the view supplies; for FileResolverImpl that goes on to FileSaveUtils.
 */
package app.preview.action;

import app.base.action.ActionBase;

import android.app.Activity;

import java.io.File;

public class SaveFilePermissionRequest extends ActionBase {
    public final Activity activity;
    public final FileActionsView view;
    public final File file;
    public final String fileName;
    public SaveFilePermissionRequest(FileActionsView view, Activity activity, File file, String fileName) {
        this.view = view;
        this.activity = activity;
        this.file = file;
        this.fileName = fileName;
    }

    @Override
    public void execute() {
        view.getSaver().saveFile(activity, file, fileName);
    }
}
