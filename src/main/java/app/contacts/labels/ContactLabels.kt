/*
 * Converts contact field type keys for address, date, email, IM and phone to localized labels and
 * back, and picks icons for department beans. Each type function has three outcomes. When
 * convertToString is true, a known key gives its label. When it is false, a known label gives its
 * key. Null or empty input gives a generic field label, and any other input is returned unchanged.
 * createGroupChatDepartment builds a bean whose type is "group_chat", which departmentIcon maps to
 * the group chat icon.
 */
package app.contacts.labels

import ai.ralnerel.eachchat.android.base.bean.contacts.Department
import ai.ralnerel.eachchat.android.base.bean.contacts.IDisplayBean
import ai.ralnerel.eachchat.android.base.store.helper.bean.DepartmentBean

import android.content.Context

import app.binding.DrawableIds
import app.resources.IconIds
import app.binding.StringIds

/**
 * The type label functions map a stored type key to its display text when [convertToString]
 * is true, and a display text back to its key otherwise.
 */
object ContactLabels {

    @JvmStatic
    fun departmentIcon(department: IDisplayBean): Int {
        // The cast and null checks send any bean that is not a DepartmentBean, or has no
        // department or type, to the generic department drawable.
        return when ((department as? DepartmentBean)?.department?.departmentType) {
            "group_chat" -> IconIds.ic_contacts_group_chat
            "company" -> DrawableIds.icon_contacts_company
            "root" -> IconIds.ic_contacts_org
            else -> DrawableIds.icon_contacts_department
        }
    }

    @JvmStatic
    fun createGroupChatDepartment(): IDisplayBean {
        // One string serves as id, display name and type, and the type is what departmentIcon
        // matches on.
        val displayName = "group_chat"
        return DepartmentBean(Department().also {
            it.id = displayName; it.displayName = displayName; it.departmentType = displayName
        })
    }

    @JvmStatic
    fun getAddressTypeLabel(context: Context, type: String?, convertToString: Boolean = false): String? {
        if (convertToString) {
            // The forward lookup upper-cases the key, so "work" yields the work_phone label, while
            // the reverse lookup compares the label exactly.
            when (type?.uppercase()) {
                "HOME" -> return context.getString(StringIds.home_phone)
                "WORK" -> return context.getString(StringIds.work_phone)
                "OTHER" -> return context.getString(StringIds.other)
            }
        } else when (type) {
            // Labels are read from resources on each call, so a label saved under another locale
            // matches nothing and is returned as it is.
            context.getString(StringIds.home_phone) -> return "HOME"
            context.getString(StringIds.work_phone) -> return "WORK"
            context.getString(StringIds.other) -> return "OTHER"
        }
        // Reached only when no branch returned, in either direction.
        if (type.isNullOrEmpty()) {
            return context.getString(StringIds.address)
        }
        return type
    }

    @JvmStatic
    fun getDateTypeLabel(context: Context, type: String?, convertToString: Boolean = false): String? {
        if (convertToString) {
            // For example, "bday" gives the birth_day label, while an unmatched non-empty type
            // such as a custom label passes through unchanged in both directions.
            when (type?.uppercase()) {
                "BDAY" -> return context.getString(StringIds.birth_day)
                "ANNIVERSARY" -> return context.getString(StringIds.anniversary)
                "OTHER" -> return context.getString(StringIds.other)
            }
        } else when (type) {
            context.getString(StringIds.birth_day) -> return "BDAY"
            context.getString(StringIds.anniversary) -> return "ANNIVERSARY"
            context.getString(StringIds.other) -> return "OTHER"
        }
        if (type.isNullOrEmpty()) {
            return context.getString(StringIds.key_date)
        }
        return type
    }

    @JvmStatic
    fun getEmailTypeLabel(context: Context, type: String?, convertToString: Boolean = false): String? {
        if (convertToString) {
            // Email uses the plain home and work strings, not the phone variants that address
            // labels use.
            when (type?.uppercase()) {
                "HOME" -> return context.getString(StringIds.home)
                "WORK" -> return context.getString(StringIds.work)
                "OTHER" -> return context.getString(StringIds.other)
            }
        } else when (type) {
            context.getString(StringIds.home) -> return "HOME"
            context.getString(StringIds.work) -> return "WORK"
            context.getString(StringIds.other) -> return "OTHER"
        }
        if (type.isNullOrEmpty()) {
            return context.getString(StringIds.e_mail)
        }
        return type
    }

    @JvmStatic
    fun getImTypeLabel(context: Context, type: String?, convertToString: Boolean = false): String? {
        if (convertToString) {
            // Keys are compared without upper-casing, so "Telegram" is not matched and is returned
            // unchanged, while an empty key maps to the communication_tool label.
            when (type) {
                "telegram" -> return context.getString(StringIds.telegram)
                "whatsapp" -> return context.getString(StringIds.whatsapp)
                "teams" -> return context.getString(StringIds.teams)
                "messenger" -> return context.getString(StringIds.messenger)
                "facebook" -> return context.getString(StringIds.facebook)
                "skype" -> return context.getString(StringIds.skype)
                "qq" -> return context.getString(StringIds.qq)
                "wechat" -> return context.getString(StringIds.wechat)
                "" -> return context.getString(StringIds.communication_tool)
            }
        } else when (type) {
            context.getString(StringIds.telegram) -> return "telegram"
            context.getString(StringIds.whatsapp) -> return "whatsapp"
            context.getString(StringIds.teams) -> return "teams"
            context.getString(StringIds.messenger) -> return "messenger"
            context.getString(StringIds.facebook) -> return "facebook"
            context.getString(StringIds.skype) -> return "skype"
            context.getString(StringIds.qq) -> return "qq"
            context.getString(StringIds.wechat) -> return "wechat"
            // This is the reverse of the empty-key case, so an unnamed tool round-trips to "".
            context.getString(StringIds.communication_tool) -> return ""
        }
        // Reached with null in either direction, or with "" when converting back, and both give
        // the communication_tool label.
        if (type.isNullOrEmpty()) {
            return context.getString(StringIds.communication_tool)
        }
        return type
    }

    @JvmStatic
    fun getPhoneTypeLabel(context: Context, type: String?, convertToString: Boolean = false): String? {
        if (convertToString) {
            // CELL and MOBILE share one label and the reverse lookup yields CELL, so MOBILE comes
            // back as CELL.
            when (type?.uppercase()) {
                "HOME" -> return context.getString(StringIds.home_phone)
                "WORK" -> return context.getString(StringIds.work_phone)
                "CELL", "MOBILE" -> return context.getString(StringIds.cell_phone)
                "OTHER" -> return context.getString(StringIds.other)
            }
        } else when (type) {
            context.getString(StringIds.home_phone) -> return "HOME"
            context.getString(StringIds.work_phone) -> return "WORK"
            context.getString(StringIds.cell_phone) -> return "CELL"
            context.getString(StringIds.other) -> return "OTHER"
        }
        if (type.isNullOrEmpty()) {
            // Null or empty phone types fall back to the tele_phone label.
            return context.getString(StringIds.tele_phone)
        }
        return type
    }
}
