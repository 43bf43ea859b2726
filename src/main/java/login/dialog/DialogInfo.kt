package login.dialog

import android.graphics.drawable.Drawable
import android.view.View

/**
 * Container for the info that will be shown in the dialog.
 *
 * @param statusImg drawable for the image
 * @param statusDescription description of [statusImg]
 * @param title header title
 * @param content message
 * @param buttonText text to show into the button
 * @param btnOkClick listener for click event of the button
 */
data class DialogInfo(
    val statusImg: Drawable?, val statusDescription: String, val title: String, val content: String, val buttonText: String,
    val btnOkClick: View.OnClickListener? = null
)
