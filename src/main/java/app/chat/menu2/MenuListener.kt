/*
 * Callbacks for the room menu actions: mark read, set top, cancel top, delete.
 */
package app.chat.menu2

interface MenuListener {
    fun onMarkRead()
    fun onSetTop()
    fun onCancelTop()
    fun onDelete()
}
