package app.member.search.action

import ai.ralnerel.eachchat.android.chat.room.member.search.SearchMemberActivity
import androidx.lifecycle.Observer
import org.gallarel.android.sdk.api.session.events.model.Event
import org.gallarel.android.sdk.api.session.room.model.PowerLevelsContent
import q.g.a.a.a.l.g_2
import q.g.a.a.b.d.i_2
import timber.log.Timber

class PowerLevelsObserver(private val activity: SearchMemberActivity) : Observer<g_2<Event>> {
    override fun onChanged(it: g_2<Event>) {
        val viewModel = activity.viewModel as SearchMemberViewModel
        val event = it.b()
        val contentMap = event?.b()

        val moshi = i_2.b.a()
        val moshiAdapter = moshi.a(PowerLevelsContent::class.java)
        // Content that fails to convert becomes null instead of throwing, so the view model is
        // always updated, possibly with null.
        val newPowerLevelsContent = try {
            moshiAdapter.fromJsonValue(contentMap)
        } catch (e: Exception) {
            Timber.e(e, "To model failed : $e")
            null
        }

        viewModel.setPowerLevelsContent(newPowerLevelsContent)
    }
}
