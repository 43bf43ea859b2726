/*
 * Keeps a local Room copy of the contact list in step with the server through incremental sync.
 * init must supply the DAO before syncContacts does anything. Each sync runs as one background
 * job: it saves the organisation setting, requests changes since the stored update time, applies
 * deletes and inserts, advances that time and posts UpdateContactEvent. The DAO, the running job
 * and two SPUtils keys are the state shared between these steps.
 */
package ai.ralnerel.eachchat.android.user.api

import ai.ralnerel.eachchat.android.base.event.UpdateContactEvent
import ai.ralnerel.eachchat.android.base.store.SPUtils
import ai.ralnerel.eachchat.android.kt.room.AppDatabase
import ai.ralnerel.eachchat.android.kt.room.ContactDao
import ai.ralnerel.eachchat.android.user.api.bean.ContactIncrementInput
import android.content.Context
import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

object ContactSyncUtils {

    private val tag = ContactSyncUtils::class.simpleName

    private const val SP_CONTACTS_UPDATE_TIME = "sp_contacts_update_time"

    private const val SP_CONTACTS_OPEN_ORG = "sp_contacts_open_org"

    val service: ContactService by lazy { ContactService.getInstance() }

    /**
     * Null until init runs; syncContacts treats null as "not initialised" and refuses to start.
     */
    private var local: ContactDao? = null

    var job: Job? = null

    fun init(context: Context) {
        // Later init calls keep the first DAO, so a different context cannot replace it.
        if (local == null) {
            local = AppDatabase.getInstance(context).contactDao()
        }
    }

    fun syncContacts() {
        if (local == null) {
            Log.e(tag, "Please first call the init function")
            return
        }
        // A sync requested while one is still running is dropped, not queued.
        if (job?.isActive == true) return
        job = GlobalScope.launch(Dispatchers.IO) {
            // Any network or database exception is swallowed here, so a failed sync leaves the
            // stored update time unchanged and posts no event.
            runCatching {
                service.settings().let {
                    if (it.isSuccess) {
                        it.obj?.let {
                            // Stored as a boolean: openOrg 0 gives false, 1 or more gives true.
                            SPUtils.put(SP_CONTACTS_OPEN_ORG, it.openOrg > 0)
                        }
                    }
                }

                // On a first sync nothing is stored yet, so 0 is sent.
                val updateTime = updateTime()
                val response = ContactSyncUtils.service.increment(
                    input = ContactIncrementInput(updateTime = updateTime)
                )
                if (response.isSuccess) {
                    response.results?.forEach {
                        it?.let {
                            // Entries flagged as deleted on the server are removed locally; every
                            // other entry is inserted.
                            if (it.contactDel) {
                                local!!.delete(it.toContact())
                            } else {
                                local!!.insertContacts(it.toContact())
                            }
                        }
                    }
                    response.obj?.let {
                        // A zero update time from the server keeps the previous cursor rather than
                        // overwriting it. It is stored only after every result is applied, so
                        // changes that failed to apply are fetched again.
                        if (it.updateTime > 0) {
                            SPUtils.put(SP_CONTACTS_UPDATE_TIME, it.updateTime)
                        }
                    }
                    // Posted after any successful increment call, even one that returned no
                    // changes.
                    EventBus.getDefault().post(UpdateContactEvent())
                }
            }
        }
    }

    fun updateTime(): Long {
        return SPUtils.get(SP_CONTACTS_UPDATE_TIME, 0L).toLong()
    }

    fun isOpenOrg(): Boolean {
        // Defaults to true until a settings call has succeeded.
        return SPUtils.get(SP_CONTACTS_OPEN_ORG, true)
    }
}
