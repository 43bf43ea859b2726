/*
 * Schedules a one-off background backup through WorkManager; init does nothing, and scheduleBackup
 * builds a BackupWorker request with linear backoff, then enqueues it as unique work keyed by the
 * worker's class name.
 */
package app.auth.result

import ai.ralnerel.eachchat.android.chat.backup.BackupWorker
import ai.ralnerel.eachchat.android.service.BackupService
import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.resources.AppGlobals
import com.alibaba.android.arouter.facade.annotation.Route
import java.util.concurrent.TimeUnit

@Route(path = "/matrix/backup/service", name = "备份服务")
class BackupServiceImpl : BackupService {

    override fun init(context: Context?) {

    }

    override fun scheduleBackup() {
        // If the worker asks for a retry, the wait grows linearly from 10 seconds: about 10 s,
        // then 20 s, then 30 s.
        val request = OneTimeWorkRequest.Builder(BackupWorker::class.java)
            .setBackoffCriteria(BackoffPolicy.LINEAR, 10000L, TimeUnit.MILLISECONDS)
            .build()

        val context = AppGlobals.getAppContext()
        // Without a context nothing is scheduled. A pending earlier backup is replaced;
        // other WorkManager jobs of the app are left alone.
        context?.let {
            WorkManager.getInstance(it).enqueueUniqueWork(BackupWorker::class.java.name, ExistingWorkPolicy.REPLACE, request)
        }
    }
}
