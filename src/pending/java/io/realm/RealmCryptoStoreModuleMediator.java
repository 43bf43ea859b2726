/*
 * Connects the Realm library to sixteen crypto-store model classes by sending most Class-keyed
 * requests on to the matching proxy class's static helpers. The dispatching methods first settle
 * which model class is meant. They take it from the argument, or they step from a managed proxy
 * instance up to its superclass. They then walk the same sixteen-branch equals chain and call that
 * proxy's schema, column-info, construction, copy, insert or detached-copy helper. The only state
 * kept here is the unmodifiable MODEL_CLASSES set; caches and contexts are passed in by the caller
 * or built per call.
 */
package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.crypto.gossip.types.CrossSigningInfoEntity;
import app.crypto.gossip.types.CryptoMetadataEntity;
import app.crypto.gossip.types.CryptoRoomEntity;
import app.crypto.gossip.types.DeviceInfoEntity;
import app.crypto.gossip.types.GossipingEventEntity;
import app.crypto.gossip.types.IncomingGossipingRequestEntity;
import app.crypto.gossip.types.KeyInfoEntity;
import app.crypto.gossip.types.KeysBackupDataEntity;
import app.crypto.gossip.types.MyDeviceLastSeenInfoEntity;
import app.crypto.gossip.types.OlmInboundGroupSessionEntity;
import app.crypto.gossip.types.OlmSessionEntity;
import app.crypto.gossip.types.OutgoingGossipingRequestEntity;
import app.crypto.gossip.types.SharedSessionEntity;
import app.crypto.gossip.types.TrustLevelEntity;
import app.crypto.gossip.types.UserEntity;
import app.crypto.gossip.types.WithHeldSessionEntity;

/**
 * The module annotation and the RealmProxyMediator base make this the single place where the
 * library looks up per-class behaviour. Adding a model class means adding a branch to every chain
 * below and an entry to MODEL_CLASSES and the schema map, or calls for that class fall through to
 * the missing-proxy exception.
 */
@RealmModule
public class RealmCryptoStoreModuleMediator extends RealmProxyMediator {

