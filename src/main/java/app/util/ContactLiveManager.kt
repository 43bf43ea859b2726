/*
 * Builds per-user LiveData that merges the local contact table with the Matrix session's live
 * user, and attaches list-row observers to it. Each bind method creates one merged source for
 * every bean that has a matrix id. It observes that source with the given owner and records it in
 * liveDataList. removeObservers must later be called with that same owner to detach them. When no
 * session is available, every method either does nothing or returns null.
 */
package app.util

import ai.ralnerel.eachchat.android.base.bean.contacts.DepartmentUserBean
import ai.ralnerel.eachchat.android.base.bean.contacts.SearchContactsBean
import ai.ralnerel.eachchat.android.base.bean.contacts.User
import ai.ralnerel.eachchat.android.kt.models.ContactsDisplayBean
import ai.ralnerel.eachchat.android.kt.room.AppDatabase
import android.text.TextUtils
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.recyclerview.widget.RecyclerView
import app.resources.AppGlobals
import org.matrix.android.sdk.api.session.Session
import org.matrix.android.sdk.api.session.user.model.User as MatrixUser

/**
 * 利用 LiveData 服务于界面更新。
 */
class ContactLiveManager {
    private val liveDataList = ArrayList<LiveData<MatrixUser>>()
    /**
     * Read once at construction, so a manager created before a session exists stays without one.
     */
    val userRepository: Session? = AppGlobals.config.getCurrentSession()
    private val contactDao = AppDatabase.getDatabase(AppGlobals.appContext).getUrlDao()

    /**
     * Only observers registered under this owner are detached, yet the whole list is cleared, so
     * sources observed by another owner stop being tracked.
     */
    fun removeObservers(owner: LifecycleOwner) {
        liveDataList.forEach { it.removeObservers(owner) }
        liveDataList.clear()
    }

    /**
     * 只消费订阅流，更新联系人与用户的资料
     */
    fun bindDisplayBeans(
        owner: LifecycleOwner, mAdapter: RecyclerView.Adapter<*>, results: List<*>?,
        withDisplayName: Boolean
    ) {
        if (results == null || userRepository == null) {
            return
        }
        var matrixId: String?
        results.forEachIndexed { index, bean ->
            matrixId = if (bean is DepartmentUserBean) {
                bean.matrixId
            } else if (bean is SearchContactsBean) {
                bean.contact.matrixId
            } else if (bean is ContactsDisplayBean) {
                bean.matrixId
            } else {
                null
            }

            // Beans of unknown type or with an empty id get no observer, and their index is simply
            // skipped.
            if (!matrixId.isNullOrEmpty()) {
                // The index handed over is the bean's position in results; ContactItemObserver
                // turns it into an adapter position.
                observeUser(matrixId!!)?.apply {
                    observe(
                        owner,
                        ContactItemObserver(bean, withDisplayName, mAdapter, results, index)
                    )
                    liveDataList.add(this)
                }
            }
        }
    }

    fun bindUsers(
        owner: LifecycleOwner,
        mAdapter: RecyclerView.Adapter<*>,
        results: List<User>?
    ) {
        if (results == null || userRepository == null) {
            return
        }

        results.forEach { user ->
            val matrixId = user.matrixId
            // Users without a matrix id are not observed.
            if (!TextUtils.isEmpty(matrixId)) {
                observeUser(matrixId)?.apply {
                    observe(owner, UserInfoObserver(user, mAdapter))
                    liveDataList.add(this)
                }
            }
        }
    }

    /**
     * Unlike the bind methods, this does not add its result to liveDataList, so the caller must
     * remove its own observers.
     */
    fun getDisplayName(matrixId: String): LiveData<String>? {
        return if (userRepository == null) {
            null
        } else {
            val mxcLiveData = contactDao.observeContact(matrixId)
            val sdkMapLiveData = userRepository!!.getUserLive(matrixId)
            val mergedLiveData = MediatorLiveData<String>()

            mergedLiveData.addSource(sdkMapLiveData, KeySyncWorker(mergedLiveData, this, sdkMapLiveData, mxcLiveData))
            // The contact-row source writes the resolved avatar URL into the same string output
            // that the session source feeds.
            mergedLiveData.addSource(mxcLiveData, AvatarObserver(mergedLiveData))
            mergedLiveData
        }
    }

    /**
     * Each call creates new sources and a new mediator, so binding the same id twice gives two
     * separate subscriptions.
     */
    fun observeUser(matrixId: String): LiveData<MatrixUser>? {
        return if (userRepository == null) {
            null
        } else {
            val mxcLiveData = contactDao.observeContact(matrixId)
            val sdkMapLiveData = userRepository!!.getUserLive(matrixId)
            val mergedLiveData = MediatorLiveData<MatrixUser>()
            // The contact row only supplies a value while the session user has no avatar; once
            // MatrixUserObserver accepts a session user it drops this source, so later table
            // changes are ignored.
            mergedLiveData.addSource(mxcLiveData, MergedContactObserver(mergedLiveData, this, mxcLiveData, sdkMapLiveData, matrixId))
            mergedLiveData.addSource(sdkMapLiveData, MatrixUserObserver(mergedLiveData, this, mxcLiveData, sdkMapLiveData, matrixId))
            mergedLiveData
        }
    }

}
