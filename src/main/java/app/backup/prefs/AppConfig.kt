/*
 * Reads and writes the app's settings store through SPUtils, mostly via the two private readers
 * flag and number, and a few values come from UserCache or BaseConstant instead. Every getter goes
 * back to the store on each call, with no cache, so a value written by a setter shows at the next
 * read. Many public names are aliases that end at one stored key, and the @JvmStatic properties
 * re-expose the functions for callers that use property syntax. The key strings are what is stored
 * on the device, so renaming one leaves values saved under the old name unread.
 */
package app.backup.prefs

import ai.ralnerel.eachchat.android.base.BaseConstant
import ai.ralnerel.eachchat.android.base.db.UserCache
import ai.ralnerel.eachchat.android.base.store.SPUtils
import com.google.gson.Gson

/**
 * The app's switches and limits, kept in the settings store (SPUtils). A value that was never
 * stored reads as its default: features on, limits 0 (no limit), optional behaviours off.
 * Several screens ask for the same setting under different names; those names read one key.
 */
object AppConfig {

    /** The organisation directory switch; the contact sync stores the server's openOrg here. */
    private const val OPEN_ORG = "sp_contacts_open_org"
    private const val CONTACTS = "contacts_enabled"
    private const val NEW_MESSAGE_NOTIFY = "sp_enable_new_message_notify"
    private const val AUTO_ACCEPT_INVITE = "auto_accept_invite"
    private const val ENTER_SEND_MODE = "enter_send_mode"
    private const val STORAGE_LIMIT_GB = "storage_limit_gb"
    private const val UPLOAD_FILE_LIMIT_MB = "upload_file_limit_mb"
    private const val PENDING_ROOM_IDS = "pending_room_ids"
    private const val RECENT_ROOM_IDS = "recent_room_ids"
    private const val PRIVACY_AGREED = "privacy_agreed"

    /**
     * Used by every Boolean switch here, each passing its own default as the value for a key that
     * was never written.
     */
    private fun flag(key: String, default: Boolean): Boolean = SPUtils.get(key, default)

    /**
     * Only the limit readers use it, and each passes 0L, so an unset limit reads as 0.
     */
    private fun number(key: String, default: Long): Long = SPUtils.get(key, default)

    // The organisation directory

    @JvmStatic fun isOpenOrg(): Boolean = flag(OPEN_ORG, true)
    /**
     * This alias and every one down to isLocalDataEnabled read OPEN_ORG, so one stored false hides
     * all these features at once; to control one apart, give it its own key.
     */
    @JvmStatic fun isOrganizationEnabled(): Boolean = isOpenOrg()
    @JvmStatic fun isOrgEnabled(): Boolean = isOpenOrg()
    @JvmStatic fun isOrgMode(): Boolean = isOpenOrg()
    @JvmStatic fun isOrgUser(): Boolean = isOpenOrg()
    @JvmStatic fun isOrgSearchEnabled(): Boolean = isOpenOrg()
    @JvmStatic fun isOrgContactsEnabled(): Boolean = isOpenOrg()
    @JvmStatic fun isOrgContactEnabled(): Boolean = isOpenOrg()
    @JvmStatic fun isUserStoreEnabled(): Boolean = isOpenOrg()
    @JvmStatic fun isLocalDataEnabled(): Boolean = isOpenOrg()

    // Personal contacts

    @JvmStatic fun isOpenContact(): Boolean = flag(CONTACTS, true)
    /**
     * All nine aliases here read CONTACTS, so they always agree with isOpenContact.
     */
    @JvmStatic fun isContactsEnabled(): Boolean = isOpenContact()
    @JvmStatic fun isContactEnabled(): Boolean = isOpenContact()
    @JvmStatic fun isPersonalContactEnabled(): Boolean = isOpenContact()
    @JvmStatic fun isLocalContactsEnabled(): Boolean = isOpenContact()
    @JvmStatic fun isContactsSearchEnabled(): Boolean = isOpenContact()
    @JvmStatic fun isMyContactsEnabled(): Boolean = isOpenContact()
    @JvmStatic fun isFriendEnabled(): Boolean = isOpenContact()
    @JvmStatic fun isAddContactEnabled(): Boolean = isOpenContact()
    @JvmStatic fun isSaveContactEnabled(): Boolean = isOpenContact()
    /**
     * Both default to true, so before anything is stored the contacts count as loaded and the
     * account as present.
     */
    @JvmStatic fun isContactLoaded(): Boolean = flag("contact_loaded", true)
    @JvmStatic fun hasMatrixAccount(): Boolean = flag("has_matrix_account", true)

    // Features of the chat screens

