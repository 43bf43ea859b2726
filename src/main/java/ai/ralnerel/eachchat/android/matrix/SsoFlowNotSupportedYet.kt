package ai.ralnerel.eachchat.android.matrix

/** The server asks for an interactive-auth flow other than the password, which the app cannot follow. */
class SsoFlowNotSupportedYet : Throwable("The server asks for a sign-in flow other than the password")
