/*
 * Sends JSON requests to a homeserver and turns each reply into a map or a typed Failure. The verb
 * helpers get, post, put and delete all go through call, which builds the URL with url and encodes
 * the body. It then hands the request to execute, which adds the bearer token when one is set,
 * runs the request synchronously and parses the reply. accessToken is volatile, so a token set on
 * one thread is used by the next request on another. Every instance shares one OkHttp client from
 * the companion.
 */
package org.matrix.android.sdk.internal.network

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.matrix.android.sdk.api.auth.registration.RegistrationFlowResponse
import org.matrix.android.sdk.api.failure.Failure
import org.matrix.android.sdk.api.failure.MatrixError
import org.matrix.android.sdk.internal.di.MoshiProvider
import java.io.IOException
import java.util.concurrent.TimeUnit

/**
 * JSON over HTTP to a homeserver (client-server API r0, media r0) with the session's access token.
 */
class MatrixHttpClient(baseUrl: String, @Volatile var accessToken: String? = null) {

    val baseUrl: String = baseUrl.trimEnd('/')

    /**
     * The companion's shared client; execute derives a copy only when a call timeout is given.
     */
    val okHttp: OkHttpClient = sharedClient

    fun get(path: String, query: Map<String, String?> = emptyMap()): Map<String, Any?> =
            call("GET", path, query, null)

    fun post(path: String, body: Any? = emptyMap<String, Any>(), query: Map<String, String?> = emptyMap()): Map<String, Any?> =
            call("POST", path, query, body)

    fun put(path: String, body: Any? = emptyMap<String, Any>()): Map<String, Any?> = call("PUT", path, emptyMap(), body)

    fun delete(path: String, body: Any? = null): Map<String, Any?> = call("DELETE", path, emptyMap(), body)

    /** A client-server API path: /_matrix/client/r0 + path. */
    fun client(path: String) = "/_matrix/client/r0$path"

    /**
     * Null values are dropped, not sent empty: {since=null, limit=10} gives "?limit=10", and an
     * empty or all-null map adds no '?'. Keys and values are percent-encoded with enc.
     */
    fun url(path: String, query: Map<String, String?> = emptyMap()): String {
        val q = query.filterValues { it != null }
                .map { (k, v) -> enc(k) + "=" + enc(v!!) }
                .joinToString("&")
        return baseUrl + path + if (q.isEmpty()) "" else "?$q"
    }

    /**
     * OkHttp refuses POST and PUT without a body, so a null body becomes "{}" for them and stays
     * absent for GET and DELETE. A RequestBody is sent as given, and anything else is written by
     * MoshiProvider.toJson with nulls kept.
     */
    fun call(method: String, path: String, query: Map<String, String?>, body: Any?): Map<String, Any?> {
        val requestBody: RequestBody? = when (body) {
            null -> if (method == "POST" || method == "PUT") "{}".toRequestBody(JSON) else null
            is RequestBody -> body
            else -> MoshiProvider.toJson(body).toRequestBody(JSON)
        }
        // A null timeout keeps the shared client's 60-second read timeout.
        return execute(Request.Builder().url(url(path, query)).method(method, requestBody), callTimeoutSeconds = null)
    }

    /**
     * Blocks the calling thread until the reply arrives. Transport errors become
     * Failure.NetworkConnection, a 2xx reply with a blank body becomes an empty map, and any other
     * status goes through toFailure.
     */
    fun execute(builder: Request.Builder, callTimeoutSeconds: Long?): Map<String, Any?> {
        accessToken?.let { builder.header("Authorization", "Bearer $it") }
        // newBuilder shares the shared client's connection pool and changes only the read timeout,
        // for requests the server may hold longer than 60 seconds.
        val client = callTimeoutSeconds?.let { okHttp.newBuilder().readTimeout(it, TimeUnit.SECONDS).build() } ?: okHttp
        val response = try {
            client.newCall(builder.build()).execute()
        } catch (e: IOException) {
            throw Failure.NetworkConnection(e)
        }
        response.use {
            // The body is read before the status is checked because both branches need the text;
            // use closes the response either way.
            val text = it.body?.string().orEmpty()
            if (it.isSuccessful) {
                return if (text.isBlank()) emptyMap() else MoshiProvider.parseMap(text)
            }
            throw toFailure(it.code, text)
        }
    }

    companion object {
        val JSON = "application/json; charset=utf-8".toMediaType()

        private val sharedClient: OkHttpClient = OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .build()

        /**
         * URLEncoder does form encoding, which turns spaces into '+'. Replacing '+' gives "a%20b"
         * for "a b", as path segments need. A literal '+' in the input was already encoded as %2B,
         * so the replace leaves it alone.
         */
        fun enc(s: String): String = java.net.URLEncoder.encode(s, "UTF-8").replace("+", "%20")

        /**
         * Unparseable text gives OtherServerError with the raw text. A map with errcode gives
         * ServerError: {"errcode":"M_LIMIT_EXCEEDED","retry_after_ms":2000.0} yields retry 2000.
         * Numbers arrive as Double, hence Number.toLong, and a missing error message becomes "".
         */
        fun toFailure(code: Int, text: String): Failure {
            val map = runCatching { MoshiProvider.parseMap(text) }.getOrNull()
            // A 401 with flows asks for (more) authentication; with an errcode too, the stage just tried failed.
            if (code == 401 && map != null && map["flows"] != null && map["errcode"] == null) {
                // fromJsonValue converts the already-parsed map, so the text is not parsed twice.
                val flows = MoshiProvider.providesMoshi().adapter(RegistrationFlowResponse::class.java).fromJsonValue(map)
                if (flows != null) return Failure.RegistrationFlowError(flows)
            }
            val errcode = map?.get("errcode") as? String
            return if (errcode != null) {
                Failure.ServerError(MatrixError(errcode, map?.get("error") as? String ?: "", (map?.get("retry_after_ms") as? Number)?.toLong()), code)
            } else {
                Failure.OtherServerError(text, code)
            }
        }
    }
}
