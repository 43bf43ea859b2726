/*
 * Compile-time string constants: a default home server URL and two other fixed strings.
 */
package ai.ralnerel.eachchat.android

object Constant {
    const val EACH_CHAT_HOME_SERVER = "https://matrix.server.example/"
    const val HOME_SERVER_URL = "home_server_url"
    const val INITIAL_DEVICE_NAME = "Each Chat 2 Android"
}
