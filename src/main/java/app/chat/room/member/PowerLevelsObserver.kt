/*
 * Turns each power-levels state event into the activity's powerLevels, storing null when parsing
 * throws. While isAdmin is still false, it sets isAdmin and refreshes the room's members once;
 * later events only update powerLevels.
 */
package app.chat.room.member

import ai.ralnerel.eachchat.android.chat.room.member.RoomMemberActivity
import androidx.lifecycle.Observer
import org.matrix.android.sdk.api.session.events.model.Event
import org.matrix.android.sdk.api.session.room.model.PowerLevelsContent
import org.matrix.android.sdk.api.session.room.Room
import org.matrix.android.sdk.api.util.Optional
import org.matrix.android.sdk.internal.di.MoshiProvider
import timber.log.Timber

class PowerLevelsObserver(private val activity: RoomMemberActivity, private val viewModel: Room): Observer<Optional<Event>> {
    override fun onChanged(it: Optional<Event>) {
        it.getOrNull()?.content.let {
            val adapter = MoshiProvider.providesMoshi().adapter(PowerLevelsContent::class.java)
            // A content that fails to parse leaves no power levels
            activity.powerLevels = try {
                adapter.fromJsonValue(it)
            } catch (ex: Exception) {
                Timber.e(ex, "To model failed : $ex")
                null
            }

        }
        // The refresh must come after powerLevels is set, because MembersObserver skips every
        // update while powerLevels is null.
        if (!activity.isAdmin) {
            activity.isAdmin = true
            activity.refreshMembers(viewModel)

        }


    }
}
