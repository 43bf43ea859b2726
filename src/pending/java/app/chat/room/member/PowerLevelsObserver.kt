package app.chat.room.member

import ai.ralnerel.eachchat.android.chat.room.member.RoomMemberActivity
import androidx.lifecycle.Observer
import org.gallarel.android.sdk.api.session.events.model.Event
import org.gallarel.android.sdk.api.session.room.model.PowerLevelsContent
import q.g.a.a.a.k.p.a_2
import q.g.a.a.a.l.g_2
import q.g.a.a.b.d.i_2
import timber.log.Timber

class PowerLevelsObserver(private val activity: RoomMemberActivity, private val viewModel: a_2): Observer<g_2<Event>> {
    override fun onChanged(it: g_2<Event>) {
        it.b()?.b().let {
            val adapter = i_2.b.a().adapter(PowerLevelsContent::class.java)
            // A content that fails to parse leaves no power levels
            activity.powerLevels = try {
                adapter.fromJsonValue(it)
            } catch (ex: Exception) {
                Timber.e(ex, "To model failed : $ex")
                null
            }

        }
        // Only while isAdmin is false does a change refresh the member list; later changes just
        // replace powerLevels.
        if (!activity.isAdmin) {
            activity.isAdmin = true
            activity.refreshMembers(viewModel)

        }


    }
}
