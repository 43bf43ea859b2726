/*
 * Two screen states, Idle and Search, which GroupChatStateObserver reacts to.
 */
package app.contact.group

sealed class ContactGroupState {

    object Idle : ContactGroupState()

    object Search : ContactGroupState()

}
