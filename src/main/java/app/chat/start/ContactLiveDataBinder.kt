/*
 * Subscribes list rows to live Matrix user profiles so that their avatars update as profiles
 * arrive. bindContacts and bindUsers walk their list and skip entries with an empty Matrix id.
 * They observe each remaining user's LiveData with a per-row avatar observer and record that
 * LiveData in liveDataList. detachAll removes the owner's observers from every recorded LiveData
 * and empties the list, so it should run before a new list is bound.
 */
package app.chat.start

import ai.ralnerel.eachchat.android.base.bean.contacts.User
import ai.ralnerel.eachchat.android.kt.models.ContactsDisplayBean
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.resources.AppGlobals
import org.matrix.android.sdk.api.util.Optional

class ContactLiveDataBinder {
    private val liveDataList = mutableListOf<LiveData<Optional<org.matrix.android.sdk.api.session.user.model.User>>>()
    /**
     * Read once, when the binder is created. If there is no session at that point, both bind
     * methods do nothing for the binder's lifetime.
     */
    private val userRepository = AppGlobals.config.getCurrentSession()

    fun detachAll(owner: LifecycleOwner) {
        liveDataList.forEach { it.removeObservers(owner) }
        liveDataList.clear()
    }

    /**
     * A null results list is ignored. Calling this twice without detachAll adds a second observer
     * to each user.
     */
    fun bindContacts(owner: LifecycleOwner, mAdapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>, results: List<ContactsDisplayBean>?) {
        if (results != null && userRepository != null) {
            for (i in results.indices) {
                val bean = results[i]
                val userId = bean.matrixId
                if (!TextUtils.isEmpty(userId)) {
                    val live = userRepository.getUserLive(userId)
                    live.observe(owner, ContactAvatarObserver(bean, mAdapter))
                    liveDataList.add(live)
                }
            }
        }
    }


    fun bindUsers(owner: LifecycleOwner, mAdapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>, results: List<User>?) {
        if (results != null && userRepository != null) {
            for (i in results.indices) {
                val bean = results[i]
                val userId = bean.matrixId
                if (!TextUtils.isEmpty(userId)) {
                    val live = userRepository.getUserLive(userId)
                    live.observe(owner, UserAvatarObserver(bean, mAdapter))
                    liveDataList.add(live)
                }
            }
        }
    }
}
