/*
 * Opens the PictureSelector camera for images only, compressed and cropped to a 512:512 aspect
 * ratio, with the result under 10000, the number StartPickerAction also uses.
 */
package app.util

import app.base.action.ActionBase
import android.app.Activity
import app.ui.widget.ImageEngines
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType

class OpenCameraAction(private val activity: Activity) : ActionBase() {
    override fun execute() {
        PictureSelector.create(activity)
                .openCamera(PictureMimeType.ofImage())
                .loadImageEngine(ImageEngines.create())
                .compress(true)
                .isEnableCrop(true)
                .withAspectRatio(512, 512)
                .forResult(10000)
    }

}
