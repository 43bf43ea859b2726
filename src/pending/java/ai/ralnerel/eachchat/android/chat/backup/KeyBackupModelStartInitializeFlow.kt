package ai.ralnerel.eachchat.android.chat.backup

import app.attachment.StringRes
import app.auth.result.AuthResult
import app.auth.result.BackupCallback
import app.client.android.lib.chat.backup.CryptoManager
import app.auth.result.KeyBackupModel
import app.auth.result.RecoveryState
import app.resources.AppGlobals

import org.matrix.android.sdk.api.failure.Failure
import org.matrix.android.sdk.internal.crypto.model.rest.UserPasswordAuth

import q.g.a.a.a.k.r.f_2
import q.g.a.a.b.b.f.d.b_2

/**
 * 启动初始化
 *
 * @param userPassword 启动初始化，输入密码中转
 */
suspend fun KeyBackupModel.startInitializeFlow(userPassword: String?,
                                               progressListener: BackupCallback,
                                               previousStep:RecoveryState) {
    // A null password yields no auth, so bootstrap runs without credentials.
    val auth = if (userPassword != null) {
        // recoveryKey is used as the auth session. Here it holds the session id saved below when
        // an earlier attempt returned PasswordAuthFlowMissing, or null after an invalid password.
        UserPasswordAuth(session = recoveryKey,
                user = session.userId,
                password = userPassword)
    } else {
        null
    }
    val result =CryptoManager().bootstrap(CryptoManager.BootstrapParams(
            auth,
            progressListener,
            null,
            backupVersion?.let {
                // If b_2.a returns null, the key argument passed to bootstrap is null too.
                b_2.a(it)?.let { recoveryKey ->
                    f_2(
                            recoveryKey)
                }
            }, SetupMode.NORMAL))

    // Runs the crypto bootstrap in NORMAL mode, then turns its result into the next recovery
    // state. Done and Ignored leave the state alone. Success stores the backup info and moves to
    // the save-key screen. A missing password flow asks for the account password. An invalid
    // password shows an error. Other errors return to previousStep.
    when (result) {
        is AuthResult.Done -> {
            // no state change
        }
        is AuthResult.Success -> {
            setBackupInfo(result.keyInfo)
            // The flag passed to SaveRecoveryKey is whether pendingKey is set.
            setUiState(RecoveryState.SaveRecoveryKey(pendingKey != null))
        }
        is AuthResult.PasswordAuthFlowMissing -> {
            // Keeps the server's session id so the next call with a password sends it.
            recoveryKey = result.sessionId
            setUiState(RecoveryState.AccountPassword(false))
        }
        is AuthResult.Ignored -> {
            // no state change
        }
        is AuthResult.InvalidPasswordError -> {
            // Clears the session, so the next attempt sends none.
            recoveryKey = null
            setUiState(RecoveryState.AccountPassword(false, error = AppGlobals.getAppContext().getString(StringRes.auth_invalid_login_param)))
        }
        is AuthResult.Error -> {
            // Only a server error with HTTP 401 leaves the state unchanged. For example, httpCode
            // 500 restores previousStep, and so does any other error type.
            if (result is AuthResult.GenericError && result.failure is Failure.OtherServerError) {
                if ((result.failure as Failure.OtherServerError).httpCode != 401) {
                    setUiState(previousStep)
                }
            } else {
                setUiState(previousStep)
            }
        }
    }
}
