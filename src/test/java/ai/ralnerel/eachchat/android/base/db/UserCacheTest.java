/*
 * Checks that UserCache reads the signed-in user back from the settings store and that its voice
 * settings read the same values as AppConfig. The runner is given a plain Application, so the
 * app's own start-up does not run, and each test first hands that Application to Blankj's Utils so
 * the store can be reached.
 */
package ai.ralnerel.eachchat.android.base.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import ai.ralnerel.eachchat.android.base.bean.contacts.User;
import ai.ralnerel.eachchat.android.base.store.SPUtils;

import android.app.Application;

import app.backup.prefs.AppConfig;

import com.blankj.utilcode.util.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UserCacheTest {

    @Before
    public void useThisTestsApplication() {
        // UserCache and SPUtils reach storage through this Application, so the init must run
        // before any read below.
        Utils.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void theUserStoredAtLoginIsTheSignedInUser() {
        // Before anything is stored there is no user and no login, and the user id comes back as
        // an empty string rather than null.
        assertNull(UserCache.getUser());
        assertFalse(UserCache.isLogin());
        assertEquals("", UserCache.getUserId());

        // What the login stores: the session's user id as id and name.
        User user = new User();
        user.setId("@alice:hs");
        user.setName("@alice:hs");
        // Putting the user under "key_user" is enough for isLogin to turn true, and the display
        // name is taken from the stored name.
        SPUtils.put("key_user", user);

        assertTrue(UserCache.isLogin());
        assertEquals("@alice:hs", UserCache.getUserId());
        assertEquals("@alice:hs", UserCache.getUser().getDisplayName());
    }

    @Test
    public void voiceSettingsAreSharedWithAppConfig() {
        // Speaker mode starts as true, and turning it off shows up as a false audio limit in
        // AppConfig.
        assertTrue(UserCache.getSpeakerMode());
        UserCache.setSpeakerMode(false);
        assertFalse(AppConfig.getAudioLimit());
        // The voice length limit and AppConfig's record limit agree, both at 60_000 here.
        assertEquals(60_000L, AppConfig.getRecordLimit());
        assertEquals(UserCache.getVoiceLengthLimit(), AppConfig.getRecordLimit());
    }
}
