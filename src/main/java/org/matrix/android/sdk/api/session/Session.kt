package org.matrix.android.sdk.api.session

import androidx.lifecycle.LiveData
import org.matrix.android.sdk.api.MatrixCallback
import org.matrix.android.sdk.api.auth.data.SessionParams
import org.matrix.android.sdk.api.failure.GlobalError
import org.matrix.android.sdk.api.session.call.TurnServerResponse
import org.matrix.android.sdk.api.session.content.ContentUrlResolver
import org.matrix.android.sdk.api.session.crypto.CryptoService
import org.matrix.android.sdk.api.session.file.ContentDownloadStateTracker
import org.matrix.android.sdk.api.session.file.FileService
import org.matrix.android.sdk.api.session.identity.IdentityService
import org.matrix.android.sdk.api.session.identity.ThreePid
import org.matrix.android.sdk.api.session.room.RoomService
import org.matrix.android.sdk.api.session.sync.FilterService
import org.matrix.android.sdk.api.session.sync.SyncState
import org.matrix.android.sdk.api.session.user.UserService
import org.matrix.android.sdk.api.util.Cancelable
import org.matrix.android.sdk.api.pushrules.RuleSetKey
import org.matrix.android.sdk.api.pushrules.rest.PushRule
import org.matrix.android.sdk.api.pushrules.rest.RuleSet

/**
 * A signed-in user on a homeserver: sync, rooms, users, profile, account, media, crypto.
 */
interface Session : RoomService, UserService {

    /** Identifies this session on this device (user and device). */
    val sessionId: String

    val myUserId: String

    val sessionParams: SessionParams

    /** True while the sync loop runs. */
    val isSyncing: Boolean

    /** Prepares the session for use (its stores); call once before anything else. */
    fun open()

    /** Stops sync and releases the stores; the session stays stored. */
    fun close()

    /** Starts the sync loop: /sync is called again and again and feeds rooms, summaries and timelines. */
    fun startSync(fromForeground: Boolean = true)

    fun stopSync()

    /** Tells the sync loop whether the program is visible (it waits longer between syncs in the background). */
    fun setForeground(foreground: Boolean)

    /** Forgets what the syncs stored (rooms, users, the sync token); the session stays signed in. */
    fun clearCache(callback: MatrixCallback<Unit>): Cancelable

    /** True once a first sync has completed (now or in an earlier run). */
    fun hasAlreadySynced(): Boolean

    fun getSyncStateLive(): LiveData<SyncState>

    /** Chooses the sync filter. */
    fun setFilterPreset(filterPreset: FilterService.FilterPreset)

    fun addListener(listener: Listener)

    fun removeListener(listener: Listener)

    // Services

    fun contentUrlResolver(): ContentUrlResolver

    fun fileService(): FileService

    fun contentDownloadProgressTracker(): ContentDownloadStateTracker

    fun cryptoService(): CryptoService

    fun identityService(): IdentityService

    // Profile

    /** The profile as the server returns it (displayname, avatar_url). */
    fun getProfile(userId: String, matrixCallback: MatrixCallback<Map<String, Any>>): Cancelable

    fun setDisplayName(userId: String, newDisplayName: String, matrixCallback: MatrixCallback<Unit>): Cancelable

    /** Uploads the picture and makes it my avatar. */
    fun updateAvatar(userId: String, newAvatarUri: android.net.Uri, fileName: String, matrixCallback: MatrixCallback<Unit>): Cancelable

    /** The homeserver's base URL (sessionParams.homeServerUrl). */
    val homeServerUrl: String

    /** Uploads the file to the media repository of this homeserver; the callback gets its mxc URL. */
    fun uploadContent(homeServerUrl: String, uri: android.net.Uri, fileName: String, callback: app.avatar.upload.UploadCallback): Cancelable

    /** Makes the uploaded content (mxc URL) my avatar; done runs once the profile holds it. */
    fun setAvatar(url: String, localUri: String, done: () -> Unit): Cancelable

    // Account

    fun changePassword(password: String, newPassword: String, callback: MatrixCallback<Unit>): Cancelable

    fun getThreePidsLive(refreshData: Boolean): LiveData<List<ThreePid>>

    /** Addresses whose adding was started and not yet finished. */
    fun getPendingThreePids(): List<ThreePid>

    fun getPendingThreePidsLive(): LiveData<List<ThreePid>>

    /** Asks the server to send a code (SMS) or a link (e-mail) to the address. */
    fun addThreePid(threePid: ThreePid, callback: MatrixCallback<Unit>): Cancelable

    fun submitSmsCode(threePid: ThreePid.Msisdn, code: String, callback: MatrixCallback<Unit>): Cancelable

    /** Binds the validated address to the account; may ask for the password (uiaSession, accountPassword). */
    fun finalizeAddingThreePid(threePid: ThreePid, uiaSession: String?, accountPassword: String?, callback: MatrixCallback<Unit>): Cancelable

    fun cancelAddingThreePid(threePid: ThreePid, callback: MatrixCallback<Unit>): Cancelable

    fun deleteThreePid(threePid: ThreePid, callback: MatrixCallback<Unit>): Cancelable

    // Push rules

    /** The account's push rules as the last fetch or sync left them. */
    fun getPushRules(): RuleSet

    /** Sends what differs between the two (enabled flag, actions) to the rule of this kind. */
    fun updatePushRuleActions(kind: RuleSetKey, oldPushRule: PushRule, newPushRule: PushRule, callback: MatrixCallback<Unit>): Cancelable

    // Calls

    fun getTurnServer(callback: MatrixCallback<TurnServerResponse>): Cancelable

    /** An object stored encrypted under this key alias on this device (secure storage), or null when none is given. */
    fun <T> loadSecureSecret(inputStream: java.io.InputStream?, keyAlias: String): T?

    fun callSignalingService(): org.matrix.android.sdk.api.session.call.CallSignalingService

    // Sign out

    /** Signs out (on the server too when asked) and forgets the stored session. */
    fun signOut(signOutFromHomeserver: Boolean, callback: MatrixCallback<Unit>): Cancelable

    /**
     * Told about errors that concern the whole session.
     */
    interface Listener {
        fun onGlobalError(globalError: GlobalError) = Unit
    }
}
