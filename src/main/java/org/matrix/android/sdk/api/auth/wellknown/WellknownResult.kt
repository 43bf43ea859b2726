package org.matrix.android.sdk.api.auth.wellknown

import org.matrix.android.sdk.api.auth.data.WellKnown

/**
 * The outcome of the well-known lookup for a Matrix id's domain.
 */
sealed class WellknownResult {
    data class Prompt(val homeServerUrl: String, val identityServerUrl: String?, val wellKnown: WellKnown) : WellknownResult()
    object Ignore : WellknownResult()
    data class FailPrompt(val homeServerUrl: String?, val wellKnown: WellKnown?) : WellknownResult()
    object FailError : WellknownResult()
    object InvalidMatrixId : WellknownResult()
}
