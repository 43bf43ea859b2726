/*
 * Subclasses the vivo push receiver without overriding anything, so the SDK's base behavior
 * applies.
 */
package ai.ralnerel.eachchat.android.push.vivo

import com.vivo.push.sdk.OpenClientPushMessageReceiver

class PushMessageReceiverImpl : OpenClientPushMessageReceiver() {
}