    /**
     * Built once when the class is initialised and never rebuilt, so every call to getModelClasses
     * returns this same instance.
     */
    public static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // Sixteen classes go in. With HashSet's default 0.75 load factor, a capacity of 16 means
        // the table grows once after the twelfth add, which only affects allocation and not the
        // contents.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>(16);
        modelClasses.add(OutgoingGossipingRequestEntity.class);
        modelClasses.add(IncomingGossipingRequestEntity.class);
        modelClasses.add(OlmSessionEntity.class);
        modelClasses.add(CrossSigningInfoEntity.class);
        modelClasses.add(GossipingEventEntity.class);
        modelClasses.add(CryptoRoomEntity.class);
        modelClasses.add(CryptoMetadataEntity.class);
        modelClasses.add(WithHeldSessionEntity.class);
        modelClasses.add(TrustLevelEntity.class);
        modelClasses.add(KeysBackupDataEntity.class);
        modelClasses.add(KeyInfoEntity.class);
        modelClasses.add(DeviceInfoEntity.class);
        modelClasses.add(OlmInboundGroupSessionEntity.class);
        modelClasses.add(SharedSessionEntity.class);
        modelClasses.add(UserEntity.class);
        modelClasses.add(MyDeviceLastSeenInfoEntity.class);
        // Only the unmodifiable wrapper is published, and the mutable set stays a local of the
        // static block, so no code outside this block can add or remove model classes after
        // initialisation.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Returns a fresh map on each call, with one entry per model class pairing it with the schema
     * description its proxy reports. The map holds the same sixteen keys as MODEL_CLASSES, and
     * keeping the two in step matters when a class is added.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // A new HashMap is allocated per call, so callers may modify the returned map without
        // affecting later calls or MODEL_CLASSES.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(16);
        infoMap.put(OutgoingGossipingRequestEntity.class, OutgoingGossipingRequestRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(IncomingGossipingRequestEntity.class, IncomingGossipingRequestEntityRealmProxy.createExpectedObjectSchemaInfo());
        infoMap.put(OlmSessionEntity.class, OlmSessionEntityRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(CrossSigningInfoEntity.class, CrossSigningInfoEntityRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(GossipingEventEntity.class, GossipingEventEntityRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(CryptoRoomEntity.class, CryptoRoomEntityRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(CryptoMetadataEntity.class, CryptoMetadataEntityRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(WithHeldSessionEntity.class, WithHeldSessionProxy.getExpectedObjectSchemaInfo());
        infoMap.put(TrustLevelEntity.class, TrustLevelEntityRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(KeysBackupDataEntity.class, KeysBackupDataEntityRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(KeyInfoEntity.class, KeyInfoEntityRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(DeviceInfoEntity.class, DeviceInfoEntityRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(OlmInboundGroupSessionEntity.class, OlmInboundGroupSessionEntityRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(SharedSessionEntity.class, SharedSessionEntityProxy.getExpectedObjectSchemaInfo());
        infoMap.put(UserEntity.class, UserEntityRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(MyDeviceLastSeenInfoEntity.class, MyDeviceLastSeenInfoEntityRealmProxy.getExpectedObjectSchemaInfo());
        return infoMap;
    }

    /**
     * Builds the column lookup for one class by handing the shared OsSchemaInfo to that class's
     * proxy. The proxy reads from it the column details it needs for that table.
     */
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // Runs before the equals chain, so any rejection checkClass makes happens before a proxy
        // is consulted. Classes that pass it but match no branch still reach the final throw.
        checkClass(clazz);

        // Branches compare with equals on the exact Class object, so a subclass of a model class
        // matches none of them and ends in the exception.
        if (clazz.equals(OutgoingGossipingRequestEntity.class)) {
            return OutgoingGossipingRequestRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(IncomingGossipingRequestEntity.class)) {
            return IncomingGossipingRequestEntityRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(OlmSessionEntity.class)) {
            return OlmSessionEntityRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(CrossSigningInfoEntity.class)) {
            return CrossSigningInfoEntityRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(GossipingEventEntity.class)) {
            return GossipingEventEntityRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(CryptoRoomEntity.class)) {
            return CryptoRoomEntityRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(CryptoMetadataEntity.class)) {
            return CryptoMetadataEntityRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(WithHeldSessionEntity.class)) {
            return WithHeldSessionProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(TrustLevelEntity.class)) {
            return TrustLevelEntityRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(KeysBackupDataEntity.class)) {
            return KeysBackupDataEntityRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(KeyInfoEntity.class)) {
            return KeyInfoEntityRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(DeviceInfoEntity.class)) {
            return DeviceInfoEntityRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(OlmInboundGroupSessionEntity.class)) {
            return OlmInboundGroupSessionEntityRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(SharedSessionEntity.class)) {
            return SharedSessionEntityProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(UserEntity.class)) {
            return UserEntityRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(MyDeviceLastSeenInfoEntity.class)) {
            return MyDeviceLastSeenInfoEntityRealmProxy.createColumnInfo(schemaInfo);
        } else {
            // Reached only for a class outside the sixteen listed, for example a model class
            // registered elsewhere but not added to this chain.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Maps a model class to a fixed name string. The names are literals, not taken from
     * clazz.getSimpleName(), so renaming a Java class leaves the returned string unchanged unless
     * the matching literal is edited too.
     */
    @Override
    public String getSimpleClassName(Class<? extends RealmModel> clazz) {
        // Same gatekeeping as in createColumnInfo: the inherited check runs before any branch is
        // chosen.
        checkClass(clazz);

        // Example: passing CryptoRoomEntity.class fails the first five comparisons and returns the
        // literal from the sixth branch, "CryptoRoomEntity".
        if (clazz.equals(OutgoingGossipingRequestEntity.class)) {
            return "OutgoingGossipingRequestEntity";
        } else if (clazz.equals(IncomingGossipingRequestEntity.class)) {
            return "IncomingGossipingRequestEntity";
        } else if (clazz.equals(OlmSessionEntity.class)) {
            return "OlmSessionEntity";
        } else if (clazz.equals(CrossSigningInfoEntity.class)) {
            return "CrossSigningInfoEntity";
        } else if (clazz.equals(GossipingEventEntity.class)) {
            return "GossipingEventEntity";
        } else if (clazz.equals(CryptoRoomEntity.class)) {
            return "CryptoRoomEntity";
        } else if (clazz.equals(CryptoMetadataEntity.class)) {
            return "CryptoMetadataEntity";
        } else if (clazz.equals(WithHeldSessionEntity.class)) {
            return "WithHeldSessionEntity";
        } else if (clazz.equals(TrustLevelEntity.class)) {
            return "TrustLevelEntity";
        } else if (clazz.equals(KeysBackupDataEntity.class)) {
            return "KeysBackupDataEntity";
        } else if (clazz.equals(KeyInfoEntity.class)) {
            return "KeyInfoEntity";
        } else if (clazz.equals(DeviceInfoEntity.class)) {
            return "DeviceInfoEntity";
        } else if (clazz.equals(OlmInboundGroupSessionEntity.class)) {
            return "OlmInboundGroupSessionEntity";
        } else if (clazz.equals(SharedSessionEntity.class)) {
            return "SharedSessionEntity";
        } else if (clazz.equals(UserEntity.class)) {
            return "UserEntity";
        } else if (clazz.equals(MyDeviceLastSeenInfoEntity.class)) {
            return "MyDeviceLastSeenInfoEntity";
        } else {
            // As in the other chains, an unlisted class produces the inherited missing-proxy
            // exception rather than a null name.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Creates an empty proxy object bound to an existing row. The proxy constructors take no
     * arguments, so the realm, row, column info, default-value flag and excluded fields are placed
     * in the shared object context first and cleared once construction is over.
     */
    @SuppressWarnings("cast")
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz,
                                                Object baseRealm,
                                                Row row,
                                                ColumnInfo columnInfo,
                                                boolean acceptDefaultValue,
                                                List<String> excludeFields) {
        // The context object comes from BaseRealm.objectContext and is filled and emptied within
        // this one call.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // The baseRealm parameter is typed Object, and this cast assumes callers pass a
            // BaseRealm. Any other type throws ClassCastException before a proxy is built, and the
            // finally block still clears the context.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // Checked after the context is set, not before, so a rejected class still leaves
            // through the finally block that clears the context.
            checkClass(clazz);

            // clazz.cast returns the proxy typed as the requested model class. This works only
            // because each proxy built here is assignable to the model class it is paired with in
            // this branch.
            if (clazz.equals(OutgoingGossipingRequestEntity.class)) {
                return clazz.cast(new OutgoingGossipingRequestRealmProxy());
            } else if (clazz.equals(IncomingGossipingRequestEntity.class)) {
                return clazz.cast(new IncomingGossipingRequestEntityRealmProxy());
            } else if (clazz.equals(OlmSessionEntity.class)) {
                return clazz.cast(new OlmSessionEntityRealmProxy());
            } else if (clazz.equals(CrossSigningInfoEntity.class)) {
                return clazz.cast(new CrossSigningInfoEntityRealmProxy());
            } else if (clazz.equals(GossipingEventEntity.class)) {
                return clazz.cast(new GossipingEventEntityRealmProxy());
            } else if (clazz.equals(CryptoRoomEntity.class)) {
                return clazz.cast(new CryptoRoomEntityRealmProxy());
            } else if (clazz.equals(CryptoMetadataEntity.class)) {
                return clazz.cast(new CryptoMetadataEntityRealmProxy());
            } else if (clazz.equals(WithHeldSessionEntity.class)) {
                return clazz.cast(new WithHeldSessionProxy());
            } else if (clazz.equals(TrustLevelEntity.class)) {
                return clazz.cast(new TrustLevelEntityRealmProxy());
            } else if (clazz.equals(KeysBackupDataEntity.class)) {
                return clazz.cast(new KeysBackupDataEntityRealmProxy());
            } else if (clazz.equals(KeyInfoEntity.class)) {
                return clazz.cast(new KeyInfoEntityRealmProxy());
            } else if (clazz.equals(DeviceInfoEntity.class)) {
                return clazz.cast(new DeviceInfoEntityRealmProxy());
            } else if (clazz.equals(OlmInboundGroupSessionEntity.class)) {
                return clazz.cast(new OlmInboundGroupSessionEntityRealmProxy());
            } else if (clazz.equals(SharedSessionEntity.class)) {
                return clazz.cast(new SharedSessionEntityProxy());
            } else if (clazz.equals(UserEntity.class)) {
                return clazz.cast(new UserEntityRealmProxy());
            } else if (clazz.equals(MyDeviceLastSeenInfoEntity.class)) {
                return clazz.cast(new MyDeviceLastSeenInfoEntityRealmProxy());
            } else {
                // The exception is thrown from inside the try, so the context is still cleared by
                // the finally block below.
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // Clearing in finally keeps the row and column info set for this call from staying in
            // the context after the method returns or throws. A later construction that skipped
            // set would otherwise see stale values.
            objectContext.clear();
        }
    }

    /**
     * Returns the shared unmodifiable set. Attempts to add or remove through it throw
     * UnsupportedOperationException.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

    /**
     * Copies a standalone object into the realm, or refreshes the existing copy when update is
     * true, through the proxy's copyOrUpdate. The class's column info is looked up from the
     * realm's schema each time, and the cache and import flags are passed down unchanged so nested
     * copies use the same map.
     */
    @SuppressWarnings("unchecked")
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A managed object is an instance of a proxy subclass of its model class, so its
        // superclass gives the model class. A standalone object is used as its own class. Example:
        // an OlmSessionEntityRealmProxy instance resolves to OlmSessionEntity.class, and a plain
        // new OlmSessionEntity() resolves directly to the same class.
        Class<E> clazz = (obj instanceof RealmObjectProxy) ? (Class<E>) obj.getClass().getSuperclass() : (Class<E>) obj.getClass();

        if (clazz.equals(OutgoingGossipingRequestEntity.class)) {
            // The schema returns a general ColumnInfo, and the downcast to the proxy's own
            // ColumnInfo type relies on the schema having produced it through createColumnInfo
            // above for this class.
            OutgoingGossipingRequestRealmProxy.ColumnInfo columnInfo = (OutgoingGossipingRequestRealmProxy.ColumnInfo) realm.getSchema().getColumnInfo(OutgoingGossipingRequestEntity.class);
            return clazz.cast(OutgoingGossipingRequestRealmProxy.copyOrUpdate(realm, columnInfo, (OutgoingGossipingRequestEntity) obj, update, cache, flags));
        } else if (clazz.equals(IncomingGossipingRequestEntity.class)) {
            IncomingGossipingRequestEntityRealmProxy.ColumnInfo columnInfo = (IncomingGossipingRequestEntityRealmProxy.ColumnInfo) realm.getSchema().getColumnInfo(IncomingGossipingRequestEntity.class);
            return clazz.cast(IncomingGossipingRequestEntityRealmProxy.copyOrUpdate(realm, columnInfo, (IncomingGossipingRequestEntity) obj, update, cache, flags));
        } else if (clazz.equals(OlmSessionEntity.class)) {
            OlmSessionEntityRealmProxy.ColumnInfo columnInfo = (OlmSessionEntityRealmProxy.ColumnInfo) realm.getSchema().getColumnInfo(OlmSessionEntity.class);
            return clazz.cast(OlmSessionEntityRealmProxy.copyOrUpdate(realm, columnInfo, (OlmSessionEntity) obj, update, cache, flags));
        } else if (clazz.equals(CrossSigningInfoEntity.class)) {
            CrossSigningInfoEntityRealmProxy.ColumnInfo columnInfo = (CrossSigningInfoEntityRealmProxy.ColumnInfo) realm.getSchema().getColumnInfo(CrossSigningInfoEntity.class);
            return clazz.cast(CrossSigningInfoEntityRealmProxy.copyOrUpdate(realm, columnInfo, (CrossSigningInfoEntity) obj, update, cache, flags));
        } else if (clazz.equals(GossipingEventEntity.class)) {
            GossipingEventEntityRealmProxy.ColumnInfo columnInfo = (GossipingEventEntityRealmProxy.ColumnInfo) realm.getSchema().getColumnInfo(GossipingEventEntity.class);
            return clazz.cast(GossipingEventEntityRealmProxy.copyOrUpdate(realm, columnInfo, (GossipingEventEntity) obj, update, cache, flags));
        } else if (clazz.equals(CryptoRoomEntity.class)) {
            CryptoRoomEntityRealmProxy.ColumnInfo columnInfo = (CryptoRoomEntityRealmProxy.ColumnInfo) realm.getSchema().getColumnInfo(CryptoRoomEntity.class);
            return clazz.cast(CryptoRoomEntityRealmProxy.copyOrUpdate(realm, columnInfo, (CryptoRoomEntity) obj, update, cache, flags));
        } else if (clazz.equals(CryptoMetadataEntity.class)) {
            CryptoMetadataEntityRealmProxy.ColumnInfo columnInfo = (CryptoMetadataEntityRealmProxy.ColumnInfo) realm.getSchema().getColumnInfo(CryptoMetadataEntity.class);
            return clazz.cast(CryptoMetadataEntityRealmProxy.copyOrUpdate(realm, columnInfo, (CryptoMetadataEntity) obj, update, cache, flags));
        } else if (clazz.equals(WithHeldSessionEntity.class)) {
            WithHeldSessionProxy.ColumnInfo columnInfo = (WithHeldSessionProxy.ColumnInfo) realm.getSchema().getColumnInfo(WithHeldSessionEntity.class);
            return clazz.cast(WithHeldSessionProxy.copyOrUpdate(realm, columnInfo, (WithHeldSessionEntity) obj, update, cache, flags));
        } else if (clazz.equals(TrustLevelEntity.class)) {
            TrustLevelEntityRealmProxy.ColumnInfo columnInfo = (TrustLevelEntityRealmProxy.ColumnInfo) realm.getSchema().getColumnInfo(TrustLevelEntity.class);
            return clazz.cast(TrustLevelEntityRealmProxy.copyOrUpdate(realm, columnInfo, (TrustLevelEntity) obj, update, cache, flags));
        } else if (clazz.equals(KeysBackupDataEntity.class)) {
            KeysBackupDataEntityRealmProxy.ColumnInfo columnInfo = (KeysBackupDataEntityRealmProxy.ColumnInfo) realm.getSchema().getColumnInfo(KeysBackupDataEntity.class);
            return clazz.cast(KeysBackupDataEntityRealmProxy.copyOrUpdate(realm, columnInfo, (KeysBackupDataEntity) obj, update, cache, flags));
        } else if (clazz.equals(KeyInfoEntity.class)) {
            KeyInfoEntityRealmProxy.ColumnInfo columnInfo = (KeyInfoEntityRealmProxy.ColumnInfo) realm.getSchema().getColumnInfo(KeyInfoEntity.class);
            return clazz.cast(KeyInfoEntityRealmProxy.copyOrUpdate(realm, columnInfo, (KeyInfoEntity) obj, update, cache, flags));
        } else if (clazz.equals(DeviceInfoEntity.class)) {
            DeviceInfoEntityRealmProxy.ColumnInfo columnInfo = (DeviceInfoEntityRealmProxy.ColumnInfo) realm.getSchema().getColumnInfo(DeviceInfoEntity.class);
            return clazz.cast(DeviceInfoEntityRealmProxy.copyOrUpdate(realm, columnInfo, (DeviceInfoEntity) obj, update, cache, flags));
        } else if (clazz.equals(OlmInboundGroupSessionEntity.class)) {
            OlmInboundGroupSessionEntityRealmProxy.ColumnInfo columnInfo = (OlmInboundGroupSessionEntityRealmProxy.ColumnInfo) realm.getSchema().getColumnInfo(OlmInboundGroupSessionEntity.class);
            return clazz.cast(OlmInboundGroupSessionEntityRealmProxy.copyOrUpdate(realm, columnInfo, (OlmInboundGroupSessionEntity) obj, update, cache, flags));
        } else if (clazz.equals(SharedSessionEntity.class)) {
            SharedSessionEntityProxy.ColumnInfo columnInfo = (SharedSessionEntityProxy.ColumnInfo) realm.getSchema().getColumnInfo(SharedSessionEntity.class);
            return clazz.cast(SharedSessionEntityProxy.copyOrUpdate(realm, columnInfo, (SharedSessionEntity) obj, update, cache, flags));
        } else if (clazz.equals(UserEntity.class)) {
            UserEntityRealmProxy.ColumnInfo columnInfo = (UserEntityRealmProxy.ColumnInfo) realm.getSchema().getColumnInfo(UserEntity.class);
            return clazz.cast(UserEntityRealmProxy.copyOrUpdate(realm, columnInfo, (UserEntity) obj, update, cache, flags));
        } else if (clazz.equals(MyDeviceLastSeenInfoEntity.class)) {
            MyDeviceLastSeenInfoEntityRealmProxy.ColumnInfo columnInfo = (MyDeviceLastSeenInfoEntityRealmProxy.ColumnInfo) realm.getSchema().getColumnInfo(MyDeviceLastSeenInfoEntity.class);
            return clazz.cast(MyDeviceLastSeenInfoEntityRealmProxy.copyOrUpdate(realm, columnInfo, (MyDeviceLastSeenInfoEntity) obj, update, cache, flags));
        } else {
            // No checkClass call precedes this chain, so an unlisted class is rejected only here.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Writes one object straight to its table through the proxy's insert. The cache maps objects
     * already written in this operation to a Long from the proxy, and the same map is passed on so
     * related objects can use it.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // Same proxy-to-model unwrapping as in copyOrUpdate. The unchecked cast is needed because
        // getSuperclass is typed as Class of any supertype.
        Class<? extends RealmModel> clazz = (object instanceof RealmObjectProxy) ? (Class<? extends RealmModel>) object.getClass().getSuperclass() : object.getClass();

        // The object is cast to the matched model type only after its class has been matched, so
        // these casts cannot fail for any of the sixteen classes.
        if (clazz.equals(OutgoingGossipingRequestEntity.class)) {
            OutgoingGossipingRequestRealmProxy.insert(realm, (OutgoingGossipingRequestEntity) object, cache);
        } else if (clazz.equals(IncomingGossipingRequestEntity.class)) {
            IncomingGossipingRequestEntityRealmProxy.insert(realm, (IncomingGossipingRequestEntity) object, cache);
        } else if (clazz.equals(OlmSessionEntity.class)) {
            OlmSessionEntityRealmProxy.insert(realm, (OlmSessionEntity) object, cache);
        } else if (clazz.equals(CrossSigningInfoEntity.class)) {
            CrossSigningInfoEntityRealmProxy.insert(realm, (CrossSigningInfoEntity) object, cache);
        } else if (clazz.equals(GossipingEventEntity.class)) {
            GossipingEventEntityRealmProxy.insert(realm, (GossipingEventEntity) object, cache);
        } else if (clazz.equals(CryptoRoomEntity.class)) {
            CryptoRoomEntityRealmProxy.insert(realm, (CryptoRoomEntity) object, cache);
        } else if (clazz.equals(CryptoMetadataEntity.class)) {
            CryptoMetadataEntityRealmProxy.insert(realm, (CryptoMetadataEntity) object, cache);
        } else if (clazz.equals(WithHeldSessionEntity.class)) {
            WithHeldSessionProxy.insert(realm, (WithHeldSessionEntity) object, cache);
        } else if (clazz.equals(TrustLevelEntity.class)) {
            TrustLevelEntityRealmProxy.insert(realm, (TrustLevelEntity) object, cache);
        } else if (clazz.equals(KeysBackupDataEntity.class)) {
            KeysBackupDataEntityRealmProxy.insert(realm, (KeysBackupDataEntity) object, cache);
        } else if (clazz.equals(KeyInfoEntity.class)) {
            KeyInfoEntityRealmProxy.insert(realm, (KeyInfoEntity) object, cache);
        } else if (clazz.equals(DeviceInfoEntity.class)) {
            DeviceInfoEntityRealmProxy.insert(realm, (DeviceInfoEntity) object, cache);
        } else if (clazz.equals(OlmInboundGroupSessionEntity.class)) {
            OlmInboundGroupSessionEntityRealmProxy.insert(realm, (OlmInboundGroupSessionEntity) object, cache);
        } else if (clazz.equals(SharedSessionEntity.class)) {
            SharedSessionEntityProxy.insert(realm, (SharedSessionEntity) object, cache);
        } else if (clazz.equals(UserEntity.class)) {
            UserEntityRealmProxy.insert(realm, (UserEntity) object, cache);
        } else if (clazz.equals(MyDeviceLastSeenInfoEntity.class)) {
            MyDeviceLastSeenInfoEntityRealmProxy.insert(realm, (MyDeviceLastSeenInfoEntity) object, cache);
        } else {
            // An object of an unlisted class, including a subclass of a listed model, ends here,
            // and nothing is written for it.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Works like insert above but calls each proxy's insertOrUpdate, and the same Long-valued
     * cache is threaded through.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void insertOrUpdate(Realm realm, RealmModel obj, Map<RealmModel, Long> cache) {
        // The class is resolved the same way as in the other write paths, so a managed proxy and a
        // standalone instance of the same model reach the same branch.
        Class<? extends RealmModel> clazz = (obj instanceof RealmObjectProxy) ? (Class<? extends RealmModel>) obj.getClass().getSuperclass() : obj.getClass();

        if (clazz.equals(OutgoingGossipingRequestEntity.class)) {
            OutgoingGossipingRequestRealmProxy.insertOrUpdate(realm, (OutgoingGossipingRequestEntity) obj, cache);
        } else if (clazz.equals(IncomingGossipingRequestEntity.class)) {
            IncomingGossipingRequestEntityRealmProxy.insertOrUpdate(realm, (IncomingGossipingRequestEntity) obj, cache);
        } else if (clazz.equals(OlmSessionEntity.class)) {
            OlmSessionEntityRealmProxy.insertOrUpdate(realm, (OlmSessionEntity) obj, cache);
        } else if (clazz.equals(CrossSigningInfoEntity.class)) {
            CrossSigningInfoEntityRealmProxy.insertOrUpdate(realm, (CrossSigningInfoEntity) obj, cache);
        } else if (clazz.equals(GossipingEventEntity.class)) {
            GossipingEventEntityRealmProxy.insertOrUpdate(realm, (GossipingEventEntity) obj, cache);
        } else if (clazz.equals(CryptoRoomEntity.class)) {
            CryptoRoomEntityRealmProxy.insertOrUpdate(realm, (CryptoRoomEntity) obj, cache);
        } else if (clazz.equals(CryptoMetadataEntity.class)) {
            CryptoMetadataEntityRealmProxy.insertOrUpdate(realm, (CryptoMetadataEntity) obj, cache);
        } else if (clazz.equals(WithHeldSessionEntity.class)) {
            WithHeldSessionProxy.insertOrUpdate(realm, (WithHeldSessionEntity) obj, cache);
        } else if (clazz.equals(TrustLevelEntity.class)) {
            TrustLevelEntityRealmProxy.insertOrUpdate(realm, (TrustLevelEntity) obj, cache);
        } else if (clazz.equals(KeysBackupDataEntity.class)) {
            KeysBackupDataEntityRealmProxy.insertOrUpdate(realm, (KeysBackupDataEntity) obj, cache);
        } else if (clazz.equals(KeyInfoEntity.class)) {
            KeyInfoEntityRealmProxy.insertOrUpdate(realm, (KeyInfoEntity) obj, cache);
        } else if (clazz.equals(DeviceInfoEntity.class)) {
            DeviceInfoEntityRealmProxy.insertOrUpdate(realm, (DeviceInfoEntity) obj, cache);
        } else if (clazz.equals(OlmInboundGroupSessionEntity.class)) {
            OlmInboundGroupSessionEntityRealmProxy.insertOrUpdate(realm, (OlmInboundGroupSessionEntity) obj, cache);
        } else if (clazz.equals(SharedSessionEntity.class)) {
            SharedSessionEntityProxy.insertOrUpdate(realm, (SharedSessionEntity) obj, cache);
        } else if (clazz.equals(UserEntity.class)) {
            UserEntityRealmProxy.insertOrUpdate(realm, (UserEntity) obj, cache);
        } else if (clazz.equals(MyDeviceLastSeenInfoEntity.class)) {
            MyDeviceLastSeenInfoEntityRealmProxy.insertOrUpdate(realm, (MyDeviceLastSeenInfoEntity) obj, cache);
        } else {
            // Unlisted classes are rejected here, and none of the proxies' write helpers runs for
            // them.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Writes a whole collection and takes the target class from its first element alone. Every
     * later element is assumed to belong to that same class, because nothing here checks them
     * before they are handed to that class's proxy.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        // One iterator serves both stages below: after the first next() it is already past the
        // first element, and that partly used iterator is what the proxy's list method receives.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        // The cache is sized to the collection, and one map is shared by the first-element write
        // and the bulk write, so both stages see the same entries.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        RealmModel object;
        // An empty collection skips everything: nothing is written and no exception is raised,
        // even though no class could be determined.
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            // Same unwrapping as in the single-object methods. Only this first element's class
            // decides which proxy handles the entire collection.
            Class<? extends RealmModel> clazz = (object instanceof RealmObjectProxy) ? (Class<? extends RealmModel>) object.getClass().getSuperclass() : object.getClass();

            // The first element is written on its own, the rest of the list is handed to the proxy in one call.
            if (clazz.equals(OutgoingGossipingRequestEntity.class)) {
                OutgoingGossipingRequestRealmProxy.insertOrUpdate(realm, (OutgoingGossipingRequestEntity) object, cache);
            } else if (clazz.equals(IncomingGossipingRequestEntity.class)) {
                IncomingGossipingRequestEntityRealmProxy.insertOrUpdate(realm, (IncomingGossipingRequestEntity) object, cache);
            } else if (clazz.equals(OlmSessionEntity.class)) {
                OlmSessionEntityRealmProxy.insertOrUpdate(realm, (OlmSessionEntity) object, cache);
            } else if (clazz.equals(CrossSigningInfoEntity.class)) {
                CrossSigningInfoEntityRealmProxy.insertOrUpdate(realm, (CrossSigningInfoEntity) object, cache);
            } else if (clazz.equals(GossipingEventEntity.class)) {
                GossipingEventEntityRealmProxy.insertOrUpdate(realm, (GossipingEventEntity) object, cache);
            } else if (clazz.equals(CryptoRoomEntity.class)) {
                CryptoRoomEntityRealmProxy.insertOrUpdate(realm, (CryptoRoomEntity) object, cache);
            } else if (clazz.equals(CryptoMetadataEntity.class)) {
                CryptoMetadataEntityRealmProxy.insertOrUpdate(realm, (CryptoMetadataEntity) object, cache);
            } else if (clazz.equals(WithHeldSessionEntity.class)) {
                WithHeldSessionProxy.insertOrUpdate(realm, (WithHeldSessionEntity) object, cache);
            } else if (clazz.equals(TrustLevelEntity.class)) {
                TrustLevelEntityRealmProxy.insertOrUpdate(realm, (TrustLevelEntity) object, cache);
            } else if (clazz.equals(KeysBackupDataEntity.class)) {
                KeysBackupDataEntityRealmProxy.insertOrUpdate(realm, (KeysBackupDataEntity) object, cache);
            } else if (clazz.equals(KeyInfoEntity.class)) {
                KeyInfoEntityRealmProxy.insertOrUpdate(realm, (KeyInfoEntity) object, cache);
            } else if (clazz.equals(DeviceInfoEntity.class)) {
                DeviceInfoEntityRealmProxy.insertOrUpdate(realm, (DeviceInfoEntity) object, cache);
            } else if (clazz.equals(OlmInboundGroupSessionEntity.class)) {
                OlmInboundGroupSessionEntityRealmProxy.insertOrUpdate(realm, (OlmInboundGroupSessionEntity) object, cache);
            } else if (clazz.equals(SharedSessionEntity.class)) {
                SharedSessionEntityProxy.insertOrUpdate(realm, (SharedSessionEntity) object, cache);
            } else if (clazz.equals(UserEntity.class)) {
                UserEntityRealmProxy.insertOrUpdate(realm, (UserEntity) object, cache);
            } else if (clazz.equals(MyDeviceLastSeenInfoEntity.class)) {
                MyDeviceLastSeenInfoEntityRealmProxy.insertOrUpdate(realm, (MyDeviceLastSeenInfoEntity) object, cache);
            } else {
                // A first element of an unlisted class throws here, before any remaining elements
                // are touched.
                throw getMissingProxyClassException(clazz);
            }

            // With a single-element collection the iterator is now exhausted, and the bulk stage
            // is skipped.
            if (iterator.hasNext()) {
                // This second chain repeats the class match instead of reusing the branch taken
                // above. Both chains must list the same classes in step, or a class could pass the
                // first and fail the second.
                if (clazz.equals(OutgoingGossipingRequestEntity.class)) {
                    OutgoingGossipingRequestRealmProxy.insertList(realm, (Iterator<OutgoingGossipingRequestEntity>) iterator, cache);
                } else if (clazz.equals(IncomingGossipingRequestEntity.class)) {
                    IncomingGossipingRequestEntityRealmProxy.insertList(realm, (Iterator<IncomingGossipingRequestEntity>) iterator, cache);
                } else if (clazz.equals(OlmSessionEntity.class)) {
                    OlmSessionEntityRealmProxy.insertList(realm, (Iterator<OlmSessionEntity>) iterator, cache);
                } else if (clazz.equals(CrossSigningInfoEntity.class)) {
                    CrossSigningInfoEntityRealmProxy.insertList(realm, (Iterator<CrossSigningInfoEntity>) iterator, cache);
                } else if (clazz.equals(GossipingEventEntity.class)) {
                    GossipingEventEntityRealmProxy.insertList(realm, (Iterator<GossipingEventEntity>) iterator, cache);
                } else if (clazz.equals(CryptoRoomEntity.class)) {
                    CryptoRoomEntityRealmProxy.insertList(realm, (Iterator<CryptoRoomEntity>) iterator, cache);
                } else if (clazz.equals(CryptoMetadataEntity.class)) {
                    CryptoMetadataEntityRealmProxy.insertList(realm, (Iterator<CryptoMetadataEntity>) iterator, cache);
                } else if (clazz.equals(WithHeldSessionEntity.class)) {
                    WithHeldSessionProxy.insertList(realm, (Iterator<WithHeldSessionEntity>) iterator, cache);
                } else if (clazz.equals(TrustLevelEntity.class)) {
                    TrustLevelEntityRealmProxy.insertList(realm, (Iterator<TrustLevelEntity>) iterator, cache);
                } else if (clazz.equals(KeysBackupDataEntity.class)) {
                    KeysBackupDataEntityRealmProxy.insertList(realm, (Iterator<KeysBackupDataEntity>) iterator, cache);
                } else if (clazz.equals(KeyInfoEntity.class)) {
                    KeyInfoEntityRealmProxy.insertList(realm, (Iterator<KeyInfoEntity>) iterator, cache);
                } else if (clazz.equals(DeviceInfoEntity.class)) {
                    DeviceInfoEntityRealmProxy.insertList(realm, (Iterator<DeviceInfoEntity>) iterator, cache);
                } else if (clazz.equals(OlmInboundGroupSessionEntity.class)) {
                    OlmInboundGroupSessionEntityRealmProxy.insertList(realm, (Iterator<OlmInboundGroupSessionEntity>) iterator, cache);
                } else if (clazz.equals(SharedSessionEntity.class)) {
                    // For SharedSessionEntity the remaining elements go to the proxy's insertAll.
                    SharedSessionEntityProxy.insertAll(realm, (Iterator<SharedSessionEntity>) iterator, cache);
                } else if (clazz.equals(UserEntity.class)) {
                    UserEntityRealmProxy.insertList(realm, (Iterator<UserEntity>) iterator, cache);
                } else if (clazz.equals(MyDeviceLastSeenInfoEntity.class)) {
                    MyDeviceLastSeenInfoEntityRealmProxy.insertList(realm, (Iterator<MyDeviceLastSeenInfoEntity>) iterator, cache);
                } else {
                    // This throw is reachable only if this chain and the one above stop matching
                    // the same class set.
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Makes a standalone copy of a managed object through the proxy's createDetachedCopy. It
     * starts at depth 0 and stops following links at maxDepth, and the cache of already-copied
     * objects is passed down unchanged.
     */
    @SuppressWarnings({"cast", "unchecked"})
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Unlike the other paths, this always takes the superclass, so realmObject is expected to
        // be a managed proxy. A standalone model object resolves to whatever class it extends, and
        // that matches a branch only if its parent is itself one of the listed classes.
        Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

        if (clazz.equals(OutgoingGossipingRequestEntity.class)) {
            // The literal 0 is the starting depth. Example: with maxDepth 1 the top object is
            // copied at depth 0, and objects it links to are copied at depth 1 before the limit is
            // reached.
            return clazz.cast(OutgoingGossipingRequestRealmProxy.createDetachedCopy((OutgoingGossipingRequestEntity) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(IncomingGossipingRequestEntity.class)) {
            return clazz.cast(IncomingGossipingRequestEntityRealmProxy.createDetachedCopy((IncomingGossipingRequestEntity) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(OlmSessionEntity.class)) {
            return clazz.cast(OlmSessionEntityRealmProxy.createDetachedCopy((OlmSessionEntity) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CrossSigningInfoEntity.class)) {
            return clazz.cast(CrossSigningInfoEntityRealmProxy.createDetachedCopy((CrossSigningInfoEntity) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(GossipingEventEntity.class)) {
            return clazz.cast(GossipingEventEntityRealmProxy.createDetachedCopy((GossipingEventEntity) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CryptoRoomEntity.class)) {
            return clazz.cast(CryptoRoomEntityRealmProxy.createDetachedCopy((CryptoRoomEntity) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CryptoMetadataEntity.class)) {
            return clazz.cast(CryptoMetadataEntityRealmProxy.createDetachedCopy((CryptoMetadataEntity) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(WithHeldSessionEntity.class)) {
            return clazz.cast(WithHeldSessionProxy.createDetachedCopy((WithHeldSessionEntity) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(TrustLevelEntity.class)) {
            return clazz.cast(TrustLevelEntityRealmProxy.createDetachedCopy((TrustLevelEntity) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(KeysBackupDataEntity.class)) {
            return clazz.cast(KeysBackupDataEntityRealmProxy.createDetachedCopy((KeysBackupDataEntity) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(KeyInfoEntity.class)) {
            return clazz.cast(KeyInfoEntityRealmProxy.createDetachedCopy((KeyInfoEntity) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(DeviceInfoEntity.class)) {
            return clazz.cast(DeviceInfoEntityRealmProxy.createDetachedCopy((DeviceInfoEntity) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(OlmInboundGroupSessionEntity.class)) {
            return clazz.cast(OlmInboundGroupSessionEntityRealmProxy.createDetachedCopy((OlmInboundGroupSessionEntity) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(SharedSessionEntity.class)) {
            return clazz.cast(SharedSessionEntityProxy.createDetachedCopy((SharedSessionEntity) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(UserEntity.class)) {
            return clazz.cast(UserEntityRealmProxy.createDetachedCopy((UserEntity) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MyDeviceLastSeenInfoEntity.class)) {
            return clazz.cast(MyDeviceLastSeenInfoEntityRealmProxy.createDetachedCopy((MyDeviceLastSeenInfoEntity) realmObject, 0, maxDepth, cache));
        } else {
            // An object whose superclass is not one of the sixteen, for instance a standalone
            // instance of a listed model, is rejected here instead of being returned uncopied.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * A constant answer that covers all sixteen classes alike; no class is checked on its own
     * here.
     */
    @Override
    public boolean supportsPrimaryKeys() {
        return true;
    }
}
