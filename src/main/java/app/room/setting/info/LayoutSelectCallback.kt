/*
 * Receives the result of a room-setting change started from CommonSelectActivity. Either way it
 * first calls activity.dismiss(). On success it moves the check mark, among four rows, to the row
 * held in activity.clickView. On failure it shows a toast with the error message.
 */
package app.room.setting.info

import ai.ralnerel.eachchat.android.chat.room.setting.feature.CommonSelectActivity
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import app.util.ToastUtils2
import app.attachment.ViewIds
import org.matrix.android.sdk.api.MatrixCallback
import org.matrix.android.sdk.api.failure.Failure

class LayoutSelectCallback(private val activity:CommonSelectActivity) : MatrixCallback<Unit?> {
    override fun onSuccess(data: Unit?) {
        super.onSuccess(data)
        activity.dismiss()

        // Check the option that belongs to the layout the user clicked
        if (activity.clickView == activity.findViewById<RelativeLayout>(ViewIds.oneLayout)) {
            activity.findViewById<ImageView>(ViewIds.oneIV)!!.visibility = View.VISIBLE
            activity.findViewById<ImageView>(ViewIds.twoIV)!!.visibility = View.GONE
            activity.findViewById<ImageView>(ViewIds.threeIV)!!.visibility = View.GONE
            activity.findViewById<ImageView>(ViewIds.fourIV)!!.visibility = View.GONE
        } else if (activity.clickView == activity.findViewById<RelativeLayout>(ViewIds.twolayout)) {
            activity.findViewById<ImageView>(ViewIds.oneIV)!!.visibility = View.GONE
            activity.findViewById<ImageView>(ViewIds.twoIV)!!.visibility = View.VISIBLE
            activity.findViewById<ImageView>(ViewIds.threeIV)!!.visibility = View.GONE
            activity.findViewById<ImageView>(ViewIds.fourIV)!!.visibility = View.GONE
        } else if (activity.clickView == activity.findViewById<RelativeLayout>(ViewIds.threelayout)) {
            activity.findViewById<ImageView>(ViewIds.oneIV)!!.visibility = View.GONE
            activity.findViewById<ImageView>(ViewIds.twoIV)!!.visibility = View.GONE
            activity.findViewById<ImageView>(ViewIds.threeIV)!!.visibility = View.VISIBLE
            activity.findViewById<ImageView>(ViewIds.fourIV)!!.visibility = View.GONE
        } else {
            activity.findViewById<ImageView>(ViewIds.oneIV)!!.visibility = View.GONE
            activity.findViewById<ImageView>(ViewIds.twoIV)!!.visibility = View.GONE
            activity.findViewById<ImageView>(ViewIds.threeIV)!!.visibility = View.GONE
            activity.findViewById<ImageView>(ViewIds.fourIV)!!.visibility = View.VISIBLE
        }
    }

    override fun onFailure(failure: Throwable) {
        super.onFailure(failure)
        activity.dismiss()
        // A server error shows the message from the server's error body. Any other failure falls
        // back to the Throwable's own message.
        ToastUtils2.show(activity.baseContext, (failure as? Failure.ServerError)?.error?.message ?: failure.message)
    }
}
