/*
 * Groups sixteen Realm entity classes, covering devices, users, Olm sessions, key backup data,
 * cross-signing, trust levels and gossiping requests, into one schema that a Realm can be opened
 * with.
 */
package org.matrix.android.sdk.internal.crypto.store.db

import io.realm.annotations.RealmModule
import app.crypto.gossip.types.CrossSigningInfoEntity
import app.crypto.gossip.types.CryptoMetadataEntity
import app.crypto.gossip.types.CryptoRoomEntity
import app.crypto.gossip.types.DeviceInfoEntity
import app.crypto.gossip.types.GossipingEventEntity
import app.crypto.gossip.types.IncomingGossipingRequestEntity
import app.crypto.gossip.types.KeyInfoEntity
import app.crypto.gossip.types.KeysBackupDataEntity
import app.crypto.gossip.types.MyDeviceLastSeenInfoEntity
import app.crypto.gossip.types.OlmInboundGroupSessionEntity
import app.crypto.gossip.types.OlmSessionEntity
import app.crypto.gossip.types.OutgoingGossipingRequestEntity
import app.crypto.gossip.types.SharedSessionEntity
import app.crypto.gossip.types.TrustLevelEntity
import app.crypto.gossip.types.UserEntity
import app.crypto.gossip.types.WithHeldSessionEntity

/**
 * As a library module, its schema is exactly the listed classes. An entity left off this list is
 * not part of a Realm opened with this module.
 */
@RealmModule(library = true, classes = [
    CryptoMetadataEntity::class,
    CryptoRoomEntity::class,
    DeviceInfoEntity::class,
    KeysBackupDataEntity::class,
    OlmInboundGroupSessionEntity::class,
    OlmSessionEntity::class,
    UserEntity::class,
    KeyInfoEntity::class,
    CrossSigningInfoEntity::class,
    TrustLevelEntity::class,
    GossipingEventEntity::class,
    IncomingGossipingRequestEntity::class,
    OutgoingGossipingRequestEntity::class,
    MyDeviceLastSeenInfoEntity::class,
    WithHeldSessionEntity::class,
    SharedSessionEntity::class
])
/**
 * The class has no body because Realm reads only its annotation. Each new entity needs both its
 * import and an entry in the classes array, or a Realm opened with this module will not contain
 * it.
 */
internal class RealmCryptoStoreModule
