/*
 * Room-summary observer that refreshes the preview on the pager's current page once for each
 * pending avatar upload. It uses the pending local file and a content url built from the summary.
 * The avatar manager's isPendingUpload flag gates the work and is cleared first, so later summary
 * changes are ignored until the flag is set again.
 */
package app.room.setting.detail

import ai.ralnerel.eachchat.android.chat.room.setting.detail.PreviewImageFragment
import ai.ralnerel.eachchat.android.chat.room.setting.detail.SetRoomAvatarActivity
import androidx.viewpager.widget.ViewPager
import app.attachment.SessionHolder
import androidx.lifecycle.Observer
import java.io.File
import org.matrix.android.sdk.api.session.room.model.RoomSummary
import org.matrix.android.sdk.api.util.Optional

class RoomAvatarPreviewObserver(
    val activity: SetRoomAvatarActivity
) : Observer<Optional<RoomSummary>> {
    override fun onChanged(optional: Optional<RoomSummary>?) {
        if (!activity.avatarManager.isPendingUpload) {
            return
        }
        activity.avatarManager.isPendingUpload = false
        val pager: ViewPager = activity.viewPager
        val currentItem = pager.currentItem
        val previewFragment =
            activity.previewFragments[currentItem] as PreviewImageFragment
        // The flag is already cleared at this point, so a null pending uri drops this upload's
        // refresh instead of waiting for a later change.
        if (activity.avatarManager.pendingUri == null) {
            return
        }
        previewFragment.initContent(
            File(activity.avatarManager.pendingUri?.path), SessionHolder.toContentUrl(optional!!.a().a())
        )
    }
}
