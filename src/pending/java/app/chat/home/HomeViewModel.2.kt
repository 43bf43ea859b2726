package app.chat.home

// A piece of app/chat/home/HomeViewModel.kt (src/main/java), held out of the build until what it needs compiles:
// - importKeys and tentativeRestoreBackup import the user's secrets (SSSS), trust the cross-signing keys and restore the
//   key backup, which need SDK crypto members that CryptoService does not have yet (secret import,
//   checkTrustFromPrivateKeys, trustDevice, restoreKeysWithRecoveryKey, trustKeysBackupVersion). Nothing calls
//   importKeys (private) or tentativeRestoreBackup outside it.
// Move them back into HomeViewModel as those come into the build.
class HomeViewModel {
    val storeName = "each_chat"

    private fun importKeys(cypherData: String) {
        try {
            val stream = ByteArrayInputStream(q.g.a.a.b.b.e.i_2.a(cypherData))
            stream.use {
                val keys = session.a(it, storeName) as Map<String, String>?
                val crossSigningService = session.d().g()
                val trusted = crossSigningService.a(
                    keys?.get("m.cross_signing.master"),
                    keys?.get("m.cross_signing.user_signing"),
                    keys?.get("m.cross_signing.self_signing")
                )
                if (q.g.a.a.b.b.e.n_2.a(trusted)) {
                    val deviceId = session.i().b()
                    if (deviceId != null) {
                        session.d().g().b(deviceId, ObjectSigner())
                    }
                } else {
                    error.postValue(Throwable(BaseModule.getContext().getString(R.string.error_failed_to_import_keys)))
                }
                tentativeRestoreBackup(keys)
                loading.postValue(false)
            }
        } catch (failure: Throwable) {
            error.postValue(Throwable(failure.localizedMessage ?: BaseModule.getContext().getString(R.string.unexpected_error)))
            loading.postValue(false)
        }
    }

    fun tentativeRestoreBackup(res: Map<String, String>?) {
        viewModelScope.launch(kotlinx.coroutines.Dispatchers.IO) {
            try {
                val recoveryKey = res?.get("m.megolm_backup.v1") ?: run {
                    Logger.i("Backup", "## Keybackup secret not restored from SSSS")
                    return@launch
                }

                val keysBackupVersion: KeysVersionResult? = suspendCoroutine { continuation ->
                    session.d().d().a(ResumeOnResultCallback(continuation))
                }

                if (keysBackupVersion == null) {
                    return@launch
                }

                suspendCoroutine<org.gallarel.android.sdk.internal.crypto.model.ImportRoomKeysResult> { continuation ->
                    session.d().d().a(
                        keysBackupVersion,
                        q.g.a.a.b.b.f.d.b_2.a(q.g.a.a.b.b.e.i_2.a(recoveryKey)),
                        null,
                        null,
                        null,
                        ResumeOnCompleteCallback(continuation)
                    )
                }

                suspendCoroutine<Unit> { continuation ->
                    session.d().d().a(keysBackupVersion, true, ResumeOnFinishCallback(continuation))
                }
            } catch (t: Throwable) {
                Logger.e("Backup", "## Failed to restore backup after SSSS recovery")
            }
        }
    }

}
