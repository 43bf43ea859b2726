package ui.publicroom.join

import ai.ralnerel.eachchat.android.chat.room.publicroom.detail.PublicJoinActivity
import android.view.View

/** The title bar's back: closes the join screen. */
class PublicJoinFinishListener(private val activity: PublicJoinActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.finish()
    }
}
