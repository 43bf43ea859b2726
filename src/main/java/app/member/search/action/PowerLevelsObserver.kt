/*
 * Keeps the view model's cached power-levels content in step with the room's live power-levels
 * state event; updatePowerLevel edits this cache and sends it back.
 */
package app.member.search.action

import ai.ralnerel.eachchat.android.chat.room.member.search.SearchMemberActivity
import androidx.lifecycle.Observer
import org.matrix.android.sdk.api.session.events.model.Event
import org.matrix.android.sdk.api.session.room.model.PowerLevelsContent
import org.matrix.android.sdk.api.util.Optional
import org.matrix.android.sdk.internal.di.MoshiProvider
import timber.log.Timber

class PowerLevelsObserver(private val activity: SearchMemberActivity) : Observer<Optional<Event>> {
    override fun onChanged(it: Optional<Event>) {
        val viewModel = activity.viewModel
        // With no event the content is null and the cache ends up null, as it also does when
        // parsing fails; updatePowerLevel then returns without doing anything.
        val event = it.getOrNull()
        val contentMap = event?.content

        val moshi = MoshiProvider.providesMoshi()
        val moshiAdapter = moshi.adapter(PowerLevelsContent::class.java)
        // Parse errors are logged and not rethrown.
        val newPowerLevelsContent = try {
            moshiAdapter.fromJsonValue(contentMap)
        } catch (e: Exception) {
            Timber.e(e, "To model failed : $e")
            null
        }

        viewModel.powerLevelsContent = newPowerLevelsContent
    }
}
