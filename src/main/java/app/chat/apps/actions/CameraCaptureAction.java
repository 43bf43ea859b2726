/*
 * Launches camera capture for the chat grid: execute opens PictureSelector's camera for all media
 * types, compresses the result and returns it under request code 881.
 */
package app.chat.apps.actions;

import app.base.action.ActionBase;
import app.ui.widget.ImageEngines;

import ai.ralnerel.eachchat.android.base.ui.chat.SimpleAppsGridView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;

public class CameraCaptureAction extends ActionBase {

    public final SimpleAppsGridView gridView;

    public CameraCaptureAction(SimpleAppsGridView gridView) {
        this.gridView = gridView;
    }

    @Override
    public void execute() {
        // The result comes back to gridView.activity, whose result handling must check the same
        // request code, 881.
        PictureSelector.create(gridView.activity)
                .openCamera(PictureMimeType.ofAll())
                .imageEngine(ImageEngines.create())
                .isCompress(true)
                .forResult(881);
    }
}
