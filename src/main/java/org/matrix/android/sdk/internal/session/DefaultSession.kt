/*
 * Implements a Matrix session with synchronous requests through MatrixHttpClient and an in-memory
 * SessionStore. Account, profile, room and third-party-address operations run as tasks on the
 * TaskExecutor. Each calls the server inside its task, then updates the store and usually calls
 * notifyChanged. notifyChanged rebuilds summaries with RoomSummaryBuilder and posts them to the
 * LiveData observers hold, to room objects already handed out and to user LiveData. The sync token
 * and pending addresses live only in fields of this object, so clearCache and signOut reset them
 * directly.
 */
package org.matrix.android.sdk.internal.session

import android.content.Context
import android.net.Uri
import app.avatar.upload.UploadCallback
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import org.matrix.android.sdk.api.MatrixCallback
import org.matrix.android.sdk.api.auth.data.SessionParams
import org.matrix.android.sdk.api.failure.Failure
import org.matrix.android.sdk.api.failure.GlobalError
import org.matrix.android.sdk.api.failure.MatrixError
import org.matrix.android.sdk.api.session.Session
import org.matrix.android.sdk.api.session.call.TurnServerResponse
import org.matrix.android.sdk.api.session.content.ContentUrlResolver
import org.matrix.android.sdk.api.session.crypto.CryptoService
import org.matrix.android.sdk.api.session.events.model.Event
import org.matrix.android.sdk.api.session.events.model.EventType
import org.matrix.android.sdk.api.session.file.ContentDownloadStateTracker
import org.matrix.android.sdk.api.session.file.FileService
import org.matrix.android.sdk.api.session.identity.IdentityService
import org.matrix.android.sdk.api.session.identity.ThreePid
import org.matrix.android.sdk.api.session.identity.toMedium
import org.matrix.android.sdk.api.session.room.Room
import org.matrix.android.sdk.api.session.room.RoomSummaryQueryParams
import org.matrix.android.sdk.api.session.room.model.Membership
import org.matrix.android.sdk.api.session.room.model.RoomSummary
import org.matrix.android.sdk.api.session.room.model.create.CreateRoomParams
import org.matrix.android.sdk.api.session.room.model.roomdirectory.PublicRoomsParams
import org.matrix.android.sdk.api.session.room.model.roomdirectory.PublicRoomsResponse
import org.matrix.android.sdk.api.session.sync.FilterService
import org.matrix.android.sdk.api.session.sync.SyncState
import org.matrix.android.sdk.api.session.user.model.User
import org.matrix.android.sdk.api.util.Cancelable
import org.matrix.android.sdk.api.util.Optional
import org.matrix.android.sdk.api.pushrules.RuleSetKey
import org.matrix.android.sdk.api.pushrules.rest.PushRule
import org.matrix.android.sdk.api.pushrules.rest.RuleSet
import org.matrix.android.sdk.internal.auth.SessionParamsStore
import org.matrix.android.sdk.internal.di.MoshiProvider
import org.matrix.android.sdk.internal.network.MatrixHttpClient
import org.matrix.android.sdk.internal.session.content.DefaultContentUrlResolver
import org.matrix.android.sdk.internal.session.content.DefaultFileService
import org.matrix.android.sdk.internal.session.crypto.DefaultCryptoService
import org.matrix.android.sdk.internal.session.identity.DefaultIdentityService
import org.matrix.android.sdk.internal.session.room.DefaultRoom
import org.matrix.android.sdk.internal.session.room.RoomSummaryBuilder
import org.matrix.android.sdk.internal.session.sync.SyncThread
import org.matrix.android.sdk.internal.task.TaskExecutor
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * A session over HTTP: the sync loop fills the in-memory store, and rooms, summaries and users are read from it.
 */