    @JvmStatic fun isGroupSearchEnabled(): Boolean = flag("group_search_enabled", true)
    @JvmStatic fun isMoreMenuEnabled(): Boolean = flag("more_menu_enabled", true)
    @JvmStatic fun isAppsPanelEnabled(): Boolean = flag("apps_panel_enabled", true)
    @JvmStatic fun isFaceEnabled(): Boolean = flag("face_enabled", true)
    @JvmStatic fun isCallSupported(): Boolean = flag("call_supported", true)
    @JvmStatic fun isVoipSupported(): Boolean = flag("voip_supported", true)
    @JvmStatic fun isVideoCallEnabled(): Boolean = flag("video_call_enabled", true)
    /**
     * Writes the key that isVideoCallEnabled reads; it is the only setter among the chat-screen
     * switches.
     */
    @JvmStatic fun setVideoCallEnabled(enabled: Boolean) = SPUtils.put("video_call_enabled", enabled)
    @JvmStatic fun isAudioCallEnabled(): Boolean = flag("audio_call_enabled", true)
    /**
     * A negative switch: its default false means receipts stay on.
     */
    @JvmStatic fun isReceiptsDisabled(): Boolean = flag("receipts_disabled", false)
    @JvmStatic fun isSimpleStyle(): Boolean = flag("simple_style", false)
    @JvmStatic fun isSameServerFilterEnabled(): Boolean = flag("same_server_filter", false)

    /**
     * The rename is required, because without it the property's JVM getter would be
     * isVideoCallEnabled(), which clashes with the function of the same name and signature.
     */
    @JvmStatic
    @get:JvmName("videoCallEnabled")
    val isVideoCallEnabled: Boolean get() = isVideoCallEnabled()

    /**
     * Reads audio_call_enabled, so voice and audio calls share one switch.
     */
    @JvmStatic
    val isVoiceCallEnabled: Boolean get() = isAudioCallEnabled()

    /**
     * Typing follows send_input_notification, so setSendInputNotification(false) also turns this
     * off.
     */
    @JvmStatic
    val isTypingEnabled: Boolean get() = getSendInputNotification()

    @JvmStatic
    val isNewLayout: Boolean get() = flag("new_layout", true)

    /**
     * Not stored: it reads BaseConstant each time, and nothing in this object can change it.
     */
    @JvmStatic
    val e2eEnabled: Boolean get() = BaseConstant.E2EEnable

    // Limits: 0 or less means no limit

    @JvmStatic fun uploadFileLimit(): Long = number(UPLOAD_FILE_LIMIT_MB, 0L)
    @JvmStatic fun uploadCompressImageLimit(): Long = number("upload_image_limit_mp", 0L)
    @JvmStatic fun storageLimit(): Long = number(STORAGE_LIMIT_GB, 0L)
    @JvmStatic fun videoCallMinutes(): Long = number("video_call_minutes", 0L)
    @JvmStatic fun audioCallMinutes(): Long = number("audio_call_minutes", 0L)

    /** In megabytes. */
    @JvmStatic
    val uploadFileLimit: Long get() = uploadFileLimit()

    /** In gigabytes. */
    @JvmStatic
    val storageLimit: Long get() = storageLimit()

    /**
     * Reads the same STORAGE_LIMIT_GB key as storageLimit, so the two always match.
     */
    @JvmStatic
    val storageLimitGb: Long get() = storageLimit()

    /** The longest voice message, in milliseconds. */
    @JvmStatic
    val recordLimit: Long get() = UserCache.getVoiceLengthLimit()

    /** Whether voice messages play on the loudspeaker (true) or the earpiece. */
    @JvmStatic
    val audioLimit: Boolean get() = UserCache.getSpeakerMode()

    // Switches of the settings screens

    @JvmStatic fun isNewMessageNotificationEnabled(): Boolean = flag(NEW_MESSAGE_NOTIFY, true)
    @JvmStatic fun setNewMessageNotificationEnabled(enabled: Boolean) = SPUtils.put(NEW_MESSAGE_NOTIFY, enabled)

    @JvmStatic fun getOpenDeviceNotification(): Boolean = flag("open_device_notification", true)
    @JvmStatic fun setOpenDeviceNotification(open: Boolean) = SPUtils.put("open_device_notification", open)

    @JvmStatic fun getSendInputNotification(): Boolean = flag("send_input_notification", true)
    @JvmStatic fun setSendInputNotification(send: Boolean) = SPUtils.put("send_input_notification", send)

    @JvmStatic fun showEmoji(): Boolean = flag("show_emoji", true)
    @JvmStatic fun setShowEmoji(show: Boolean) = SPUtils.put("show_emoji", show)

    @JvmStatic fun chatBubbleMode(): Boolean = flag("chat_bubble_mode", true)
    @JvmStatic fun setChatBubbleMode(bubble: Boolean) = SPUtils.put("chat_bubble_mode", bubble)

