/*
 * Callback that saves a source file under a given name for an activity.
 */
package app.preview.action;

import android.app.Activity;

import app.backup.prefs.Marker;

import java.io.File;

public interface FileOpenCallback extends Marker {
    void saveFile(Activity activity, File srcFile, String fileName);
}
