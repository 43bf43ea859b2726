package org.matrix.android.sdk.api.session.identity

/**
 * A third-party id of a user: an e-mail address or a phone number.
 */
sealed class ThreePid(open val value: String) {
    data class Email(val email: String) : ThreePid(email)
    data class Msisdn(val msisdn: String, val countryCode: String? = null) : ThreePid(msisdn)
}

/** The medium name of the client-server API ("email", "msisdn"). */
fun ThreePid.toMedium(): String = when (this) {
    is ThreePid.Email -> "email"
    is ThreePid.Msisdn -> "msisdn"
}
