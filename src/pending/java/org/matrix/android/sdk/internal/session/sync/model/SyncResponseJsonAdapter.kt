/*
 * Converts SyncResponse to and from JSON, and is the entry point for a whole sync payload. It
 * builds one adapter per section from the Moshi instance, so nested sections such as "rooms" and
 * "to_device" go to their own adapters. fromJson reads keys in any order, skips unknown ones and
 * stores each known value. A bit mask records which keys appeared, and the cached reflective
 * default-argument constructor fills the rest with defaults. toJson writes all eight keys in
 * declaration order.
 */
package org.matrix.android.sdk.internal.session.sync.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import org.matrix.android.sdk.internal.session.sync.model.accountdata.UserAccountDataSync

class SyncResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SyncResponse>() {
    /**
     * selectName returns each key's position here (0 to 7) or -1; these positions, the when
     * branches and the mask bits all have to stay in step.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("account_data",
        "next_batch",
        "presence",
        "to_device",
        "rooms",
        "device_lists",
        "device_one_time_keys_count",
        "groups")

    /**
     * Each adapter is resolved once when this adapter is built, so every fromJson call reuses the
     * same instances.
     */
    private val accountDataAdapter: JsonAdapter<UserAccountDataSync> =
        moshi.adapter(UserAccountDataSync::class.java, kotlin.collections.emptySet(), "accountData")

    private val nextBatchAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, kotlin.collections.emptySet(), "nextBatch")

    private val presenceAdapter: JsonAdapter<PresenceSyncResponse> =
        moshi.adapter(PresenceSyncResponse::class.java, kotlin.collections.emptySet(), "presence")

    private val toDeviceAdapter: JsonAdapter<ToDeviceSyncResponse> =
        moshi.adapter(ToDeviceSyncResponse::class.java, kotlin.collections.emptySet(), "toDevice")

    private val roomsAdapter: JsonAdapter<RoomsSyncResponse> =
        moshi.adapter(RoomsSyncResponse::class.java, kotlin.collections.emptySet(), "rooms")

    private val deviceListsAdapter: JsonAdapter<DeviceListResponse> =
        moshi.adapter(DeviceListResponse::class.java, kotlin.collections.emptySet(), "deviceLists")

    private val deviceOneTimeKeysCountAdapter: JsonAdapter<DeviceOneTimeKeysCountSyncResponse> =
        moshi.adapter(DeviceOneTimeKeysCountSyncResponse::class.java,
            kotlin.collections.emptySet(), "deviceOneTimeKeysCount")

    private val groupsAdapter: JsonAdapter<GroupsSyncResponse> =
        moshi.adapter(GroupsSyncResponse::class.java, kotlin.collections.emptySet(), "groups")

    @Volatile
    private var constructorRef: Constructor<SyncResponse>? = null

    override fun toString(): String = "GeneratedJsonAdapter(" + "SyncResponse" + ')'

    override fun fromJson(reader: JsonReader): SyncResponse {
        var accountData: UserAccountDataSync? = null
        var nextBatch: String? = null
        var presence: PresenceSyncResponse? = null
        var toDevice: ToDeviceSyncResponse? = null
        var rooms: RoomsSyncResponse? = null
        var deviceLists: DeviceListResponse? = null
        var deviceOneTimeKeysCount: DeviceOneTimeKeysCountSyncResponse? = null
        var groups: GroupsSyncResponse? = null
        // Each field read clears its bit; set bits tell the constructor to use the default value
        var mask0: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their whole value, so newer payload
                    // keys do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // No null check is made on any section, so an explicit JSON null clears the
                    // bit and passes null in place of the default.
                    accountData = accountDataAdapter.fromJson(reader)
                    // Branch n clears bit n, where each constant is 2^32 - 1 - 2^n turned into an
                    // Int: bit 0 here, bit 7 for groups.
                    mask0 = mask0 and 4294967294.toInt()
                }
                1 -> {
                    // A repeated key overwrites the value read earlier.
                    nextBatch = nextBatchAdapter.fromJson(reader)
                    mask0 = mask0 and 4294967293.toInt()
                }
                2 -> {
                    presence = presenceAdapter.fromJson(reader)
                    mask0 = mask0 and 4294967291.toInt()
                }
                3 -> {
                    toDevice = toDeviceAdapter.fromJson(reader)
                    mask0 = mask0 and 4294967287.toInt()
                }
                4 -> {
                    rooms = roomsAdapter.fromJson(reader)
                    mask0 = mask0 and 4294967279.toInt()
                }
                5 -> {
                    deviceLists = deviceListsAdapter.fromJson(reader)
                    mask0 = mask0 and 4294967263.toInt()
                }
                6 -> {
                    deviceOneTimeKeysCount = deviceOneTimeKeysCountAdapter.fromJson(reader)
                    mask0 = mask0 and 4294967231.toInt()
                }
                7 -> {
                    groups = groupsAdapter.fromJson(reader)
                    mask0 = mask0 and 4294967167.toInt()
                }
            }
        }
        reader.endObject()
        // The lookup asks for the eight field types in declaration order, then the Int mask and
        // Kotlin's default-constructor marker.
        val localConstructor: Constructor<SyncResponse> = this.constructorRef ?:
        SyncResponse::class.java.getDeclaredConstructor(UserAccountDataSync::class.java,
            String::class.java,
            PresenceSyncResponse::class.java,
            ToDeviceSyncResponse::class.java,
            RoomsSyncResponse::class.java,
            DeviceListResponse::class.java,
            DeviceOneTimeKeysCountSyncResponse::class.java,
            GroupsSyncResponse::class.java,
            Integer.TYPE,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
        }
        // For a body with only "next_batch" and "rooms", mask0 = -1 - 2 - 16 = -19, so the other
        // six sections get their defaults and these two use the read values; an empty object
        // leaves mask0 at -1 and every field defaulted.
        return localConstructor.newInstance(accountData,
            nextBatch,
            presence,
            toDevice,
            rooms,
            deviceLists,
            deviceOneTimeKeysCount,
            groups,
            mask0,
            null)
    }

    override fun toJson(writer: JsonWriter, value: SyncResponse?) {
        if (value == null) {
            // A null top-level value is rejected outright; the nested sections below may be null
            // and are handed to their adapters as they are.
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are always written in the same fixed order, whatever order they had when the
        // payload was parsed.
        writer.beginObject()
        writer.name("account_data")
        accountDataAdapter.toJson(writer, value.accountData)
        writer.name("next_batch")
        nextBatchAdapter.toJson(writer, value.nextBatch)
        writer.name("presence")
        presenceAdapter.toJson(writer, value.presence)
        writer.name("to_device")
        toDeviceAdapter.toJson(writer, value.toDevice)
        writer.name("rooms")
        roomsAdapter.toJson(writer, value.rooms)
        writer.name("device_lists")
        deviceListsAdapter.toJson(writer, value.deviceLists)
        writer.name("device_one_time_keys_count")
        deviceOneTimeKeysCountAdapter.toJson(writer, value.deviceOneTimeKeysCount)
        writer.name("groups")
        groupsAdapter.toJson(writer, value.groups)
        writer.endObject()
    }
}
