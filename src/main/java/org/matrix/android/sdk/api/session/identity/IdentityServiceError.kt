/*
 * Names the failures of identity-server operations as singleton Throwables, so each can be thrown
 * or handed on and told apart with is checks.
 */
package org.matrix.android.sdk.api.session.identity

/**
 * Errors of identity-server operations.
 */
sealed class IdentityServiceError : Throwable() {
    /**
     * One shared instance, so its stack trace is the one filled in when the object was first
     * created.
     */
    object OutdatedIdentityServer : IdentityServiceError()
    object OutdatedHomeServer : IdentityServiceError()
    object NoIdentityServerConfigured : IdentityServiceError()
    object TermsNotSignedException : IdentityServiceError()
    object BulkLookupSha256NotSupported : IdentityServiceError()
    object BindingError : IdentityServiceError()
    object NoCurrentBindingError : IdentityServiceError()
}
