/*
 * Maps the CryptoMetadataEntity model onto a Realm table of twelve columns keyed by the userId
 * string, and serves as the managed proxy for one row of it. createExpectedObjectSchema declares
 * the columns, ColumnInfo holds the index of each column for accessors and writers, and P() fills
 * columnInfo and proxyState from the shared e_2.c context, so accessors work only after P() has
 * run. copyOrUpdate, copy and update turn a plain object into a managed one; insert,
 * insertOrUpdate and insertList write fields into native rows; createDetachedCopy builds a plain
 * object from a managed one.
 */
package app.cache;

import io.realm.ImportFlag;
import io.realm.RealmFieldType;
import io.realm.exceptions.RealmException;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import app.crypto.gossip.types.CryptoMetadataEntity;

import app.cache.B;
import app.cache.G;
import app.cache.O;
import app.cache.Q;
import app.cache.e_2;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Extends the plain model so a proxy can stand wherever a CryptoMetadataEntity is expected, and
 * implements CryptoMetadataAccessor so the static helpers can read any source, proxy or plain,
 * through one set of getters. equals and hashCode rest on realm path, table name and row index
 * rather than on field values.
 */
public class CryptoMetadataEntityRealmProxy extends app.crypto.gossip.types.CryptoMetadataEntity implements
        RealmObjectProxy, CryptoMetadataAccessor {

    /**
     * Built once when the class loads by createExpectedObjectSchema and handed out unchanged by
     * getExpectedObjectSchemaInfo.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchema();

    /**
     * Set only in P() from the context; every getter and setter reads its column index from here,
     * so it must describe the table the current row belongs to.
     */
    public ColumnInfo columnInfo;
    /**
     * Stays null until P() runs; P() treats a non-null value as already set up and returns, so the
     * first context it saw is kept for the life of the proxy.
     */
    public B<app.crypto.gossip.types.CryptoMetadataEntity> proxyState;

    /**
     * One long per column of the table, in the order createExpectedObjectSchema declares them,
     * plus maxColumnIndex, which copy and update pass to each OsObjectBuilder they create.
     */
    public static final class ColumnInfo extends io.realm.internal.ColumnInfo {
        public long userIdIndex;
        public long deviceIdIndex;
        public long olmAccountDataIndex;
        public long deviceSyncTokenIndex;
        public long globalBlacklistUnverifiedDevicesIndex;
        public long backupVersionIndex;
        public long deviceKeysSentToServerIndex;
        public long xSignMasterPrivateKeyIndex;
        public long xSignUserPrivateKeyIndex;
        public long xSignSelfSignedPrivateKeyIndex;
        public long keyBackupRecoveryKeyIndex;
        public long keyBackupRecoveryKeyVersionIndex;
        public long maxColumnIndex;

        public ColumnInfo(OsSchemaInfo schemaInfo) {
            // The 12 here matches the twelve index fields below and the column count given to the
            // schema builder; adding a column means raising all of them together.
            super(12);
            // The object schema is looked up by the same class name that
            // createExpectedObjectSchema gives its builder, so the two strings must stay
            // identical.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("CryptoMetadataEntity");
            // Each call passes the column name twice and keeps the returned long; that value is
            // the column key used by the accessors, by the OsObjectBuilder writes in copy and
            // update, and by the native calls in the insert paths.
            this.userIdIndex = this.a("userId", "userId", objectSchemaInfo);
            this.deviceIdIndex = this.a("deviceId", "deviceId", objectSchemaInfo);
            this.olmAccountDataIndex = this.a("olmAccountData", "olmAccountData", objectSchemaInfo);
            this.deviceSyncTokenIndex = this.a("deviceSyncToken", "deviceSyncToken", objectSchemaInfo);
            this.globalBlacklistUnverifiedDevicesIndex = this.a("globalBlacklistUnverifiedDevices", "globalBlacklistUnverifiedDevices", objectSchemaInfo);
            this.backupVersionIndex = this.a("backupVersion", "backupVersion", objectSchemaInfo);
            this.deviceKeysSentToServerIndex = this.a("deviceKeysSentToServer", "deviceKeysSentToServer", objectSchemaInfo);
            this.xSignMasterPrivateKeyIndex = this.a("xSignMasterPrivateKey", "xSignMasterPrivateKey", objectSchemaInfo);
            this.xSignUserPrivateKeyIndex = this.a("xSignUserPrivateKey", "xSignUserPrivateKey", objectSchemaInfo);
            this.xSignSelfSignedPrivateKeyIndex = this.a("xSignSelfSignedPrivateKey", "xSignSelfSignedPrivateKey", objectSchemaInfo);
            this.keyBackupRecoveryKeyIndex = this.a("keyBackupRecoveryKey", "keyBackupRecoveryKey", objectSchemaInfo);
            this.keyBackupRecoveryKeyVersionIndex = this.a("keyBackupRecoveryKeyVersion", "keyBackupRecoveryKeyVersion", objectSchemaInfo);
            // Taken from the object schema itself rather than counted here, and carried along with
            // the indices when copy below runs.
            this.maxColumnIndex = objectSchemaInfo.a();
        }

        @Override
        public final void copy(io.realm.internal.ColumnInfo rawSrc, io.realm.internal.ColumnInfo rawDst) {
            ColumnInfo src = (ColumnInfo) rawSrc;
            ColumnInfo dst = (ColumnInfo) rawDst;
            dst.userIdIndex = src.userIdIndex;
            dst.deviceIdIndex = src.deviceIdIndex;
            dst.olmAccountDataIndex = src.olmAccountDataIndex;
            dst.deviceSyncTokenIndex = src.deviceSyncTokenIndex;
            dst.globalBlacklistUnverifiedDevicesIndex = src.globalBlacklistUnverifiedDevicesIndex;
            dst.backupVersionIndex = src.backupVersionIndex;
            dst.deviceKeysSentToServerIndex = src.deviceKeysSentToServerIndex;
            dst.xSignMasterPrivateKeyIndex = src.xSignMasterPrivateKeyIndex;
            dst.xSignUserPrivateKeyIndex = src.xSignUserPrivateKeyIndex;
            dst.xSignSelfSignedPrivateKeyIndex = src.xSignSelfSignedPrivateKeyIndex;
            dst.keyBackupRecoveryKeyIndex = src.keyBackupRecoveryKeyIndex;
            dst.keyBackupRecoveryKeyVersionIndex = src.keyBackupRecoveryKeyVersionIndex;
            dst.maxColumnIndex = src.maxColumnIndex;
        }
    }

    @SuppressWarnings("all")
    public CryptoMetadataEntityRealmProxy() {
        this.proxyState.h();
    }

    @Override
    public void P() {
        if (this.proxyState != null) {
            return;
        }

        final e_2.a_2 context = e_2.c.get();
        // The cast assumes the context holds this class's ColumnInfo; createObject passes the one
        // realm.p() returns for CryptoMetadataEntity, and copyOrUpdate passes its own columnInfo
        // argument.
        this.columnInfo = (ColumnInfo) context.c();
        this.proxyState = new B<>(this);
        proxyState.a(context.e());
        proxyState.b(context.f());
        proxyState.a(context.b());
        proxyState.a(context.d());
    }

    @Override
    public java.lang.String getUserId() {
        this.proxyState.c().b();
        return this.proxyState.d().getString(this.columnInfo.userIdIndex);
    }

    @Override
    public void setUserId(java.lang.String value) {
        if (!this.proxyState.e()) {
            // Primary Key
            this.proxyState.c().b();
            throw new RealmException("Primary key field 'userId' cannot be changed after object was created.");
        }
    }

    @Override
    public java.lang.String getDeviceId() {
        this.proxyState.c().b();
        return this.proxyState.d().getString(this.columnInfo.deviceIdIndex);
    }

    @Override
    public void setDeviceId(java.lang.String value) {
        if (this.proxyState.e()) {
            if (!this.proxyState.a()) {
                return;
            }

            final Row row = this.proxyState.d();
            // Null needs its own call in both branches, since null and a string go to different
            // write methods on the Table and on the Row.
            if (value == null) {
                row.getTable().a(this.columnInfo.deviceIdIndex, row.getIndex(), true);
            } else {
                row.getTable().a(this.columnInfo.deviceIdIndex, row.getIndex(), value, true);
            }
        } else {
            this.proxyState.c().b();
            if (value == null) {
                this.proxyState.d().setNull(this.columnInfo.deviceIdIndex);
            } else {
                this.proxyState.d().setString(this.columnInfo.deviceIdIndex, value);
            }
        }
    }

    @Override
    public java.lang.String getOlmAccountData() {
        this.proxyState.c().b();
        return this.proxyState.d().getString(this.columnInfo.olmAccountDataIndex);
    }

    @Override
    public void setOlmAccountData(java.lang.String value) {
        if (this.proxyState.e()) {
            if (!this.proxyState.a()) {
                return;
            }

            final Row row = this.proxyState.d();
            if (value == null) {
                row.getTable().a(this.columnInfo.olmAccountDataIndex, row.getIndex(), true);
            } else {
                row.getTable().a(this.columnInfo.olmAccountDataIndex, row.getIndex(), value, true);
            }
        } else {
            this.proxyState.c().b();
            if (value == null) {
                this.proxyState.d().setNull(this.columnInfo.olmAccountDataIndex);
            } else {
                this.proxyState.d().setString(this.columnInfo.olmAccountDataIndex, value);
            }
        }
    }

    @Override
    public java.lang.String getDeviceSyncToken() {
        this.proxyState.c().b();
        return this.proxyState.d().getString(this.columnInfo.deviceSyncTokenIndex);
    }

    @Override
    public void setDeviceSyncToken(java.lang.String value) {
        if (this.proxyState.e()) {
            if (!this.proxyState.a()) {
                return;
            }

            final Row row = this.proxyState.d();
            if (value == null) {
                row.getTable().a(this.columnInfo.deviceSyncTokenIndex, row.getIndex(), true);
            } else {
                row.getTable().a(this.columnInfo.deviceSyncTokenIndex, row.getIndex(), value, true);
            }
        } else {
            this.proxyState.c().b();
            if (value == null) {
                this.proxyState.d().setNull(this.columnInfo.deviceSyncTokenIndex);
            } else {
                this.proxyState.d().setString(this.columnInfo.deviceSyncTokenIndex, value);
            }
        }
    }

    @Override
    public boolean getGlobalBlacklistUnverifiedDevices() {
        this.proxyState.c().b();
        return this.proxyState.d().getBoolean(this.columnInfo.globalBlacklistUnverifiedDevicesIndex);
    }

    @Override
    public void setGlobalBlacklistUnverifiedDevices(boolean value) {
        if (this.proxyState.e()) {
            if (!this.proxyState.a()) {
                return;
            }

            final Row row = this.proxyState.d();
            row.getTable().a(this.columnInfo.globalBlacklistUnverifiedDevicesIndex, row.getIndex(), value, true);
        } else {
            this.proxyState.c().b();
            this.proxyState.d().setBoolean(this.columnInfo.globalBlacklistUnverifiedDevicesIndex, value);
        }
    }

    @Override
    public java.lang.String getBackupVersion() {
        this.proxyState.c().b();
        return this.proxyState.d().getString(this.columnInfo.backupVersionIndex);
    }

    @Override
    public void setBackupVersion(java.lang.String value) {
        if (this.proxyState.e()) {
            if (!this.proxyState.a()) {
                return;
            }

            final Row row = this.proxyState.d();
            if (value == null) {
                row.getTable().a(this.columnInfo.backupVersionIndex, row.getIndex(), true);
            } else {
                row.getTable().a(this.columnInfo.backupVersionIndex, row.getIndex(), value, true);
            }
        } else {
            this.proxyState.c().b();
            if (value == null) {
                this.proxyState.d().setNull(this.columnInfo.backupVersionIndex);
            } else {
                this.proxyState.d().setString(this.columnInfo.backupVersionIndex, value);
            }
        }
    }

    @Override
    public boolean getDeviceKeysSentToServer() {
        this.proxyState.c().b();
        return this.proxyState.d().getBoolean(this.columnInfo.deviceKeysSentToServerIndex);
    }

    @Override
    public void setDeviceKeysSentToServer(boolean value) {
        if (this.proxyState.e()) {
            if (!this.proxyState.a()) {
                return;
            }

            final Row row = this.proxyState.d();
            row.getTable().a(this.columnInfo.deviceKeysSentToServerIndex, row.getIndex(), value, true);
        } else {
            this.proxyState.c().b();
            this.proxyState.d().setBoolean(this.columnInfo.deviceKeysSentToServerIndex, value);
        }
    }

    @Override
    public java.lang.String getXSignMasterPrivateKey() {
        this.proxyState.c().b();
        return this.proxyState.d().getString(this.columnInfo.xSignMasterPrivateKeyIndex);
    }

    @Override
    public void setXSignMasterPrivateKey(java.lang.String value) {
        if (this.proxyState.e()) {
            if (!this.proxyState.a()) {
                return;
            }

            final Row row = this.proxyState.d();
            if (value == null) {
                row.getTable().a(this.columnInfo.xSignMasterPrivateKeyIndex, row.getIndex(), true);
            } else {
                row.getTable().a(this.columnInfo.xSignMasterPrivateKeyIndex, row.getIndex(), value, true);
            }
        } else {
            this.proxyState.c().b();
            if (value == null) {
                this.proxyState.d().setNull(this.columnInfo.xSignMasterPrivateKeyIndex);
            } else {
                this.proxyState.d().setString(this.columnInfo.xSignMasterPrivateKeyIndex, value);
            }
        }
    }

    @Override
    public java.lang.String getXSignUserPrivateKey() {
        this.proxyState.c().b();
        return this.proxyState.d().getString(this.columnInfo.xSignUserPrivateKeyIndex);
    }

    @Override
    public void setXSignUserPrivateKey(java.lang.String value) {
        if (this.proxyState.e()) {
            if (!this.proxyState.a()) {
                return;
            }

            final Row row = this.proxyState.d();
            if (value == null) {
                row.getTable().a(this.columnInfo.xSignUserPrivateKeyIndex, row.getIndex(), true);
            } else {
                row.getTable().a(this.columnInfo.xSignUserPrivateKeyIndex, row.getIndex(), value, true);
            }
        } else {
            this.proxyState.c().b();
            if (value == null) {
                this.proxyState.d().setNull(this.columnInfo.xSignUserPrivateKeyIndex);
            } else {
                this.proxyState.d().setString(this.columnInfo.xSignUserPrivateKeyIndex, value);
            }
        }
    }

    @Override
    public java.lang.String getXSignSelfSignedPrivateKey() {
        this.proxyState.c().b();
        return this.proxyState.d().getString(this.columnInfo.xSignSelfSignedPrivateKeyIndex);
    }

    @Override
    public void setXSignSelfSignedPrivateKey(java.lang.String value) {
        if (this.proxyState.e()) {
            if (!this.proxyState.a()) {
                return;
            }

            final Row row = this.proxyState.d();
            if (value == null) {
                row.getTable().a(this.columnInfo.xSignSelfSignedPrivateKeyIndex, row.getIndex(), true);
            } else {
                row.getTable().a(this.columnInfo.xSignSelfSignedPrivateKeyIndex, row.getIndex(), value, true);
            }
        } else {
            this.proxyState.c().b();
            if (value == null) {
                this.proxyState.d().setNull(this.columnInfo.xSignSelfSignedPrivateKeyIndex);
            } else {
                this.proxyState.d().setString(this.columnInfo.xSignSelfSignedPrivateKeyIndex, value);
            }
        }
    }

    @Override
    public java.lang.String getKeyBackupRecoveryKey() {
        this.proxyState.c().b();
        return this.proxyState.d().getString(this.columnInfo.keyBackupRecoveryKeyIndex);
    }

    @Override
    public void setKeyBackupRecoveryKey(java.lang.String value) {
        if (this.proxyState.e()) {
            if (!this.proxyState.a()) {
                return;
            }

            final Row row = this.proxyState.d();
            if (value == null) {
                row.getTable().a(this.columnInfo.keyBackupRecoveryKeyIndex, row.getIndex(), true);
            } else {
                row.getTable().a(this.columnInfo.keyBackupRecoveryKeyIndex, row.getIndex(), value, true);
            }
        } else {
            this.proxyState.c().b();
            if (value == null) {
                this.proxyState.d().setNull(this.columnInfo.keyBackupRecoveryKeyIndex);
            } else {
                this.proxyState.d().setString(this.columnInfo.keyBackupRecoveryKeyIndex, value);
            }
        }
    }

    @Override
    public java.lang.String getKeyBackupRecoveryKeyVersion() {
        this.proxyState.c().b();
        return this.proxyState.d().getString(this.columnInfo.keyBackupRecoveryKeyVersionIndex);
    }

    @Override
    public void setKeyBackupRecoveryKeyVersion(java.lang.String value) {
        if (this.proxyState.e()) {
            if (!this.proxyState.a()) {
                return;
            }

            final Row row = this.proxyState.d();
            if (value == null) {
                row.getTable().a(this.columnInfo.keyBackupRecoveryKeyVersionIndex, row.getIndex(), true);
            } else {
                row.getTable().a(this.columnInfo.keyBackupRecoveryKeyVersionIndex, row.getIndex(), value, true);
            }
        } else {
            this.proxyState.c().b();
            if (value == null) {
                this.proxyState.d().setNull(this.columnInfo.keyBackupRecoveryKeyVersionIndex);
            } else {
                this.proxyState.d().setString(this.columnInfo.keyBackupRecoveryKeyVersionIndex, value);
            }
        }
    }

    /**
     * Declares the table under the name CryptoMetadataEntity with 12 columns and 0 as the third
     * builder argument, adding them in the same order as the ColumnInfo indices. userId alone gets
     * true, true, false for the three flags; the two booleans alone get false, false, true; the
     * other strings get all false. The booleans are also the only columns whose setters have no
     * null branch.
     */
    public static OsObjectSchemaInfo createExpectedObjectSchema() {
        final OsObjectSchemaInfo.a_2 builder = new OsObjectSchemaInfo.a_2("CryptoMetadataEntity", 12, 0);
        builder.a("userId",
                RealmFieldType.STRING,
                true, true, false);
        builder.a("deviceId",
                RealmFieldType.STRING,
                false, false, false);
        builder.a("olmAccountData",
                RealmFieldType.STRING,
                false, false, false);
        builder.a("deviceSyncToken",
                RealmFieldType.STRING,
                false, false, false);
        builder.a("globalBlacklistUnverifiedDevices",
                RealmFieldType.BOOLEAN,
                false, false, true);
        builder.a("backupVersion",
                RealmFieldType.STRING,
                false, false, false);
        builder.a("deviceKeysSentToServer",
                RealmFieldType.BOOLEAN,
                false, false, true);
        builder.a("xSignMasterPrivateKey",
                RealmFieldType.STRING,
                false, false, false);
        builder.a("xSignUserPrivateKey",
                RealmFieldType.STRING,
                false, false, false);
        builder.a("xSignSelfSignedPrivateKey",
                RealmFieldType.STRING,
                false, false, false);
        builder.a("keyBackupRecoveryKey",
                RealmFieldType.STRING,
                false, false, false);
        builder.a("keyBackupRecoveryKeyVersion",
                RealmFieldType.STRING,
                false, false, false);
        // The result of builder.a() is the schema the static field holds for the rest of the
        // program.
        return builder.a();
    }

    /**
     * Returns the instance built at class load, so every caller sees the same object rather than a
     * fresh build.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Makes a new ColumnInfo on each call, its indices taken from the schemaInfo passed in;
     * nothing is cached here.
     */
    public static ColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ColumnInfo(schemaInfo);
    }

    /**
     * Wraps an existing row in a proxy. The context is given the realm, the row, this class's
     * ColumnInfo from realm.p(), false and an empty list before the constructor runs, and
     * objectContext.a() is called after it, so the proxy is built while the context describes this
     * row. copy calls this with the Row its builder produced.
     */
    public static CryptoMetadataEntityRealmProxy createObject(e_2 realm, Row row) {
        final e_2.a_2 objectContext = e_2.c.get();
        objectContext.a(realm, row, realm.p().a(CryptoMetadataEntity.class), false, Collections.emptyList());
        final CryptoMetadataEntityRealmProxy obj = new CryptoMetadataEntityRealmProxy();
        objectContext.a();
        return obj;
    }

    /**
     * Returns a managed object for the given source. Proxies are checked against this realm first,
     * then the cache. Otherwise, with update true, the source's userId is looked up: no row falls
     * back to copy, which adds a row; a found row gets a proxy, is cached, and update writes the
     * source's fields into it. With update false copy is always used.
     */
    public static CryptoMetadataEntity copyOrUpdate(G realm, ColumnInfo columnInfo, CryptoMetadataEntity object, boolean update, Map<O, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Only proxies with a non-null c() are checked; a plain object skips both tests and goes
        // on to the cache lookup. A proxy whose c().d differs from realm.d is refused with the
        // exception below.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().c() != null &&
                ((RealmObjectProxy) object).realmGet$proxyState().c().d != realm.d) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // A source whose path equals this realm's path already lives here, so it is returned
        // without copying or updating any field.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().c() != null &&
                ((RealmObjectProxy) object).realmGet$proxyState().c().getPath().equals(realm.getPath())) {
            return object;
        }
        final e_2.a_2 objectContext = e_2.c.get();
        // The cache is keyed by source object; a hit returns the object produced earlier in the
        // same operation instead of making a second one.
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(object);
        if (cachedRealmObject != null) {
            return (CryptoMetadataEntity) cachedRealmObject;
        } else {
            CryptoMetadataEntity realmObject = null;
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.c(CryptoMetadataEntity.class);
                long pkColumnIndex = columnInfo.userIdIndex;
                String value = ((CryptoMetadataAccessor) object).getUserId();
                long rowIndex;
                // A null userId is looked up through a separate table call, so a row whose key is
                // null can also be found and updated.
                if (value == null) {
                    rowIndex = table.d(pkColumnIndex);
                } else {
                    rowIndex = table.a(pkColumnIndex, value);
                }
                // -1 means no row holds this key. Example: update true and no row with userId "u1"
                // gives -1, canUpdate becomes false, and the call falls through to copy, which
                // creates the row.
                if (rowIndex == -1L) {
                    canUpdate = false;
                } else {
                    // The proxy is built while the context points at the found row; finally makes
                    // sure objectContext.a() runs even if construction throws. The proxy is cached
                    // before update runs.
                    try {
                        objectContext.a(realm, table.i(rowIndex), columnInfo, false, Collections.emptyList());
                        realmObject = new app.cache.CryptoMetadataEntityRealmProxy();
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        objectContext.a();
                    }
                }
            }
            if (canUpdate) {
                // update gets both the new proxy and the source; it writes the source's values and
                // returns the proxy, not the source.
                return update(realm, columnInfo, realmObject, object, cache, flags);
            } else {
                return copy(realm, columnInfo, object, update, cache, flags);
            }
        }
    }

    /**
     * Creates a new row holding every field of newObject, userId included, then wraps it with
     * createObject. The cache is checked again because copy can be called directly, not only from
     * copyOrUpdate.
     */
    public static CryptoMetadataEntity copy(G realm, ColumnInfo columnInfo, CryptoMetadataEntity newObject, boolean update, Map<O, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(newObject);
        if (cachedRealmObject != null) {
            return (CryptoMetadataEntity) cachedRealmObject;
        } else {
            CryptoMetadataAccessor realmObjectSource = (CryptoMetadataAccessor) newObject;
            Table table = realm.c(CryptoMetadataEntity.class);
            // The builder is sized by maxColumnIndex and carries the import flags; strings go in
            // through b and the two booleans through a, each at its ColumnInfo index.
            OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);

            // Add all non-"object reference" fields
            builder.b(columnInfo.userIdIndex, realmObjectSource.getUserId());
            builder.b(columnInfo.deviceIdIndex, realmObjectSource.getDeviceId());
            builder.b(columnInfo.olmAccountDataIndex, realmObjectSource.getOlmAccountData());
            builder.b(columnInfo.deviceSyncTokenIndex, realmObjectSource.getDeviceSyncToken());
            builder.a(columnInfo.globalBlacklistUnverifiedDevicesIndex, realmObjectSource.getGlobalBlacklistUnverifiedDevices());
            builder.b(columnInfo.backupVersionIndex, realmObjectSource.getBackupVersion());
            builder.a(columnInfo.deviceKeysSentToServerIndex, realmObjectSource.getDeviceKeysSentToServer());
            builder.b(columnInfo.xSignMasterPrivateKeyIndex, realmObjectSource.getXSignMasterPrivateKey());
            builder.b(columnInfo.xSignUserPrivateKeyIndex, realmObjectSource.getXSignUserPrivateKey());
            builder.b(columnInfo.xSignSelfSignedPrivateKeyIndex, realmObjectSource.getXSignSelfSignedPrivateKey());
            builder.b(columnInfo.keyBackupRecoveryKeyIndex, realmObjectSource.getKeyBackupRecoveryKey());
            builder.b(columnInfo.keyBackupRecoveryKeyVersionIndex, realmObjectSource.getKeyBackupRecoveryKeyVersion());
            // builder.a() returns the Row that createObject then wraps, and the result is cached
            // under newObject so a second request for the same source in this operation returns
            // it.
            Row row = builder.a();
            CryptoMetadataEntityRealmProxy realmObjectCopy = createObject(realm, row);
            cache.put(newObject, realmObjectCopy);
            return realmObjectCopy;
        }
    }
    /**
     * Writes a source straight into the native table and returns its row index. A proxy already in
     * this realm returns its existing index and nothing is written. A new key creates a row; an
     * existing key goes through Table.a first. Only non-null strings are written, so a null field
     * in the source writes nothing, while both booleans are always written.
     */
    public static long insert(G realm, CryptoMetadataEntity object, Map<O, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().c() != null &&
                ((RealmObjectProxy) object).realmGet$proxyState().c().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().d().getIndex();
        }
        Table table = realm.c(CryptoMetadataEntity.class);
        // The raw table pointer is read once and passed to every static native call below, which
        // find and write cells without going through a Row.
        long tableNativePtr = table.getNativePtr();
        // ColumnInfo comes from realm.p() rather than a parameter, so the indices are the ones
        // registered for CryptoMetadataEntity in that realm.
        ColumnInfo columnInfo = (ColumnInfo) realm.p().a(CryptoMetadataEntity.class);
        long pkColumnIndex = columnInfo.userIdIndex;
        String primaryKeyValue = ((CryptoMetadataAccessor) object).getUserId();
        long rowIndex;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == -1L) {
            // The row is created with its key already set, so the primary key column is not
            // written again among the fields below.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            // An existing row with this primary key is reported as a duplicate
            Table.a((Object) primaryKeyValue);
        }
        // The source is mapped to its row before the fields are written; insert itself never reads
        // the cache, it only records into it.
        cache.put(object, rowIndex);
        String realmGet$deviceId = ((CryptoMetadataAccessor) object).getDeviceId();
        if (realmGet$deviceId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deviceIdIndex, rowIndex, realmGet$deviceId, false);
        }
        String realmGet$olmAccountData = ((CryptoMetadataAccessor) object).getOlmAccountData();
        if (realmGet$olmAccountData != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.olmAccountDataIndex, rowIndex, realmGet$olmAccountData, false);
        }
        String realmGet$deviceSyncToken = ((CryptoMetadataAccessor) object).getDeviceSyncToken();
        if (realmGet$deviceSyncToken != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deviceSyncTokenIndex, rowIndex, realmGet$deviceSyncToken, false);
        }
        // Booleans have no null state, so they are written without a check; false is passed as the
        // last argument of every native set call in this class.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.globalBlacklistUnverifiedDevicesIndex, rowIndex, ((CryptoMetadataAccessor) object).getGlobalBlacklistUnverifiedDevices(), false);
        String realmGet$backupVersion = ((CryptoMetadataAccessor) object).getBackupVersion();
        if (realmGet$backupVersion != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.backupVersionIndex, rowIndex, realmGet$backupVersion, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.deviceKeysSentToServerIndex, rowIndex, ((CryptoMetadataAccessor) object).getDeviceKeysSentToServer(), false);
        String realmGet$xSignMasterPrivateKey = ((CryptoMetadataAccessor) object).getXSignMasterPrivateKey();
        if (realmGet$xSignMasterPrivateKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.xSignMasterPrivateKeyIndex, rowIndex, realmGet$xSignMasterPrivateKey, false);
        }
        String realmGet$xSignUserPrivateKey = ((CryptoMetadataAccessor) object).getXSignUserPrivateKey();
        if (realmGet$xSignUserPrivateKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.xSignUserPrivateKeyIndex, rowIndex, realmGet$xSignUserPrivateKey, false);
        }
        String realmGet$xSignSelfSignedPrivateKey = ((CryptoMetadataAccessor) object).getXSignSelfSignedPrivateKey();
        if (realmGet$xSignSelfSignedPrivateKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.xSignSelfSignedPrivateKeyIndex, rowIndex, realmGet$xSignSelfSignedPrivateKey, false);
        }
        String realmGet$keyBackupRecoveryKey = ((CryptoMetadataAccessor) object).getKeyBackupRecoveryKey();
        if (realmGet$keyBackupRecoveryKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.keyBackupRecoveryKeyIndex, rowIndex, realmGet$keyBackupRecoveryKey, false);
        }
        String realmGet$keyBackupRecoveryKeyVersion = ((CryptoMetadataAccessor) object).getKeyBackupRecoveryKeyVersion();
        if (realmGet$keyBackupRecoveryKeyVersion != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.keyBackupRecoveryKeyVersionIndex, rowIndex, realmGet$keyBackupRecoveryKeyVersion, false);
        }
        return rowIndex;
    }

    /**
     * Same lookup and write sequence as insert, with two differences: an existing row with the key
     * is reused without the Table.a call, and a null string is written as null. Example: a row
     * with userId "u1" holds deviceId "d1" and the source has deviceId null; insertOrUpdate sets
     * that cell to null, whereas insert writes nothing for a null field.
     */
    public static long insertOrUpdate(G realm, CryptoMetadataEntity object, Map<O, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().c() != null &&
                ((RealmObjectProxy) object).realmGet$proxyState().c().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().d().getIndex();
        }
        Table table = realm.c(CryptoMetadataEntity.class);
        long tableNativePtr = table.getNativePtr();
        ColumnInfo columnInfo = (ColumnInfo) realm.p().a(CryptoMetadataEntity.class);
        long pkColumnIndex = columnInfo.userIdIndex;
        String primaryKeyValue = ((CryptoMetadataAccessor) object).getUserId();
        long rowIndex;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$deviceId = ((CryptoMetadataAccessor) object).getDeviceId();
        if (realmGet$deviceId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deviceIdIndex, rowIndex, realmGet$deviceId, false);
        } else {
            // Writing null explicitly is what clears a value an earlier write left in a reused
            // row.
            Table.nativeSetNull(tableNativePtr, columnInfo.deviceIdIndex, rowIndex, false);
        }
        String realmGet$olmAccountData = ((CryptoMetadataAccessor) object).getOlmAccountData();
        if (realmGet$olmAccountData != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.olmAccountDataIndex, rowIndex, realmGet$olmAccountData, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.olmAccountDataIndex, rowIndex, false);
        }
        String realmGet$deviceSyncToken = ((CryptoMetadataAccessor) object).getDeviceSyncToken();
        if (realmGet$deviceSyncToken != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deviceSyncTokenIndex, rowIndex, realmGet$deviceSyncToken, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.deviceSyncTokenIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.globalBlacklistUnverifiedDevicesIndex, rowIndex, ((CryptoMetadataAccessor) object).getGlobalBlacklistUnverifiedDevices(), false);
        String realmGet$backupVersion = ((CryptoMetadataAccessor) object).getBackupVersion();
        if (realmGet$backupVersion != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.backupVersionIndex, rowIndex, realmGet$backupVersion, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.backupVersionIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.deviceKeysSentToServerIndex, rowIndex, ((CryptoMetadataAccessor) object).getDeviceKeysSentToServer(), false);
        String realmGet$xSignMasterPrivateKey = ((CryptoMetadataAccessor) object).getXSignMasterPrivateKey();
        if (realmGet$xSignMasterPrivateKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.xSignMasterPrivateKeyIndex, rowIndex, realmGet$xSignMasterPrivateKey, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.xSignMasterPrivateKeyIndex, rowIndex, false);
        }
        String realmGet$xSignUserPrivateKey = ((CryptoMetadataAccessor) object).getXSignUserPrivateKey();
        if (realmGet$xSignUserPrivateKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.xSignUserPrivateKeyIndex, rowIndex, realmGet$xSignUserPrivateKey, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.xSignUserPrivateKeyIndex, rowIndex, false);
        }
        String realmGet$xSignSelfSignedPrivateKey = ((CryptoMetadataAccessor) object).getXSignSelfSignedPrivateKey();
        if (realmGet$xSignSelfSignedPrivateKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.xSignSelfSignedPrivateKeyIndex, rowIndex, realmGet$xSignSelfSignedPrivateKey, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.xSignSelfSignedPrivateKeyIndex, rowIndex, false);
        }
        String realmGet$keyBackupRecoveryKey = ((CryptoMetadataAccessor) object).getKeyBackupRecoveryKey();
        if (realmGet$keyBackupRecoveryKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.keyBackupRecoveryKeyIndex, rowIndex, realmGet$keyBackupRecoveryKey, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.keyBackupRecoveryKeyIndex, rowIndex, false);
        }
        String realmGet$keyBackupRecoveryKeyVersion = ((CryptoMetadataAccessor) object).getKeyBackupRecoveryKeyVersion();
        if (realmGet$keyBackupRecoveryKeyVersion != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.keyBackupRecoveryKeyVersionIndex, rowIndex, realmGet$keyBackupRecoveryKeyVersion, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.keyBackupRecoveryKeyVersionIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Applies the insertOrUpdate steps to each object from the iterator, resolving the table,
     * native pointer, ColumnInfo and key column once before the loop. An empty iterator leaves the
     * table untouched after those lookups.
     */
    public static void insertList(G realm, Iterator<? extends O> objects, Map<O, Long> cache) {
        Table table = realm.c(CryptoMetadataEntity.class);
        long tableNativePtr = table.getNativePtr();
        ColumnInfo columnInfo = (ColumnInfo) realm.p().a(CryptoMetadataEntity.class);
        long pkColumnIndex = columnInfo.userIdIndex;
        CryptoMetadataEntity object = null;
        while (objects.hasNext()) {
            object = (CryptoMetadataEntity) objects.next();
            // Objects already in the cache are skipped, so a source that appears twice in the
            // iterator, or was written by an earlier call sharing this map, is written only once.
            if (cache.containsKey(object)) {
                continue;
            }
            // A proxy already in this realm is recorded with its own row index and not rewritten.
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().c() != null &&
                    ((RealmObjectProxy) object).realmGet$proxyState().c().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().d().getIndex());
                continue;
            }
            // From here each object takes the insertOrUpdate path: find or create the row by
            // userId, cache the index, then write every column, nulls included.
            String primaryKeyValue = ((CryptoMetadataAccessor) object).getUserId();
            long rowIndex;
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
            }
            if (rowIndex == -1L) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$deviceId = ((CryptoMetadataAccessor) object).getDeviceId();
            if (realmGet$deviceId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.deviceIdIndex, rowIndex, realmGet$deviceId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.deviceIdIndex, rowIndex, false);
            }
            String realmGet$olmAccountData = ((CryptoMetadataAccessor) object).getOlmAccountData();
            if (realmGet$olmAccountData != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.olmAccountDataIndex, rowIndex, realmGet$olmAccountData, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.olmAccountDataIndex, rowIndex, false);
            }
            String realmGet$deviceSyncToken = ((CryptoMetadataAccessor) object).getDeviceSyncToken();
            if (realmGet$deviceSyncToken != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.deviceSyncTokenIndex, rowIndex, realmGet$deviceSyncToken, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.deviceSyncTokenIndex, rowIndex, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.globalBlacklistUnverifiedDevicesIndex, rowIndex, ((CryptoMetadataAccessor) object).getGlobalBlacklistUnverifiedDevices(), false);
            String realmGet$backupVersion = ((CryptoMetadataAccessor) object).getBackupVersion();
            if (realmGet$backupVersion != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.backupVersionIndex, rowIndex, realmGet$backupVersion, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.backupVersionIndex, rowIndex, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.deviceKeysSentToServerIndex, rowIndex, ((CryptoMetadataAccessor) object).getDeviceKeysSentToServer(), false);
            String realmGet$xSignMasterPrivateKey = ((CryptoMetadataAccessor) object).getXSignMasterPrivateKey();
            if (realmGet$xSignMasterPrivateKey != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.xSignMasterPrivateKeyIndex, rowIndex, realmGet$xSignMasterPrivateKey, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.xSignMasterPrivateKeyIndex, rowIndex, false);
            }
            String realmGet$xSignUserPrivateKey = ((CryptoMetadataAccessor) object).getXSignUserPrivateKey();
            if (realmGet$xSignUserPrivateKey != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.xSignUserPrivateKeyIndex, rowIndex, realmGet$xSignUserPrivateKey, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.xSignUserPrivateKeyIndex, rowIndex, false);
            }
            String realmGet$xSignSelfSignedPrivateKey = ((CryptoMetadataAccessor) object).getXSignSelfSignedPrivateKey();
            if (realmGet$xSignSelfSignedPrivateKey != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.xSignSelfSignedPrivateKeyIndex, rowIndex, realmGet$xSignSelfSignedPrivateKey, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.xSignSelfSignedPrivateKeyIndex, rowIndex, false);
            }
            String realmGet$keyBackupRecoveryKey = ((CryptoMetadataAccessor) object).getKeyBackupRecoveryKey();
            if (realmGet$keyBackupRecoveryKey != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.keyBackupRecoveryKeyIndex, rowIndex, realmGet$keyBackupRecoveryKey, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.keyBackupRecoveryKeyIndex, rowIndex, false);
            }
            String realmGet$keyBackupRecoveryKeyVersion = ((CryptoMetadataAccessor) object).getKeyBackupRecoveryKeyVersion();
            if (realmGet$keyBackupRecoveryKeyVersion != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.keyBackupRecoveryKeyVersionIndex, rowIndex, realmGet$keyBackupRecoveryKeyVersion, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.keyBackupRecoveryKeyVersionIndex, rowIndex, false);
            }
        }
    }

    /**
     * Builds a plain CryptoMetadataEntity from a managed one. A null source, or a currentDepth
     * above maxDepth, returns null. Example: maxDepth 0 with currentDepth 0 copies the fields;
     * currentDepth 1 returns null. The cache keeps one plain instance per source together with a
     * depth, so a source met again reuses its instance.
     */
    public static CryptoMetadataEntity createDetachedCopy(CryptoMetadataEntity realmObject, int currentDepth, int maxDepth, Map<O, RealmObjectProxy.CacheData<O>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<O> cachedObject = cache.get(realmObject);
        CryptoMetadataEntity unmanagedObject;
        if (cachedObject == null) {
            // The new instance is cached, with the current depth, before its fields are filled in.
            unmanagedObject = new CryptoMetadataEntity();
            cache.put(realmObject, new RealmObjectProxy.CacheData<O>(currentDepth, unmanagedObject));
        } else {
            // When currentDepth is at least cachedObject.a the stored instance is returned
            // unchanged; when it is smaller, cachedObject.a is lowered to currentDepth and the
            // fields below are copied into the same instance again.
            if (currentDepth >= cachedObject.a) {
                return (CryptoMetadataEntity) cachedObject.b;
            } else {
                unmanagedObject = (CryptoMetadataEntity) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        }

        // The plain model is assignable to CryptoMetadataAccessor, so the copy runs through the
        // same getters and setters as the rest of the class; all twelve columns are copied, userId
        // included.
        CryptoMetadataAccessor unmanagedCopy = unmanagedObject;
        CryptoMetadataAccessor realmSource = (CryptoMetadataAccessor) realmObject;
        unmanagedCopy.setUserId(realmSource.getUserId());
        unmanagedCopy.setDeviceId(realmSource.getDeviceId());
        unmanagedCopy.setOlmAccountData(realmSource.getOlmAccountData());
        unmanagedCopy.setDeviceSyncToken(realmSource.getDeviceSyncToken());
        unmanagedCopy.setGlobalBlacklistUnverifiedDevices(realmSource.getGlobalBlacklistUnverifiedDevices());
        unmanagedCopy.setBackupVersion(realmSource.getBackupVersion());
        unmanagedCopy.setDeviceKeysSentToServer(realmSource.getDeviceKeysSentToServer());
        unmanagedCopy.setXSignMasterPrivateKey(realmSource.getXSignMasterPrivateKey());
        unmanagedCopy.setXSignUserPrivateKey(realmSource.getXSignUserPrivateKey());
        unmanagedCopy.setXSignSelfSignedPrivateKey(realmSource.getXSignSelfSignedPrivateKey());
        unmanagedCopy.setKeyBackupRecoveryKey(realmSource.getKeyBackupRecoveryKey());
        unmanagedCopy.setKeyBackupRecoveryKeyVersion(realmSource.getKeyBackupRecoveryKeyVersion());

        return unmanagedObject;
    }

    /**
     * Rewrites the fields of an existing row from newObject and returns realmObject, the proxy
     * copyOrUpdate built over that row. Every column goes into a fresh builder, userId included,
     * and the builder is finished with b() instead of the a() that copy uses; realmObject itself
     * is not read here.
     */
    public static CryptoMetadataEntity update(G realm, ColumnInfo columnInfo, CryptoMetadataEntity realmObject, CryptoMetadataEntity newObject, Map<O, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        CryptoMetadataAccessor realmObjectSource = (CryptoMetadataAccessor) newObject;
        Table table = realm.c(CryptoMetadataEntity.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndex, flags);
        builder.b(columnInfo.userIdIndex, realmObjectSource.getUserId());
        builder.b(columnInfo.deviceIdIndex, realmObjectSource.getDeviceId());
        builder.b(columnInfo.olmAccountDataIndex, realmObjectSource.getOlmAccountData());
        builder.b(columnInfo.deviceSyncTokenIndex, realmObjectSource.getDeviceSyncToken());
        builder.a(columnInfo.globalBlacklistUnverifiedDevicesIndex, realmObjectSource.getGlobalBlacklistUnverifiedDevices());
        builder.b(columnInfo.backupVersionIndex, realmObjectSource.getBackupVersion());
        builder.a(columnInfo.deviceKeysSentToServerIndex, realmObjectSource.getDeviceKeysSentToServer());
        builder.b(columnInfo.xSignMasterPrivateKeyIndex, realmObjectSource.getXSignMasterPrivateKey());
        builder.b(columnInfo.xSignUserPrivateKeyIndex, realmObjectSource.getXSignUserPrivateKey());
        builder.b(columnInfo.xSignSelfSignedPrivateKeyIndex, realmObjectSource.getXSignSelfSignedPrivateKey());
        builder.b(columnInfo.keyBackupRecoveryKeyIndex, realmObjectSource.getKeyBackupRecoveryKey());
        builder.b(columnInfo.keyBackupRecoveryKeyVersionIndex, realmObjectSource.getKeyBackupRecoveryKeyVersion());
        builder.b();
        return realmObject;
    }

    /**
     * Gives a fixed text when Q.d(this) is false, before any getter runs. Otherwise each column
     * appears as {name:value} in schema order, separated by commas, inside CryptoMetadataEntity =
     * proxy[ and ]; a null string shows as the text null. Example: userId "u1" with deviceId null
     * starts {userId:u1},{deviceId:null}.
     */
    @Override
    public String toString() {
        if (!Q.d(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("CryptoMetadataEntity = proxy[");
        stringBuilder.append("{userId:");
        stringBuilder.append(getUserId() != null ? getUserId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{deviceId:");
        stringBuilder.append(getDeviceId() != null ? getDeviceId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{olmAccountData:");
        stringBuilder.append(getOlmAccountData() != null ? getOlmAccountData() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{deviceSyncToken:");
        stringBuilder.append(getDeviceSyncToken() != null ? getDeviceSyncToken() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{globalBlacklistUnverifiedDevices:");
        stringBuilder.append(getGlobalBlacklistUnverifiedDevices());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{backupVersion:");
        stringBuilder.append(getBackupVersion() != null ? getBackupVersion() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{deviceKeysSentToServer:");
        stringBuilder.append(getDeviceKeysSentToServer());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{xSignMasterPrivateKey:");
        stringBuilder.append(getXSignMasterPrivateKey() != null ? getXSignMasterPrivateKey() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{xSignUserPrivateKey:");
        stringBuilder.append(getXSignUserPrivateKey() != null ? getXSignUserPrivateKey() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{xSignSelfSignedPrivateKey:");
        stringBuilder.append(getXSignSelfSignedPrivateKey() != null ? getXSignSelfSignedPrivateKey() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{keyBackupRecoveryKey:");
        stringBuilder.append(getKeyBackupRecoveryKey() != null ? getKeyBackupRecoveryKey() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{keyBackupRecoveryKeyVersion:");
        stringBuilder.append(getKeyBackupRecoveryKeyVersion() != null ? getKeyBackupRecoveryKeyVersion() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public B<?> H() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        String realmName = this.proxyState.c().getPath();
        String tableName = this.proxyState.d().getTable().d();
        long rowIndex = this.proxyState.d().getIndex();

        int result = 17;
        // A null path or table name adds 0 rather than throwing.
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        @SuppressWarnings("unchecked") CryptoMetadataEntityRealmProxy aCryptoMetadataEntity = (CryptoMetadataEntityRealmProxy)o;

        String path = this.proxyState.c().getPath();
        String otherPath = aCryptoMetadataEntity.proxyState.c().getPath();
        // Two null paths count as equal; one null and one non-null do not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = this.proxyState.d().getTable().d();
        String otherTableName = aCryptoMetadataEntity.proxyState.d().getTable().d();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (this.proxyState.d().getIndex() != aCryptoMetadataEntity.proxyState.d().getIndex()) return false;

        return true;
    }

}
