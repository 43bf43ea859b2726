/*
 * An EventBus message carrying one room id, which the shown senders post on deselection.
 */
package app.forward

class RoomSelectionEvent(val roomId: String)
