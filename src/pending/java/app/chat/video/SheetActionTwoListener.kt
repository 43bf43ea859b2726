package app.chat.video

import ai.ralnerel.eachchat.android.base.ui.ActionSheetDialog.ActionSheetListener
import ai.ralnerel.eachchat.android.chat.video.VideoPlayActivity
import app.state.SearchTextHolder
import org.greenrobot.eventbus.EventBus

class SheetActionTwoListener(private val activity: VideoPlayActivity) : ActionSheetListener {
    /**
     * Posts the message as search text, whatever actionPosition is.
     */
    override fun onItemClick(actionPosition: Int) {
        EventBus.getDefault().post(SearchTextHolder().apply { text = activity.message })
    }
}
