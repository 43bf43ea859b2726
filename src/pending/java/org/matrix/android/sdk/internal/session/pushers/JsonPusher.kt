package org.matrix.android.sdk.internal.session.pushers

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.matrix.android.sdk.internal.di.SerializeNulls

/**
 * pushKey and appId have no default, so a read fails when either is absent or null. kind has no
 * default either, so an absent kind reads as null. append is false only when the key is absent; an
 * explicit JSON null gives null.
 */
@JsonClass(generateAdapter = true)
internal data class JsonPusher(

        /**
         * This is a unique identifier for this pusher.
         */
        @Json(name = "pushkey")
        val pushKey: String,

        /**
         * The kind of pusher. Serialized even when null.
         */
        @Json(name = "kind")
        @SerializeNulls
        val kind: String?,

        /**
         * A reverse-DNS style identifier for the application.
         */
        @Json(name = "app_id")
        val appId: String,

        /**
         * A string that will allow the user to identify what application owns this pusher.
         */
        @Json(name = "app_display_name")
        val appDisplayName: String? = null,

        /**
         * A string that will allow the user to identify what device owns this pusher.
         */
        @Json(name = "device_display_name")
        val deviceDisplayName: String? = null,

        /**
         * This string determines which set of device specific rules this pusher executes.
         */
        @Json(name = "profile_tag")
        val profileTag: String? = null,

        /**
         * The preferred language for receiving notifications (e.g. ‘en’ or ‘en-US’)
         */
        @Json(name = "lang")
        val lang: String? = null,

        /**
         * A dictionary of customisations made to the way this pusher behaves.
         */
        @Json(name = "data")
        val data: JsonPusherData? = null,

        /**
         * If true, the homeserver should add another pusher with the given
         * pushkey and App ID in addition to any others with different user IDs.
         * Otherwise, the homeserver must remove any other pushers with the same App ID
         * and pushkey for different users. The default is false.
         */
        @Json(name = "append")
        val append: Boolean? = false
)
