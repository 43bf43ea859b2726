/*
 * Binds RoomListDisplay items into the group chat item layout through RoomItemBinding, starting
 * from an empty list.
 */
package app.contact.group

import app.binding.ContactLayoutRes
import app.contact.binding.RoomItemBinding
import app.dialog.DataBindingAdapter

class GroupChatAdapter : DataBindingAdapter<RoomItemBinding, RoomListDisplay>(ContactLayoutRes.item_group_chat, emptyList(), false)
