/*
 * Tests AppConfig's static settings on a Robolectric Application. It checks the defaults when
 * nothing is stored and checks that setters write to the SharedPreferences file
 * "eachchat_settings" under the expected keys and types. It also checks that different method
 * names for one setting share a value and that the organisation switches follow a key written
 * through SPUtils. The last test checks that limits stored as long or int both read back as long.
 * The file() helper opens that preferences file directly, so a test can read raw values or write
 * them behind AppConfig's back.
 */
package app.backup.prefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import ai.ralnerel.eachchat.android.base.store.SPUtils;

import android.app.Application;

import com.blankj.utilcode.util.Utils;
import android.content.Context;
import android.content.SharedPreferences;

import org.robolectric.RuntimeEnvironment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The Config annotation pins the application class to plain Application for every test here.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppConfigTest {

    @Before
    public void useThisTestsApplication() {
        // The settings store finds the Application through Blankj's Utils, which keeps the first one.
        Utils.init(RuntimeEnvironment.getApplication());
    }

    /**
     * Uses the same file name the assertions expect AppConfig to write to, so raw reads and writes
     * bypass AppConfig's getters and setters.
     */
    private SharedPreferences file() {
        return RuntimeEnvironment.getApplication()
                .getSharedPreferences("eachchat_settings", Context.MODE_PRIVATE);
    }

    @Test
    public void defaultsWhenNothingIsStored() {
        assertTrue(AppConfig.isOrganizationEnabled());
        assertTrue(AppConfig.isOpenOrg());
        assertTrue(AppConfig.isContactsEnabled());
        assertTrue(AppConfig.isNewMessageNotificationEnabled());
        assertTrue(AppConfig.isVideoCallEnabled());
        assertTrue(AppConfig.isTypingEnabled());
        assertTrue(AppConfig.isNewLayout());
        // Only the invite, receipts, same-server filter, backup and password-change flags default
        // to false, and every other flag checked here defaults to true.
        assertFalse(AppConfig.isAutoAcceptInviteEnabled());
        assertFalse(AppConfig.isReceiptsDisabled());
        assertFalse(AppConfig.isSameServerFilterEnabled());
        assertFalse(AppConfig.isBackupUploaded());
        assertTrue(AppConfig.shouldShowPrivacyPolicy());
        assertFalse(AppConfig.hasPasswordChangeInfo());
        assertEquals(0, AppConfig.getEnterSendMode());
        assertEquals(0L, AppConfig.uploadFileLimit());
        assertEquals(0L, AppConfig.getStorageLimit());
        assertEquals(0L, AppConfig.videoCallMinutes());
        // All numeric limits default to 0 except the record limit, which defaults to 60_000.
        assertEquals(60_000L, AppConfig.getRecordLimit());
        assertEquals("", AppConfig.getPendingRoomIds());
        assertEquals("", AppConfig.getRecentRoomIds());
        // Invite IDs default to null, while the pending and recent ID lists default to an empty
        // string.
        assertNull(AppConfig.getInviteRoomIds());
    }

    @Test
    public void settingsAreKeptInTheSettingsFile() {
        AppConfig.setAutoAcceptInviteEnabled(true);
        AppConfig.setEnterSendMode(4);
        AppConfig.setBackupUploaded(true);
        AppConfig.setPendingRoomIds("!a:hs,!b:hs");
        AppConfig.setRecentRoomIds("!c:hs");
        AppConfig.saveInviteRoomIds("[\"!d:hs\"]");
        AppConfig.setPrivacyAgreed(true);
        AppConfig.setNewMessageNotificationEnabled(false);

        // Android's getters throw ClassCastException on a type mismatch, so these reads also
        // confirm that the values were stored as boolean, int and string.
        SharedPreferences prefs = file();
        assertTrue(prefs.getBoolean("auto_accept_invite", false));
        assertEquals(4, prefs.getInt("enter_send_mode", 0));
        assertEquals("!a:hs,!b:hs", prefs.getString("pending_room_ids", null));

        assertTrue(AppConfig.isAutoAcceptInviteEnabled());
        // getAutoAccept and pressEnterSendMode return the values written through
        // setAutoAcceptInviteEnabled and setEnterSendMode.
        assertTrue(AppConfig.getAutoAccept());
        assertEquals(4, AppConfig.pressEnterSendMode());
        assertTrue(AppConfig.isBackupUploaded());
        assertEquals("!a:hs,!b:hs", AppConfig.getPendingRoomIds());
        assertEquals("!c:hs", AppConfig.getRecentRoomIds());
        assertEquals("[\"!d:hs\"]", AppConfig.getInviteRoomIds());
        // setPrivacyAgreed(true) turns the privacy-policy prompt off, and the notification flag
        // reads false, overriding its true default.
        assertFalse(AppConfig.shouldShowPrivacyPolicy());
        assertFalse(AppConfig.isNewMessageNotificationEnabled());
    }

    @Test
    public void namesOfOneSettingShareItsValue() {
        // Each pair writes through one name and reads through another: after open(4),
        // getEnterSendMode returns 4, and after setPressEnterSendMode(0), pressEnterSendMode
        // returns 0.
        AppConfig.setAutoAccept(true);
        assertTrue(AppConfig.isAutoAcceptEnabled());
        AppConfig.open(4);
        assertEquals(4, AppConfig.getEnterSendMode());
        AppConfig.setPressEnterSendMode(0);
        assertEquals(0, AppConfig.pressEnterSendMode());
    }

    @Test
    public void organisationSwitchFollowsTheStoredServerSetting() {
        // The contact sync stores the server's openOrg under this key.
        SPUtils.put("sp_contacts_open_org", false);
        // With the stored value false, isOpenOrg, isOrganizationEnabled and isOrgSearchEnabled all
        // read false, while contacts stay enabled.
        assertFalse(AppConfig.isOpenOrg());
        assertFalse(AppConfig.isOrganizationEnabled());
        assertFalse(AppConfig.isOrgSearchEnabled());
        assertTrue(AppConfig.isContactsEnabled());
    }

    @Test
    public void limitsAreReadFromTheSettingsFile() {
        // The upload limit is written as a long and the storage limit as an int, and commit()
        // returns only after the write is done.
        file().edit().putLong("upload_file_limit_mb", 5L).putInt("storage_limit_gb", 2).commit();
        assertEquals(5L, AppConfig.uploadFileLimit());
        // Both names of the upload limit read the same key and return 5.
        assertEquals(5L, AppConfig.getUploadFileLimit());
        // A number stored as another type still reads back.
        assertEquals(2L, AppConfig.storageLimit());
        // The int 2 under storage_limit_gb comes back as 2L from both getters.
        assertEquals(2L, AppConfig.getStorageLimitGb());
    }
}
