package org.matrix.android.sdk.api.session.identity

/**
 * A third-party id that the identity server knows, with the Matrix id it is bound to.
 */
data class FoundThreePid(val threePid: ThreePid, val matrixId: String)
