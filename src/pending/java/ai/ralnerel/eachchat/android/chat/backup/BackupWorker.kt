package ai.ralnerel.eachchat.android.chat.backup

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.auth.result.ContinuationCallbackC
import app.auth.result.ContinuationCallbackD
import app.auth.result.ContinuationCallbackE
import app.auth.result.ContinuationCallbackF
import app.auth.result.ContinuationCallbackG
import app.auth.result.ContinuationCallbackH
import app.auth.result.ContinuationCallbackI
import app.auth.result.ContinuationCallbackJ
import app.auth.result.KeyBackupApi
import app.log.Logger
import app.backup.prefs.AppConfig
import app.crypto.keyshare.SessionManager
import kotlinx.coroutines.coroutineScope
import kotlin.coroutines.suspendCoroutine
import org.gallarel.android.sdk.internal.crypto.keysbackup.model.rest.KeysVersion
import org.gallarel.android.sdk.internal.crypto.keysbackup.model.rest.KeysVersionResult
import org.gallarel.android.sdk.api.session.Session
import q.g.a.a.b.b.f.b.c_2
import q.g.a.a.b.b.g.g_2

class BackupWorker(val context: Context, workerParams: WorkerParameters) :
    CoroutineWorker(context, workerParams) {

    val tag = "Backup Worker"

    // Creates and uploads a key backup when none exists, otherwise restores it with the recovery key from the server.
    override suspend fun doWork(): Result = coroutineScope {
        var result = Result.failure()
        try {
        if (AppConfig.isBackupUploaded()) return@coroutineScope Result.success()

        val sessionManager = SessionManager.getOrCreate(context)
        val session = sessionManager.getCurrentSession()
        if (session != null && session.h()) {
            val backupVersion = getCurrentVersion(session)
            if (backupVersion == null) {
                Logger.debug(tag, "backup is null")
                val recoverKey = createBackup(session)
                Logger.debug(tag, "recoveryKey created")
                val uploadSuccess = uploadRecoverKey(recoverKey)
                if (uploadSuccess) {
                    AppConfig.setBackupUploaded(true)
                    result = Result.success()
                } else {
                    deleteRecoveryKey(session)
                }
            } else {
                Logger.debug(tag, "backup has exist")
                val recoverKey = getRecoveryKeyFromServer()
                if (recoverKey.isNullOrEmpty()) {
                    result = Result.retry()
                } else {
                    importRecoveryKey(session, recoverKey)
                    result = Result.success()
                }
            }
        }
        } catch (e: Exception) {
            e.printStackTrace()
            result = Result.retry()
        }
        return@coroutineScope result
    }

    suspend fun deleteRecoveryKey(session: Session) {
        val version = suspendCoroutine<KeysVersionResult?> { callback ->
            val keysBackup = session.d().d()
            keysBackup.a(ContinuationCallbackF(callback))
        }
        if (version != null) {
            suspendCoroutine<Unit> { callback ->
                session.d().d().b(version.e(), ContinuationCallbackG(callback))
            }
            Logger.debug(tag, "deleteBackup")
        }
    }

    suspend fun createBackup(session: Session): String? {
        val keysBackupCreationInfo = suspendCoroutine<c_2> { callback ->
            session.d().d().a(null, null, ContinuationCallbackD(callback))
        }
        suspendCoroutine<KeysVersion> { callback ->
            session.d().d().a(keysBackupCreationInfo, ContinuationCallbackE(callback))
        }
        return keysBackupCreationInfo.c()
    }

    suspend fun uploadRecoverKey(key: String?): Boolean{
        try {
            key?.takeIf { it.isNotEmpty() }?.let { recoveryKey ->
                return KeyBackupApi.getInstance()?.uploadRecoveryKey(RecoveryKey(recoveryKey))?.isSuccess ?: false
            }
        }catch (e: Throwable) {
            Logger.debug(tag, "upload recovery key error")
        }
        return false
    }

    suspend fun getRecoveryKeyFromServer(): String? {
        try {
            KeyBackupApi.getInstance()?.fetchRecoveryKey()?.let {
                if (it.isSuccess && it.obj != null) {
                    return it.obj!!.key
                }
            }
        } catch (e: Throwable) {
            Logger.debug(tag, "get recovery key error")
        }
        return null
    }

    suspend fun importRecoveryKey(session: Session, recoveryKey: String) {
        val backupVersion = suspendCoroutine<KeysVersionResult?> { callback ->
            Logger.debug(tag, "getCurrentVersion")
            session.d().d().a(ContinuationCallbackH(callback))
        }
        if (backupVersion != null) {
            val keysBackup = session.d().d()
            Logger.debug(tag, "restoreKeysWithRecoveryKey")
            suspendCoroutine<g_2> { callback ->
                keysBackup.a(backupVersion, recoveryKey, null, session.g(), null, ContinuationCallbackI(callback))
            }
            Logger.debug(tag, "trustKeysBackupVersion")
            suspendCoroutine<Unit> { callback ->
                keysBackup.a(backupVersion, true, ContinuationCallbackJ(callback))
                AppConfig.setBackupUploaded(true)
            }
            Logger.debug(tag, "import end")
        }
    }

    suspend fun getCurrentVersion(session: Session) = suspendCoroutine<KeysVersionResult?> { callback ->
        session.d().d().a(ContinuationCallbackC(callback))
    }
}
