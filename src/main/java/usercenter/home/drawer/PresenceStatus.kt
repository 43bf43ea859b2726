/*
 * Plain value holder for a presence mode, status message and success flag.
 */
package usercenter.home.drawer

open class PresenceStatus(
  val mode: String,
  val status_message: String?,
  val presence: String?,
  val success: Boolean)
