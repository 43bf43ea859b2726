/*
 * Stores the signed-in session's credentials and servers in a private SharedPreferences file, so
 * get can rebuild SessionParams after a restart. save writes the values and delete wipes them.
 */
package org.matrix.android.sdk.internal.auth

import android.content.Context
import android.net.Uri
import org.matrix.android.sdk.api.auth.data.Credentials
import org.matrix.android.sdk.api.auth.data.HomeServerConnectionConfig
import org.matrix.android.sdk.api.auth.data.SessionParams
import org.matrix.android.sdk.internal.di.MoshiProvider

/**
 * Keeps the signed-in session (credentials and servers) in SharedPreferences, so that a restart restores it.
 */
class SessionParamsStore(context: Context) {

    private val prefs = context.getSharedPreferences("matrix_sdk_session", Context.MODE_PRIVATE)

    fun get(): SessionParams? {
        // Returns null unless both credentials and home server were saved and the credentials
        // parse; a missing token_valid reads as valid.
        val credentialsJson = prefs.getString(KEY_CREDENTIALS, null) ?: return null
        val hs = prefs.getString(KEY_HOME_SERVER, null) ?: return null
        val credentials = MoshiProvider.providesMoshi().adapter(Credentials::class.java).fromJson(credentialsJson) ?: return null
        val config = HomeServerConnectionConfig(Uri.parse(hs), prefs.getString(KEY_IDENTITY_SERVER, null)?.let { Uri.parse(it) })
        return SessionParams(credentials, config, prefs.getBoolean(KEY_TOKEN_VALID, true))
    }

    fun save(params: SessionParams) {
        // Committed synchronously, so a following get sees the values; a null identity server
        // removes its key.
        prefs.edit()
                .putString(KEY_CREDENTIALS, MoshiProvider.providesMoshi().adapter(Credentials::class.java).toJson(params.credentials))
                .putString(KEY_HOME_SERVER, params.homeServerUrl)
                .putString(KEY_IDENTITY_SERVER, params.identityServerUrl)
                .putBoolean(KEY_TOKEN_VALID, params.isTokenValid)
                .commit()
    }

    /**
     * Changes only the identity server; null removes it.
     */
    fun setIdentityServer(url: String?) {
        prefs.edit().putString(KEY_IDENTITY_SERVER, url).commit()
    }

    fun delete() {
        // Clears the whole file, not just the four keys below.
        prefs.edit().clear().commit()
    }

    private companion object {
        const val KEY_CREDENTIALS = "credentials"
        const val KEY_HOME_SERVER = "home_server"
        const val KEY_IDENTITY_SERVER = "identity_server"
        const val KEY_TOKEN_VALID = "token_valid"
    }
}