class DefaultSession(
        val context: Context,
        override val sessionParams: SessionParams,
        private val paramsStore: SessionParamsStore,
        val taskExecutor: TaskExecutor,
        private val onSignedOut: () -> Unit
) : Session {

    /**
     * Sends the session's access token as a Bearer header on every request made through it.
     */
    val http = MatrixHttpClient(sessionParams.homeServerUrl, sessionParams.credentials.accessToken)
    val store = SessionStore()
    /**
     * Copy-on-write lists let one thread iterate while another adds or removes listeners or live
     * queries.
     */
    private val listeners = CopyOnWriteArrayList<Session.Listener>()
    /**
     * Holds one entry per summaries LiveData that has observers: its query and the LiveData
     * itself. notifyChanged posts each entry its own filtered list.
     */
    private val summariesLive = CopyOnWriteArrayList<Pair<RoomSummaryQueryParams, MutableLiveData<List<RoomSummary>>>>()
    /**
     * Created by the first getUserLive for an id and not removed in this class, so the same id
     * returns the same LiveData.
     */
    private val usersLive = ConcurrentHashMap<String, MutableLiveData<Optional<User>>>()
    /**
     * Cached so repeated getRoom calls return one DefaultRoom that notifyChanged can tell about
     * changes.
     */
    private val roomObjects = ConcurrentHashMap<String, DefaultRoom>()
    private val threePidsLive = MutableLiveData<List<ThreePid>>(emptyList())
    /**
     * Addresses awaiting validation, with the client secret and the sid returned by requestToken.
     * There is at most one entry per address, kept until finalizeAddingThreePid or
     * cancelAddingThreePid.
     */
    private val pendingThreePids = CopyOnWriteArrayList<PendingThreePid>()
    private val pendingThreePidsLive = MutableLiveData<List<ThreePid>>(emptyList())
    private val syncStateLive = MutableLiveData<SyncState>(SyncState.Idle)
    /** The last /sync's next_batch: kept in memory, as the store that it describes is (a new session syncs in full). */
    @Volatile private var syncToken: String? = null
    private val summaryBuilder = RoomSummaryBuilder(this)
    /**
     * Read and replaced under synchronized(this) in startSync and stopSync.
     */
    private var syncThread: SyncThread? = null
    /**
     * Volatile, so a preset set on one thread is seen by syncFilter on another.
     */
    @Volatile private var filterPreset = FilterService.FilterPreset.NoFilter

    private val contentUrlResolver = DefaultContentUrlResolver(sessionParams.homeServerUrl)
    /**
     * Lazy, so each service is built on first use and receives a fully constructed session.
     */
    private val fileService by lazy { DefaultFileService(this) }
    private val cryptoService by lazy { DefaultCryptoService(this) }
    private val identityService by lazy { DefaultIdentityService(this, paramsStore) }
    val callService by lazy { org.matrix.android.sdk.internal.session.call.DefaultCallSignalingService(this) }

    private data class PendingThreePid(val threePid: ThreePid, val clientSecret: String, val sid: String)

    override val sessionId: String = sessionParams.userId + "|" + (sessionParams.deviceId ?: "")

    override val myUserId: String = sessionParams.userId

    /**
     * Is false when no loop has been started or after stopSync has cleared it.
     */
    override val isSyncing: Boolean
        get() = syncThread?.isRunning == true

    /**
     * Does nothing; syncing begins only with startSync.
     */
    override fun open() = Unit

    /**
     * Only stops sync; the store and the token stay, so a later startSync continues from the saved
     * token.
     */
    override fun close() {
        stopSync()
    }

    /**
     * Synchronized, so two calls cannot start two loops. A running loop is kept, and a new one
     * starts from the last saved next_batch.
     */
    override fun startSync(fromForeground: Boolean) {
        synchronized(this) {
            if (syncThread?.isRunning == true) return
            syncThread = SyncThread(this, syncToken).also { it.start() }
        }
    }

    /**
     * Kills the loop and forgets it so a later startSync creates a fresh thread; it does nothing
     * when no loop exists.
     */
    override fun stopSync() {
        synchronized(this) {
            syncThread?.kill()
            syncThread = null
        }
    }

    /**
     * Only passes the flag to the running loop; SyncThread is built without it, so a loop started
     * later does not receive it.
     */
    override fun setForeground(foreground: Boolean) {
        syncThread?.foreground = foreground
    }

    /**
     * Sync stops first. Dropping the token then makes hasAlreadySynced false and makes the next
     * startSync begin without a token. notifyChanged with no room ids posts empty summary lists to
     * every active query.
     */
    override fun clearCache(callback: MatrixCallback<Unit>): Cancelable =
            taskExecutor.execute(callback) {
                stopSync()
                syncToken = null
                store.rooms.clear()
                store.users.clear()
                store.directChats = emptyMap()
                notifyChanged(emptyList())
            }

    /**
     * Becomes true once any batch saved a token, and false again after clearCache or signOut.
     */
    override fun hasAlreadySynced(): Boolean = syncToken != null

    override fun getSyncStateLive(): LiveData<SyncState> = syncStateLive

    override fun setFilterPreset(filterPreset: FilterService.FilterPreset) {
        this.filterPreset = filterPreset
    }

    /** The /sync filter of the chosen preset. */
    fun syncFilter(): String? = when (filterPreset) {
        // NoFilter returns null, meaning no filter. RiotFilter lazy-loads room members and asks
        // for no presence events, through an empty types list.
        FilterService.FilterPreset.NoFilter -> null
        FilterService.FilterPreset.RiotFilter ->
            """{"room":{"state":{"lazy_load_members":true}},"presence":{"types":[]}}"""
    }

    override fun addListener(listener: Session.Listener) {
        listeners.add(listener)
    }

    override fun removeListener(listener: Session.Listener) {
        listeners.remove(listener)
    }

    /** Called by the sync loop and the requests on an unknown token: the session is over. */
    fun onInvalidToken(softLogout: Boolean) {
        // postValue and postToMain let this run on any thread, while listeners hear of it on the
        // main thread.
        syncStateLive.postValue(SyncState.InvalidToken)
        taskExecutor.postToMain { listeners.forEach { it.onGlobalError(GlobalError.InvalidToken(softLogout)) } }
    }

    fun setSyncState(state: SyncState) = syncStateLive.postValue(state)

    /**
     * Saved after each batch, so a restarted loop and hasAlreadySynced see the latest token.
     */
    fun saveSyncToken(token: String) {
        syncToken = token
    }

    /** After each sync (and each local change): refresh the LiveData of summaries, rooms and users. */
    fun notifyChanged(roomIds: Collection<String>) {
        // Every room's summary is rebuilt on each call, whatever roomIds holds, so the cost grows
        // with the number of rooms. Rooms for which the builder gives null are left out.
        val all = store.rooms.keys.mapNotNull { summaryBuilder.build(it) }
        summariesLive.forEach { (query, live) -> live.postValue(all.filter { query.matches(it) }) }
        // Only rooms named in roomIds, and only those getRoom already handed out, get
        // onRoomChanged.
        roomIds.forEach { roomObjects[it]?.onRoomChanged() }
        // A user LiveData is reposted only while its user is in the store; after the store is
        // emptied it keeps its last value.
        usersLive.forEach { (id, live) -> store.users[id]?.let { live.postValue(Optional.from(it)) } }
    }

    fun roomSummary(roomId: String): RoomSummary? = summaryBuilder.build(roomId)

    // Services

    override fun contentUrlResolver(): ContentUrlResolver = contentUrlResolver

    override fun fileService(): FileService = fileService

    override fun contentDownloadProgressTracker(): ContentDownloadStateTracker = fileService

    override fun cryptoService(): CryptoService = cryptoService

    /**
     * Secure storage: the object Java-serialized under AES-GCM (its 12-byte IV first) with the alias's key. Android's
     * key store does not load here: the alias's key is made on first use and kept in the app's private preferences.
     */
    override fun <T> loadSecureSecret(inputStream: java.io.InputStream?, keyAlias: String): T? {
        // A null stream gives null before any key is read or made.
        val data = inputStream?.readBytes() ?: return null
        val keys = context.getSharedPreferences("matrix_sdk_secure_storage", Context.MODE_PRIVATE)
        // The key is kept as Base64 text. apply() writes a new key asynchronously, while the key
        // is used at once.
        val key = keys.getString(keyAlias, null) ?: java.util.Base64.getEncoder().encodeToString(javax.crypto.KeyGenerator.getInstance("AES")
                .apply { init(256) }.generateKey().encoded).also { keys.edit().putString(keyAlias, it).apply() }
        val cipher = javax.crypto.Cipher.getInstance("AES/GCM/NoPadding")
        // The first 12 bytes are the GCM IV and the tag is 128 bits. doFinal reads from byte 12,
        // so a 40-byte input holds 28 bytes of ciphertext and tag, of which 12 are plaintext. A
        // wrong key or altered data makes doFinal throw.
        cipher.init(javax.crypto.Cipher.DECRYPT_MODE, javax.crypto.spec.SecretKeySpec(java.util.Base64.getDecoder().decode(key), "AES"),
                javax.crypto.spec.GCMParameterSpec(128, data, 0, 12))
        @Suppress("UNCHECKED_CAST")
        return java.io.ObjectInputStream(cipher.doFinal(data, 12, data.size - 12).inputStream()).readObject() as T?
    }

    override fun identityService(): IdentityService = identityService

    // Rooms

    override fun getRoom(roomId: String): Room? {
        // A room unknown to the store gives null rather than an empty room object.
        if (!store.rooms.containsKey(roomId)) return null
        // Kotlin's getOrPut on a ConcurrentMap may build a DefaultRoom that loses a race, but it
        // returns the stored one, so callers share a single instance.
        return roomObjects.getOrPut(roomId) { DefaultRoom(this, roomId) }
    }

    override fun getRoomSummary(roomIdOrAlias: String): RoomSummary? {
        // An alias is matched only against canonical-alias state already in the store, with no
        // server lookup; an alias of a room not yet synced gives null. Anything not starting with
        // '#' is taken as a room id as is.
        val roomId = if (roomIdOrAlias.startsWith("#")) {
            store.rooms.values.firstOrNull { room ->
                room.stateEvent(EventType.STATE_ROOM_CANONICAL_ALIAS)?.content?.get("alias") == roomIdOrAlias
            }?.roomId
        } else roomIdOrAlias
        return roomId?.let { summaryBuilder.build(it) }
    }

    override fun getRoomSummaries(queryParams: RoomSummaryQueryParams): List<RoomSummary> =
            store.rooms.keys.mapNotNull { summaryBuilder.build(it) }.filter { queryParams.matches(it) }

    override fun getRoomSummariesLive(queryParams: RoomSummaryQueryParams): LiveData<List<RoomSummary>> {
        // The LiveData registers itself in summariesLive only while active, so notifyChanged
        // updates it only while it has observers. On becoming active it also posts a fresh list,
        // covering changes made while it was inactive.
        val live = object : MutableLiveData<List<RoomSummary>>(getRoomSummaries(queryParams)) {
            // The same Pair is used to add and to remove. addIfAbsent keeps repeated onActive
            // calls from adding it twice.
            private val entry = queryParams to this

            override fun onActive() {
                summariesLive.addIfAbsent(entry)
                postValue(getRoomSummaries(queryParams))
            }

            override fun onInactive() {
                summariesLive.remove(entry)
            }
        }
        return live
    }

    override fun createRoom(createRoomParams: CreateRoomParams, callback: MatrixCallback<String>): Cancelable =
            taskExecutor.execute(callback) {
                // Only the parameters that are set are sent, except invite, which always goes,
                // possibly as an empty list.
                val body = HashMap<String, Any?>()
                createRoomParams.visibility?.let { body["visibility"] = it }
                createRoomParams.roomAliasName?.let { body["room_alias_name"] = it }
                createRoomParams.name?.let { body["name"] = it }
                createRoomParams.topic?.let { body["topic"] = it }
                body["invite"] = createRoomParams.invitedUserIds.toList()
                createRoomParams.preset?.let { body["preset"] = it }
                createRoomParams.isDirect?.let { body["is_direct"] = it }
                // An algorithm becomes an initial state event of type
                // EventType.STATE_ROOM_ENCRYPTION with an empty state key, so the room is
                // encrypted from creation.
                createRoomParams.algorithm?.let {
                    body["initial_state"] = listOf(mapOf("type" to EventType.STATE_ROOM_ENCRYPTION, "state_key" to "",
                            "content" to mapOf("algorithm" to it)))
                }
                // A reply without a string room_id makes the cast throw, which fails the task.
                val roomId = http.post(http.client("/createRoom"), body)["room_id"] as String
                // Marked joined locally at once, so summaries include the room before a sync
                // brings its state.
                store.room(roomId).membership = Membership.JOIN
                // For a direct room, only the first invitee is recorded in m.direct.
                if (createRoomParams.isDirect == true && createRoomParams.invitedUserIds.isNotEmpty()) {
                    addDirectChat(createRoomParams.invitedUserIds.first(), roomId)
                }
                refreshRoom(roomId)
                roomId
            }

    /** Shows a room that was just created or joined; its state and events come with the next sync. */
    fun refreshRoom(roomId: String) {
        notifyChanged(listOf(roomId))
    }

    private fun addDirectChat(userId: String, roomId: String) {
        // Each list is copied, so store.directChats keeps its old value if the PUT throws. A room
        // is added once: {"@b":["!r1"]} with (@b, !r2) gives {"@b":["!r1","!r2"]}.
        val direct = store.directChats.mapValues { it.value.toMutableList() }.toMutableMap()
        direct.getOrPut(userId) { mutableListOf() }.apply { if (!contains(roomId)) add(roomId) }
        // Account data PUT replaces the whole m.direct map on the server.
        http.put(http.client("/user/${enc(myUserId)}/account_data/m.direct"), direct)
        store.directChats = direct
    }

    override fun joinRoom(roomIdOrAlias: String, reason: String?, viaServers: List<String>, callback: MatrixCallback<Unit>): Cancelable =
            taskExecutor.execute(callback) {
                // Only the first via server is sent, as server_name.
                val query = viaServers.firstOrNull()?.let { mapOf("server_name" to it) } ?: emptyMap()
                val reply = http.post(http.client("/join/${enc(roomIdOrAlias)}"), reason?.let { mapOf("reason" to it) } ?: emptyMap<String, Any>(), query)
                // Falls back to the argument when the reply carries no room_id.
                val roomId = reply["room_id"] as? String ?: roomIdOrAlias
                store.room(roomId).membership = Membership.JOIN
                notifyChanged(listOf(roomId))
            }

    /**
     * Returns the first room listed in m.direct for that user that the store shows as joined.
     * Invited or left rooms are skipped, and null means none.
     */
    override fun getExistingDirectRoomWithUser(otherUserId: String): String? =
            store.directChats[otherUserId]?.firstOrNull { store.rooms[it]?.membership == Membership.JOIN }

    override fun getPublicRooms(server: String?, publicRoomsParams: PublicRoomsParams, callback: MatrixCallback<PublicRoomsResponse>): Cancelable =
            taskExecutor.execute(callback) {
                val body = HashMap<String, Any?>()
                publicRoomsParams.limit?.let { body["limit"] = it }
                publicRoomsParams.since?.let { body["since"] = it }
                publicRoomsParams.filter?.let { body["filter"] = it }
                if (publicRoomsParams.includeAllNetworks) body["include_all_networks"] = true
                publicRoomsParams.thirdPartyInstanceId?.let { body["third_party_instance_id"] = it }
                // A null or empty server queries the user's own homeserver, with no server
                // parameter.
                val query = if (server.isNullOrEmpty()) emptyMap() else mapOf("server" to server)
                // The reply map goes through Moshi's adapter for the type, and !! makes a null
                // result fail the task.
                MoshiProvider.providesMoshi().adapter(PublicRoomsResponse::class.java)
                        .fromJsonValue(http.post(http.client("/publicRooms"), body, query))!!
            }

    // Users

    override fun getUser(userId: String): User? = store.users[userId]

    /**
     * The first value is built from the store's user for that id. getOrPut returns the stored
     * LiveData even if two callers race.
     */
    override fun getUserLive(userId: String): LiveData<Optional<User>> =
            usersLive.getOrPut(userId) { MutableLiveData(Optional.from(store.users[userId])) }

    /**
     * There is no callback; the result reaches callers only through the store and getUserLive.
     */
    override fun fetchUser(userId: String) {
        taskExecutor.runInBackground {
            val profile = http.get(http.client("/profile/${enc(userId)}"))
            // The stored user is replaced whole, so a missing displayname clears the old one.
            store.users[userId] = User(userId, profile["displayname"] as? String, profile["avatar_url"] as? String)
            usersLive[userId]?.postValue(Optional.from(store.users[userId]))
        }
    }

    override fun searchUsersDirectory(search: String, limit: Int, excludedUserIds: Set<String>, callback: MatrixCallback<List<User>>): Cancelable =
            taskExecutor.execute(callback) {
                // Excluded users are filtered after the server applied the limit, so fewer results
                // can come back: limit 10 with 3 excluded hits gives 7.
                val reply = http.post(http.client("/user_directory/search"), mapOf("search_term" to search, "limit" to limit))
                // Each result needs a string user_id, or the cast throws and the task fails.
                @Suppress("UNCHECKED_CAST")
                (reply["results"] as? List<Map<String, Any?>>).orEmpty()
                        .map { User(it["user_id"] as String, it["display_name"] as? String, it["avatar_url"] as? String) }
                        .filter { it.userId !in excludedUserIds }
            }

    override fun getProfile(userId: String, matrixCallback: MatrixCallback<Map<String, Any>>): Cancelable =
            taskExecutor.execute(matrixCallback) {
                // Null fields are dropped to fit Map<String, Any>. The stored user is updated
                // without calling notifyChanged.
                @Suppress("UNCHECKED_CAST")
                (http.get(http.client("/profile/${enc(userId)}")).filterValues { it != null } as Map<String, Any>).also {
                    store.users[userId] = User(userId, it["displayname"] as? String, it["avatar_url"] as? String)
                }
            }

    override fun setDisplayName(userId: String, newDisplayName: String, matrixCallback: MatrixCallback<Unit>): Cancelable =
            taskExecutor.execute(matrixCallback) {
                http.put(http.client("/profile/${enc(userId)}/displayname"), mapOf("displayname" to newDisplayName))
                // Only the name changes; the stored avatar is kept, and a user not yet stored
                // starts from User(userId).
                store.users[userId] = (store.users[userId] ?: User(userId)).copy(displayName = newDisplayName)
                notifyChanged(emptyList())
            }

    override fun updateAvatar(userId: String, newAvatarUri: Uri, fileName: String, matrixCallback: MatrixCallback<Unit>): Cancelable =
            taskExecutor.execute(matrixCallback) {
                // avatar_url is set only after upload returns a URL.
                val url = fileService.upload(newAvatarUri, fileName, null)
                http.put(http.client("/profile/${enc(userId)}/avatar_url"), mapOf("avatar_url" to url))
                store.users[userId] = (store.users[userId] ?: User(userId)).copy(avatarUrl = url)
                notifyChanged(emptyList())
            }

    override val homeServerUrl: String
        get() = sessionParams.homeServerUrl

    /**
     * Progress is reported once, as 100 just before onComplete, and a failure passes only its
     * message.
     */
    override fun uploadContent(homeServerUrl: String, uri: Uri, fileName: String, callback: UploadCallback): Cancelable =
            taskExecutor.execute(object : MatrixCallback<String> {
                override fun onSuccess(data: String) {
                    callback.onProgress(100)
                    callback.onComplete(data)
                }

                override fun onFailure(failure: Throwable) = callback.onFailure(failure.message)
            }) {
                // The caller passes this session's homeserver, whose media repository fileService uses.
                fileService.upload(uri, fileName, null)
            }

    /**
     * Only onSuccess is overridden, so done runs after the PUT and the local update succeed.
     */
    override fun setAvatar(url: String, localUri: String, done: () -> Unit): Cancelable =
            taskExecutor.execute(object : MatrixCallback<Unit> {
                override fun onSuccess(data: Unit) = done()
            }) {
                http.put(http.client("/profile/${enc(myUserId)}/avatar_url"), mapOf("avatar_url" to url))
                store.users[myUserId] = (store.users[myUserId] ?: User(myUserId)).copy(avatarUrl = url)
                notifyChanged(emptyList())
            }

    // Account

    override fun changePassword(password: String, newPassword: String, callback: MatrixCallback<Unit>): Cancelable =
            taskExecutor.execute(callback) {
                val path = http.client("/account/password")
                // The first POST goes without auth. A 401 with flows comes back as
                // RegistrationFlowError, and its session is reused in a second POST with password
                // auth. If the first POST succeeds, return@execute ends the task there.
                val session = try {
                    http.post(path, mapOf("new_password" to newPassword))
                    return@execute
                } catch (failure: Failure.RegistrationFlowError) {
                    failure.registrationFlowResponse.session
                }
                http.post(path, mapOf("new_password" to newPassword, "auth" to passwordAuth(session, password)))
            }

    /**
     * The user is sent both as a top-level user and as an m.id.user identifier; session may be
     * null.
     */
    fun passwordAuth(session: String?, password: String) = mapOf(
            "type" to "m.login.password", "session" to session, "user" to myUserId, "password" to password,
            "identifier" to mapOf("type" to "m.id.user", "user" to myUserId))

    override fun getThreePidsLive(refreshData: Boolean): LiveData<List<ThreePid>> {
        // The fetched list is posted later, so the returned LiveData first holds the previous
        // fetch, which starts empty.
        if (refreshData) refreshThreePids()
        return threePidsLive
    }

    private fun refreshThreePids() {
        taskExecutor.runInBackground {
            @Suppress("UNCHECKED_CAST")
            val list = (http.get(http.client("/account/3pid"))["threepids"] as? List<Map<String, Any?>>).orEmpty().mapNotNull {
                val address = it["address"] as? String ?: return@mapNotNull null
                if (it["medium"] == "email") ThreePid.Email(address) else ThreePid.Msisdn(address)
            }
            threePidsLive.postValue(list)
        }
    }

    override fun getPendingThreePids(): List<ThreePid> = pendingThreePids.map { it.threePid }

    override fun getPendingThreePidsLive(): LiveData<List<ThreePid>> = pendingThreePidsLive

    override fun addThreePid(threePid: ThreePid, callback: MatrixCallback<Unit>): Cancelable =
            taskExecutor.execute(callback) {
                // A fresh random secret for each request. The server ties it to the returned sid,
                // and both are needed to submit the code and to add the address.
                val clientSecret = UUID.randomUUID().toString()
                val reply = when (threePid) {
                    is ThreePid.Email -> http.post(http.client("/account/3pid/email/requestToken"),
                            mapOf("client_secret" to clientSecret, "email" to threePid.email, "send_attempt" to 1))
                    is ThreePid.Msisdn -> http.post(http.client("/account/3pid/msisdn/requestToken"),
                            mapOf("client_secret" to clientSecret, "country" to (threePid.countryCode ?: ""),
                                    "phone_number" to threePid.msisdn, "send_attempt" to 1))
                }
                // A new request for the same address replaces the older pending entry and its sid.
                pendingThreePids.removeAll { it.threePid == threePid }
                pendingThreePids.add(PendingThreePid(threePid, clientSecret, reply["sid"] as String))
                pendingThreePidsLive.postValue(getPendingThreePids())
            }

    override fun submitSmsCode(threePid: ThreePid.Msisdn, code: String, callback: MatrixCallback<Unit>): Cancelable =
            taskExecutor.execute(callback) {
                // Fails when no pending entry exists, because addThreePid was not called or the
                // address was already finalized or cancelled.
                val pending = pendingThreePids.firstOrNull { it.threePid == threePid } ?: throw IllegalStateException("No pending $threePid")
                val reply = http.post(http.client("/account/3pid/msisdn/submit_token"),
                        mapOf("sid" to pending.sid, "client_secret" to pending.clientSecret, "token" to code))
                // Only an explicit success:false is an error; a missing field counts as success.
                if (reply["success"] == false) throw Failure.SuccessError
            }

    override fun finalizeAddingThreePid(threePid: ThreePid, uiaSession: String?, accountPassword: String?, callback: MatrixCallback<Unit>): Cancelable =
            taskExecutor.execute(callback) {
                val pending = pendingThreePids.firstOrNull { it.threePid == threePid } ?: throw IllegalStateException("No pending $threePid")
                val body = HashMap<String, Any?>(mapOf("sid" to pending.sid, "client_secret" to pending.clientSecret))
                // Without a password no auth is sent. A 401 with flows then reaches the caller as
                // RegistrationFlowError, and the call can be repeated with uiaSession and a
                // password.
                if (accountPassword != null) body["auth"] = passwordAuth(uiaSession, accountPassword)
                http.post(http.client("/account/3pid/add"), body)
                // The entry is dropped only after the add succeeded, so a failed add can be
                // retried.
                pendingThreePids.remove(pending)
                pendingThreePidsLive.postValue(getPendingThreePids())
                refreshThreePids()
            }

    override fun cancelAddingThreePid(threePid: ThreePid, callback: MatrixCallback<Unit>): Cancelable =
            taskExecutor.execute(callback) {
                // Local only: nothing is sent to the server.
                pendingThreePids.removeAll { it.threePid == threePid }
                pendingThreePidsLive.postValue(getPendingThreePids())
            }

    override fun deleteThreePid(threePid: ThreePid, callback: MatrixCallback<Unit>): Cancelable =
            taskExecutor.execute(callback) {
                http.post(http.client("/account/3pid/delete"), mapOf("medium" to threePid.toMedium(), "address" to threePid.value))
                refreshThreePids()
            }

    /** The client secret and sid of an address being added, for the identity service. */
    fun pendingThreePidCredentials(threePid: ThreePid): Pair<String, String>? =
            pendingThreePids.firstOrNull { it.threePid == threePid }?.let { it.clientSecret to it.sid }

    /**
     * Gives an empty RuleSet until push rules have been fetched.
     */
    override fun getPushRules(): RuleSet = store.pushRules ?: RuleSet()

    override fun updatePushRuleActions(kind: RuleSetKey, oldPushRule: PushRule, newPushRule: PushRule, callback: MatrixCallback<Unit>): Cancelable =
            taskExecutor.execute(callback) {
                // Both calls use the new rule's id, percent-encoded, while the kind's value goes
                // into the path as is.
                val path = "/pushrules/global/${kind.value}/${enc(newPushRule.ruleId)}"
                // Actions first: a rule that reads as switched off already holds its new actions.
                if (oldPushRule.actions != newPushRule.actions) http.put(http.client("$path/actions"), mapOf("actions" to newPushRule.actions))
                if (oldPushRule.enabled != newPushRule.enabled) http.put(http.client("$path/enabled"), mapOf("enabled" to newPushRule.enabled))
            }

    /** Fetches the account's push rules (the sync loop does, once per start; m.push_rules account data follows). */
    fun refreshPushRules() {
        // Runs the request on the calling thread and replaces the stored rules with the converted
        // global set.
        store.pushRules = parsePushRules(http.get(http.client("/pushrules/"))["global"])
    }

    fun parsePushRules(global: Any?): RuleSet? = MoshiProvider.providesMoshi().adapter(RuleSet::class.java).fromJsonValue(global)

    override fun callSignalingService() = callService

    override fun getTurnServer(callback: MatrixCallback<TurnServerResponse>): Cancelable =
            taskExecutor.execute(callback) {
                // !! makes a null conversion fail the task.
                MoshiProvider.providesMoshi().adapter(TurnServerResponse::class.java).fromJsonValue(http.get(http.client("/voip/turnServer")))!!
            }

    override fun signOut(signOutFromHomeserver: Boolean, callback: MatrixCallback<Unit>): Cancelable =
            taskExecutor.execute(callback) {
                // Sync stops before logout, so no loop keeps polling with the token being revoked.
                stopSync()
                if (signOutFromHomeserver) {
                    try {
                        http.post(http.client("/logout"))
                    } catch (failure: Failure.ServerError) {
                        // An unknown-token error means the server no longer knows the session, so
                        // sign-out goes on locally. Any other error fails the task before the
                        // stored params are deleted.
                        if (failure.error.code != MatrixError.M_UNKNOWN_TOKEN) throw failure
                    }
                }
                paramsStore.delete()
                syncToken = null
                onSignedOut()
            }

    companion object {
        /**
         * Uses MatrixHttpClient's encoding, so spaces in path segments become %20.
         */
        fun enc(s: String) = MatrixHttpClient.enc(s)
    }
}
