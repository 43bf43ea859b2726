/*
 * Runs as a WorkManager coroutine job that sets up or restores the session's Megolm key backup,
 * using a separate API to store the recovery key. doWork asks the session for its current backup
 * version. If there is none, it prepares and creates a new version, uploads the generated recovery
 * key, and deletes the version again if the upload fails. If a version exists, it fetches the
 * stored recovery key, restores keys with it and trusts that version. Each callback-based SDK call
 * is turned into a suspending call through suspendCoroutine and a callback wrapper, and
 * AppConfig's backup-uploaded flag makes later runs end early.
 */
package ai.ralnerel.eachchat.android.chat.backup

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.auth.result.CurrentVersionCallback
import app.auth.result.PrepareBackupVersionCallback
import app.auth.result.CreateBackupVersionCallback
import app.auth.result.VersionToDeleteCallback
import app.auth.result.DeleteBackupCallback
import app.auth.result.VersionToRestoreCallback
import app.auth.result.RestoreKeysCallback
import app.auth.result.TrustBackupVersionCallback
import app.auth.result.KeyBackupApi
import app.log.Logger
import app.backup.prefs.AppConfig
import app.crypto.keyshare.SessionManager
import kotlinx.coroutines.coroutineScope
import kotlin.coroutines.suspendCoroutine
import org.matrix.android.sdk.internal.crypto.keysbackup.model.rest.KeysVersion
import org.matrix.android.sdk.internal.crypto.keysbackup.model.rest.KeysVersionResult
import org.matrix.android.sdk.api.session.Session
import org.matrix.android.sdk.internal.crypto.keysbackup.model.MegolmBackupCreationInfo
import org.matrix.android.sdk.internal.crypto.model.ImportRoomKeysResult

class BackupWorker(val context: Context, workerParams: WorkerParameters) :
    CoroutineWorker(context, workerParams) {

    val tag = "Backup Worker"

    // Creates and uploads a key backup when none exists, otherwise restores it with the recovery key from the server.
    override suspend fun doWork(): Result = coroutineScope {
        // Starts as failure, so a run with no session or an unsynced session ends as failure, not
        // retry; every branch below sets it again.
        var result = Result.failure()
        try {
        // Once a successful upload or import has set the flag, each later run returns success
        // without touching the session.
        if (AppConfig.isBackupUploaded()) return@coroutineScope Result.success()

        val sessionManager = SessionManager.getOrCreate(context)
        val session = sessionManager.getCurrentSession()
        if (session != null && session.hasAlreadySynced()) {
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
                    // A failed upload leaves the result as failure and removes the version just
                    // created, so the next run sees no backup and creates a new one rather than
                    // restoring with a key the server never received.
                    deleteRecoveryKey(session)
                }
            } else {
                Logger.debug(tag, "backup has exist")
                val recoverKey = getRecoveryKeyFromServer()
                if (recoverKey.isNullOrEmpty()) {
                    // A null or empty key from the server makes WorkManager run the job again
                    // later.
                    result = Result.retry()
                } else {
                    importRecoveryKey(session, recoverKey)
                    result = Result.success()
                }
            }
        }
        } catch (e: Exception) {
            e.printStackTrace()
            // Any exception from the callback bridges or the steps above becomes a retry rather
            // than a failure.
            result = Result.retry()
        }
        return@coroutineScope result
    }

    /**
     * Reads the current version again rather than taking it from createBackup, and deletes only
     * when a version comes back; its version string is assumed non-null.
     */
    suspend fun deleteRecoveryKey(session: Session) {
        val version = suspendCoroutine<KeysVersionResult?> { callback ->
            val keysBackup = session.cryptoService().keysBackupService()
            keysBackup.getCurrentVersion(VersionToDeleteCallback(callback))
        }
        if (version != null) {
            suspendCoroutine<Unit> { callback ->
                session.cryptoService().keysBackupService().deleteBackup(version.version!!, DeleteBackupCallback(callback))
            }
            Logger.debug(tag, "deleteBackup")
        }
    }

    /**
     * Prepares creation info with no password and no progress listener, then registers it as a new
     * backup version; the returned KeysVersion is discarded and only the prepared recovery key is
     * returned.
     */
    suspend fun createBackup(session: Session): String? {
        val keysBackupCreationInfo = suspendCoroutine<MegolmBackupCreationInfo> { callback ->
            session.cryptoService().keysBackupService().prepareKeysBackupVersion(null, null, PrepareBackupVersionCallback(callback))
        }
        suspendCoroutine<KeysVersion> { callback ->
            session.cryptoService().keysBackupService().createKeysBackupVersion(keysBackupCreationInfo, CreateBackupVersionCallback(callback))
        }
        return keysBackupCreationInfo.recoveryKey
    }

    /**
     * Gives true only for a non-empty key, a non-null API and a successful upload; a null key, an
     * empty key, a null API or any throwable all give false.
     */
    suspend fun uploadRecoverKey(key: String?): Boolean{
        try {
            key?.takeIf { it.isNotEmpty() }?.let { recoveryKey ->
                return KeyBackupApi.createApi()?.uploadRecoveryKey(RecoveryKey(recoveryKey))?.isSuccess ?: false
            }
        }catch (e: Throwable) {
            Logger.debug(tag, "upload recovery key error")
        }
        return false
    }

    /**
     * Gives the key only for a successful response that has a body; any other outcome, including a
     * throwable, gives null.
     */
    suspend fun getRecoveryKeyFromServer(): String? {
        try {
            KeyBackupApi.createApi()?.fetchRecoveryKey()?.let {
                if (it.isSuccess && it.obj != null) {
                    return it.obj!!.key
                }
            }
        } catch (e: Throwable) {
            Logger.debug(tag, "get recovery key error")
        }
        return null
    }

    /**
     * Restores first and then trusts the version; the flag is set only after both calls resume,
     * and nothing happens when no version comes back.
     */
    suspend fun importRecoveryKey(session: Session, recoveryKey: String) {
        val backupVersion = suspendCoroutine<KeysVersionResult?> { callback ->
            Logger.debug(tag, "getCurrentVersion")
            session.cryptoService().keysBackupService().getCurrentVersion(VersionToRestoreCallback(callback))
        }
        if (backupVersion != null) {
            val keysBackup = session.cryptoService().keysBackupService()
            Logger.debug(tag, "restoreKeysWithRecoveryKey")
            suspendCoroutine<ImportRoomKeysResult> { callback ->
                keysBackup.restoreKeysWithRecoveryKey(backupVersion, recoveryKey, null, null, null, RestoreKeysCallback(callback))
            }
            Logger.debug(tag, "trustKeysBackupVersion")
            suspendCoroutine<Unit> { callback ->
                keysBackup.trustKeysBackupVersion(backupVersion, true, TrustBackupVersionCallback(callback))
            }
            AppConfig.setBackupUploaded(true)
            Logger.debug(tag, "import end")
        }
    }

    /**
     * doWork treats a null result here as having no backup and creates one.
     */
    suspend fun getCurrentVersion(session: Session) = suspendCoroutine<KeysVersionResult?> { callback ->
        session.cryptoService().keysBackupService().getCurrentVersion(CurrentVersionCallback(callback))
    }
}
