/*
 * Event bundling a status change mode, message, presence and success flag.
 */
package ai.ralnerel.eachchat.android.usercenter.home

open class StatusChangeEvent(val mode:String, val status_message:String?, val presence:String?, val success:Boolean) {

}
