/*
 * Turns each live m.room.power_levels state event into view-model state. It parses the event
 * content with Moshi into PowerLevelsContent, builds a PowerLevelsHelper from it and derives the
 * current user's role. It then posts UpdatePowerLevelsEvent so that listeners re-read permissions.
 * A missing content or a failed parse returns early, and in that case nothing is posted.
 */
package app.chat.room.base

import ai.ralnerel.eachchat.android.chat.room.setting.UpdatePowerLevelsEvent
import androidx.lifecycle.Observer
import org.matrix.android.sdk.api.session.events.model.Event
import org.matrix.android.sdk.api.session.room.model.PowerLevelsContent
import org.greenrobot.eventbus.EventBus
import org.matrix.android.sdk.api.session.room.powerlevels.PowerLevelsHelper
import org.matrix.android.sdk.api.util.Optional
import org.matrix.android.sdk.internal.di.MoshiProvider
import timber.log.Timber

class RoomPowerLevelsObserver(private val viewModel: RoomSettingViewModel)
    : Observer<Optional<Event>> {

    override fun onChanged(it: Optional<Event>) {
        it ?: return
        if (it.getOrNull()?.content == null) {
            return
        }
        val json = it.getOrNull()?.content
        val moshi = MoshiProvider.providesMoshi()
        val adapter = moshi.adapter(PowerLevelsContent::class.java)
        var pl: PowerLevelsContent? = null
        try {
            pl = adapter.fromJsonValue(json)
        } catch (ex: Exception) {
            Timber.e(ex, "To model failed : $ex")
        }
        // The value is assigned even when it is null, so a failed parse clears the content and the
        // content-based checks return false. powerLevelsHelper and userRole are left untouched, so
        // isAdmin and getMyPowerLevel still read the previous role.
        viewModel.powerLevelsContent = pl
        if (viewModel.powerLevelsContent == null) {
            return
        }
        viewModel.powerLevelsContent?.let {
            viewModel.powerLevelsHelper = PowerLevelsHelper(it)
        }
        if (viewModel.powerLevelsHelper == null) {
            return
        }
        // myUserId is read through repository!!, so this line throws if the view model was created
        // without a current session.
        viewModel.userRole = viewModel.powerLevelsHelper?.getUserRole(viewModel.repository!!.myUserId)
        EventBus.getDefault().post(UpdatePowerLevelsEvent())
    }
}
