/*
 * Tracks whether the account has two external bindings, held in wechatBound and alipayBound, and
 * also rewrites a contact's cached display name. One shared instance comes from getOrCreate. Its
 * init restores both flags from preferences. syncBoundStatus queries the server in a background
 * coroutine and passes each result to a setter, which posts it to the LiveData and saves it.
 * destroy cancels a running sync and drops the instance, so the next getOrCreate builds a fresh
 * one.
 */
package app.usercenter

import ai.ralnerel.eachchat.android.kt.models.ContactsMatrixUser
import ai.ralnerel.eachchat.android.kt.room.AppDatabase
import androidx.lifecycle.MutableLiveData
import app.resources.AppGlobals
import app.common.util.PreferenceHelper
import app.attachment.SessionHolder
import app.usercenter.api.BoundStatusInput
import app.usercenter.api.OAuthPresenceApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class UserCenterStatus {

    private val contactsDao by lazy {
        AppDatabase.getDatabase(AppGlobals.getAppContext()).getUrlDao()
    }
    private val wechatBound = MutableLiveData(false)
    private val alipayBound = MutableLiveData(false)
    private var userCenterApi: OAuthPresenceApi? = OAuthPresenceApi.createApi()
    private var syncJob: Job? = null

    fun evictUser(matrixId: String) {
        SessionHolder.session.fetchUser(matrixId)
    }

    /**
     * Reads the stored contact first so its avatar is kept in the new row. With no stored row the
     * avatar becomes an empty string. The timestamp is set to the current time.
     */
    fun onUserDisplayNameUpdate(matrixId: String, displayName: String) {
        GlobalScope.launch(Dispatchers.IO) {
            val localBean = contactsDao.getContact(matrixId)
            contactsDao.insert(
                ContactsMatrixUser(
                    matrixId,
                    localBean?.avatarUrl ?: "",
                    displayName,
                    System.currentTimeMillis()
                )
            )
        }
    }

    init {
        // Restore the cached bound states
        GlobalScope.launch(Dispatchers.Main) {
            // Both reads run on IO and are assigned on Main. A missing key yields false, which
            // matches the initial LiveData value.
            wechatBound.value =
                withContext(Dispatchers.IO) { PreferenceHelper.get("wechat_bound_status", false) }
            alipayBound.value =
                withContext(Dispatchers.IO) { PreferenceHelper.get("alipay_bound_status", false) }
        }
    }

    fun getWechatBound(): MutableLiveData<Boolean> {
        return wechatBound
    }

    fun getAlipayBound(): MutableLiveData<Boolean> {
        return alipayBound
    }

    fun syncBoundStatus() {
        // Skip while a sync is still running
        if (syncJob?.isActive == true) {
            return
        }
        syncJob = GlobalScope.launch(Dispatchers.IO) {
            // Any exception, such as a failed request, is swallowed and leaves both flags
            // unchanged.
            runCatching {
                if (userCenterApi == null) {
                    userCenterApi = OAuthPresenceApi.createApi()
                }
                val checkWechatResult = userCenterApi!!.checkBindStatus(BoundStatusInput.createWeixin())
                // A 200 sets the flag to bound and a 400 sets it to unbound. Any other status
                // leaves the flag as it was.
                when (checkWechatResult.code()) {
                    200 -> {
                        setWechatBound(true)
                    }
                    400 -> {
                        setWechatBound(false)
                    }
                    else -> {

                    }
                }

                val checkAlipayResult = userCenterApi!!.checkBindStatus(BoundStatusInput.createAlipay())
                when (checkAlipayResult.code()) {
                    200 -> {
                        setAlipayBound(true)
                    }
                    400 -> {
                        setAlipayBound(false)
                    }
                    else -> {
                    }
                }
                delay(1000)
            }
        }
    }

    fun setWechatBound(isBound: Boolean) {
        // Returning early on an unchanged value avoids a needless post and preference write.
        if (wechatBound.value == isBound) {
            return
        }
        wechatBound.postValue(isBound)
        PreferenceHelper.put("wechat_bound_status", isBound)
    }

    fun setAlipayBound(isBound: Boolean) {
        if (alipayBound.value == isBound) {
            return
        }
        alipayBound.postValue(isBound)
        PreferenceHelper.put("alipay_bound_status", isBound)
    }

    companion object {
        private var instance: UserCenterStatus? = null

        fun getOrCreate(): UserCenterStatus {
            // Later calls return this same instance until destroy clears it.
            return instance ?: UserCenterStatus().also { instance = it }
        }

        fun destroy() {
            instance?.syncJob?.cancel()
            instance = null
        }
    }
}
