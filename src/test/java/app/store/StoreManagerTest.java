/*
 * Tests the per-user encrypted store kept by the StoreManager singleton. Opening it for a user
 * creates a folder under filesDir named by the user id, holding the database file and a password
 * file. The test writes a row to UserInfoStore, closes everything, reopens it and checks that the
 * password and the row are still there. tearDown closes the databases because StoreManager keeps
 * them open in static state.
 */
package app.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContentValues;
import android.database.Cursor;

import java.io.File;

import net.sqlcipher.database.SQLiteDatabase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StoreManagerTest {

    @After
    public void tearDown() {
        // Without this, the next test would find this test's database still open.
        StoreManager.closeDatabases();
    }

    @Test
    public void eachUserGetsADatabaseWithTheStoresAndAKeptPassword() {
        Application app = RuntimeEnvironment.getApplication();
        StoreManager.getInstance().openForUser(app, "@alice:hs");

        File folder = new File(app.getFilesDir(), "@alice:hs");
        assertTrue(new File(folder, "yiqiliao.db").isFile());
        String password = PasswordFile.read(new File(folder, "pw").getPath());
        // The kept password is 32 characters long.
        assertEquals(32, password.length());

        SQLiteDatabase db = StoreManager.getInstance().getDb();
        // While the store is open, getDb returns the same instance every time.
        assertSame(db, StoreManager.getInstance().getDb());
        ContentValues values = new ContentValues();
        values.put("user_id", "u1");
        values.put("user_display_name", "Alice");
        values.put("matrix_id", "@alice:hs");
        // CONFLICT_REPLACE replaces any existing row with user_id u1 instead of failing on it.
        db.insertWithOnConflict("UserInfoStore", "user_id", values, SQLiteDatabase.CONFLICT_REPLACE);
        try (Cursor cursor = db.query("UserInfoStore", null, "matrix_id = ?", new String[]{"@alice:hs"},
                null, null, null)) {
            assertTrue(cursor.moveToFirst());
            assertEquals("Alice", cursor.getString(cursor.getColumnIndex("user_display_name")));
            // del was not set in values, and the stored row reads 0 there.
            assertEquals(0, cursor.getInt(cursor.getColumnIndex("del")));
        }

        // Reopening keeps the user's password and rows.
        StoreManager.closeDatabases();
        StoreManager.getInstance().openForUser(app, "@alice:hs");
        // After reopening, the static password equals the one read from the pw file before.
        assertEquals(password, StoreManager.password);
        try (Cursor cursor = StoreManager.getInstance().getDb().rawQuery(
                "SELECT user_display_name FROM UserInfoStore WHERE user_id = ?", new String[]{"u1"})) {
            assertTrue(cursor.moveToFirst());
            assertEquals("Alice", cursor.getString(0));
            // Exactly one row: the reopen neither duplicated nor lost it.
            assertFalse(cursor.moveToNext());
        }
    }
}
