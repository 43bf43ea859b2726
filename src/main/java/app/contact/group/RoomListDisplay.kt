/*
 * Holds one joined room as a list row for the IDisplayBean-based contact lists, with fixed type
 * and item-type codes and no count or secondary text.
 */
package app.contact.group

import ai.ralnerel.eachchat.android.base.bean.contacts.IDisplayBean
import app.glide.MxcUrlResolver

data class RoomListDisplay(
    val roomId: String,
    val title: CharSequence,
    val avatarUrl: String,
    val isEncrypted: Boolean,
    val sortIndex: Int = 0
) : IDisplayBean {
    override fun getId(): String = roomId

    override fun getType(): Int = 13

    override fun getCount(): Int = 0

    override fun getItemType(): Int {
        return 3
    }

    override fun getAvatar(): String? {
        return MxcUrlResolver.resolveMxc(avatarUrl)
    }

    /**
     * Converting to String drops any highlight spans the title carries.
     */
    override fun getMainContent(): String {
        return title.toString()
    }

    override fun getMinorContent(): Nothing? {
        return null
    }
}
