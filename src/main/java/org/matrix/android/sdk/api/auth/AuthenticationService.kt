package org.matrix.android.sdk.api.auth

import org.matrix.android.sdk.api.MatrixCallback
import org.matrix.android.sdk.api.auth.data.Credentials
import org.matrix.android.sdk.api.auth.data.HomeServerConnectionConfig
import org.matrix.android.sdk.api.auth.data.LoginFlowResult
import org.matrix.android.sdk.api.auth.login.LoginWizard
import org.matrix.android.sdk.api.auth.wellknown.WellknownResult
import org.matrix.android.sdk.api.session.Session
import org.matrix.android.sdk.api.util.Cancelable

/**
 * Signs in to a homeserver and restores the stored session.
 */
interface AuthenticationService {

    /** Asks the homeserver which login types it offers; this also picks the server for the wizard. */
    fun getLoginFlow(homeServerConnectionConfig: HomeServerConnectionConfig, callback: MatrixCallback<LoginFlowResult>): Cancelable

    /** The wizard of the server chosen by the last getLoginFlow. */
    fun getLoginWizard(): LoginWizard

    fun cancelPendingLoginOrRegistration()

    /** Forgets the chosen server and any pending login. */
    fun reset()

    /** True when a session is stored. */
    fun isLoggedIn(): Boolean

    /** The stored session, opened (restored) on first use; null when signed out. */
    fun getSession(): Session?

    fun createSessionFromSso(homeServerConnectionConfig: HomeServerConnectionConfig,
                             credentials: Credentials,
                             callback: MatrixCallback<Session>): Cancelable

    fun getWellKnownData(matrixId: String,
                         homeServerConnectionConfig: HomeServerConnectionConfig?,
                         callback: MatrixCallback<WellknownResult>): Cancelable

    /** Password login without asking for the login flows first. */
    fun directAuthentication(homeServerConnectionConfig: HomeServerConnectionConfig,
                             matrixId: String,
                             password: String,
                             initialDeviceName: String,
                             callback: MatrixCallback<Session>): Cancelable
}