    /**
     * Off by default. The three readers and both writers share AUTO_ACCEPT_INVITE, so
     * setAutoAccept(true) makes isAutoAcceptInviteEnabled() return true.
     */
    @JvmStatic fun isAutoAcceptInviteEnabled(): Boolean = flag(AUTO_ACCEPT_INVITE, false)
    @JvmStatic fun isAutoAcceptEnabled(): Boolean = isAutoAcceptInviteEnabled()
    @JvmStatic fun getAutoAccept(): Boolean = isAutoAcceptInviteEnabled()
    @JvmStatic fun setAutoAcceptInviteEnabled(enabled: Boolean) = SPUtils.put(AUTO_ACCEPT_INVITE, enabled)
    @JvmStatic fun setAutoAccept(enabled: Boolean) = setAutoAcceptInviteEnabled(enabled)

    /** 4: the enter key sends the message; 0: it starts a new line. */
    @JvmStatic fun getEnterSendMode(): Int = SPUtils.get(ENTER_SEND_MODE, 0)
    /**
     * Like getEnterSendMode, each name down to openOutWardPreviewPage reads or writes
     * ENTER_SEND_MODE; for example open(4) makes getEnterSendMode() return 4, so the enter key
     * sends.
     */
    @JvmStatic fun pressEnterSendMode(): Int = getEnterSendMode()
    @JvmStatic fun setEnterSendMode(mode: Int) = SPUtils.put(ENTER_SEND_MODE, mode)
    @JvmStatic fun setPressEnterSendMode(mode: Int) = setEnterSendMode(mode)
    @JvmStatic fun open(mode: Int) = setEnterSendMode(mode)
    @JvmStatic fun openOutWardPreviewPage(mode: Int) = setEnterSendMode(mode)

    // State kept between runs

    @JvmStatic fun isBackupUploaded(): Boolean = flag("backup_uploaded", false)
    @JvmStatic fun setBackupUploaded(uploaded: Boolean) = SPUtils.put("backup_uploaded", uploaded)

    /**
     * Kept in the store, so it survives a restart and reads false until it is set.
     */
    @JvmStatic fun isLoadingDialogShowing(): Boolean = flag("loading_dialog_showing", false)
    @JvmStatic fun setLoadingDialogShowing(showing: Boolean) = SPUtils.put("loading_dialog_showing", showing)

    /** Room ids joined by commas. */
    @JvmStatic fun getPendingRoomIds(): String = SPUtils.get(PENDING_ROOM_IDS, "")
    /**
     * Stores the string exactly as given, null included. Unset, the getter returns "", meaning no
     * pending rooms.
     */
    @JvmStatic fun setPendingRoomIds(roomIds: String?) = SPUtils.put(PENDING_ROOM_IDS, roomIds)

    /** Room ids joined by commas. */
    @JvmStatic
    var recentRoomIds: String
        get() = SPUtils.get(RECENT_ROOM_IDS, "")
        set(value) = SPUtils.put(RECENT_ROOM_IDS, value)

    /** A JSON list of room ids; null when none was saved. */
    @JvmStatic fun getInviteRoomIds(): String? = SPUtils.get<String?>("invite_room_ids", null)
    /**
     * The null default tells a list that was never saved apart from a saved empty JSON list.
     */
    @JvmStatic fun saveInviteRoomIds(roomIdJson: String?) = SPUtils.put("invite_room_ids", roomIdJson)

    @JvmStatic fun getPasswordChangeInfo(): String? = SPUtils.get<String?>("password_change_info", null)
    /**
     * True only for a stored non-empty string; null and "" both give false.
     */
    @JvmStatic fun hasPasswordChangeInfo(): Boolean = !getPasswordChangeInfo().isNullOrEmpty()

    /**
     * Inverted: the policy shows until setPrivacyAgreed(true), and setPrivacyAgreed(false) brings
     * it back.
     */
    @JvmStatic fun shouldShowPrivacyPolicy(): Boolean = !flag(PRIVACY_AGREED, false)
    @JvmStatic fun setPrivacyAgreed(agreed: Boolean) = SPUtils.put(PRIVACY_AGREED, agreed)

    /**
     * gms_enabled has no reader in this object.
     */
    @JvmStatic fun setGmsEnabled(enabled: Boolean) = SPUtils.put("gms_enabled", enabled)

    /**
     * Stores the URL exactly as given, null included.
     */
    @JvmStatic fun saveServerUrl(url: String?) = SPUtils.put("server_url", url)

    /** Kept as JSON, whatever shape the login screen hands over. */
    @JvmStatic fun saveLoginFlow(loginFlow: Any?) = SPUtils.put("login_flow", loginFlow?.let { Gson().toJson(it) })
}
