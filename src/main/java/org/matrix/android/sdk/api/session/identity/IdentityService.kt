package org.matrix.android.sdk.api.session.identity

import org.matrix.android.sdk.api.MatrixCallback
import org.matrix.android.sdk.api.util.Cancelable

/**
 * The identity server of the session: let others find me by e-mail or phone, and find others.
 */
interface IdentityService {

    fun getCurrentIdentityServerUrl(): String?

    /** Uses this identity server from now on (null: none). */
    fun setNewIdentityServer(url: String?, callback: MatrixCallback<String?>): Cancelable

    /** Starts binding (sharing) an address: the identity server sends a code or a link. */
    fun startBindThreePid(threePid: ThreePid, callback: MatrixCallback<Unit>): Cancelable

    fun cancelBindThreePid(threePid: ThreePid, callback: MatrixCallback<Unit>): Cancelable

    /** Asks the identity server to send the code again. */
    fun sendAgainValidationCode(threePid: ThreePid, callback: MatrixCallback<Unit>): Cancelable

    /** Finishes the binding after the link in the mail was followed. */
    fun finalizeBindThreePid(threePid: ThreePid, callback: MatrixCallback<Unit>): Cancelable

    /** Validates the address with the code received by SMS (finalizeBindThreePid then binds it). */
    fun submitValidationToken(threePid: ThreePid, code: String, callback: MatrixCallback<Unit>): Cancelable

    /** Stops sharing an address. */
    fun unbindThreePid(threePid: ThreePid, callback: MatrixCallback<Unit>): Cancelable

    /** Which of these addresses belong to Matrix users. */
    fun lookUp(threePids: List<ThreePid>, callback: MatrixCallback<List<FoundThreePid>>): Cancelable

    /** Whether each address is shared. */
    fun getShareStatus(threePids: List<ThreePid>, callback: MatrixCallback<Map<ThreePid, SharedState>>): Cancelable
}
