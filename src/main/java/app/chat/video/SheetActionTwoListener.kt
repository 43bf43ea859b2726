/*
 * An action-sheet listener that posts a SearchTextHolder carrying the activity's eventId on the
 * default EventBus, whichever item position was clicked.
 */
package app.chat.video

import ai.ralnerel.eachchat.android.base.ui.ActionSheetDialog.OnItemClickListener
import ai.ralnerel.eachchat.android.chat.video.VideoPlayActivity
import app.state.SearchTextHolder
import org.greenrobot.eventbus.EventBus

class SheetActionTwoListener(private val activity: VideoPlayActivity) : OnItemClickListener {
    override fun onItemClick(actionPosition: Int) {
        EventBus.getDefault().post(SearchTextHolder().apply { text = activity.eventId })
    }
}
