// Stand-in for SQLCipher's net.sqlcipher.Cursor (net.zetetic:android-database-sqlcipher), whose native
// library cannot load on this host. The app only uses it as a database cursor, so it is Android's Cursor.
package net.sqlcipher;

public interface Cursor extends android.database.Cursor {
}
