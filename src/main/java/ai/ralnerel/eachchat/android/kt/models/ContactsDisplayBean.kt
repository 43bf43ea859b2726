package ai.ralnerel.eachchat.android.kt.models

import ai.ralnerel.eachchat.android.base.bean.contacts.User
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

/**
 * A personal contact as the first contact store keeps it (table `contacts`).
 */
@Entity(tableName = "contacts")
class ContactsDisplayBean @JvmOverloads constructor(
    var avatarUrl: String? = null,
    var remarkName: String? = null,
    var matrixId: String = "",
    var email: String? = null,
    var mobile: String? = null,
    var telephone: String? = null,
    var company: String? = null,
    var userTitle: String? = null,
    @Ignore var contactAdded: Boolean = false,
    @Ignore var isLocal: Boolean = false,
    @Ignore var displayName: String? = null,
    @Ignore var imageUrl: String? = null,
    var valid: Int = 0
) : Parcelable {
    @PrimaryKey
    var contactId: String = ""

    var lastSeenTs: Long = 0

    var del: Int = 0

    @Ignore
    var userId: String? = null

    @Ignore
    var title: String? = null

    /** The line under the name in a list of search results. */
    @Ignore
    var subtitle: String? = null

    @Ignore
    var department: String? = null

    @Ignore
    var address: String? = null

    /** Whether the person is already one of the user's contacts. */
    @Ignore
    var isContact: Boolean = false

    // Other names of the fields above, used by the screens

    /** The shown name: the name the user gave the contact, else the person's own. */
    val name: String? get() = remarkName ?: displayName

    var remark: String?
        get() = remarkName
        set(value) { remarkName = value }

    var id: String
        get() = contactId
        set(value) { contactId = value }

    var avatar: String?
        get() = avatarUrl
        set(value) { avatarUrl = value }

    var phone: String?
        get() = mobile
        set(value) { mobile = value }

    val identifier: String get() = matrixId

    var added: Boolean
        @JvmName("getAddedFlag") get() = contactAdded
        @JvmName("setAddedFlag") set(value) { contactAdded = value }

    var isAdded: Boolean
        get() = contactAdded
        set(value) { contactAdded = value }

    /** The text with Chinese characters written in pinyin, for sorting by name. */
    fun getPinyin(text: String?): String? = pinyinOf(text)

    /** The letter the contact is listed under: the first letter of its name's pinyin, upper case, else '#'. */
    val firstChar: Char get() = getPinyin(name)?.firstOrNull()?.takeIf { it in 'a'..'z' || it in 'A'..'Z' }?.uppercaseChar() ?: '#'

    val indexLetter: Char get() = firstChar

    fun toUser(): User = User().also {
        it.matrixId = matrixId
        it.displayName = name
        it.avatarUrl = avatarUrl
        it.userTitle = userTitle
        it.contactId = contactId
        it.email = email
    }

    fun toV2(): ContactsDisplayBeanV2 = ContactsDisplayBeanV2().also { v2 ->
        v2.id = contactId.ifEmpty { null }
        v2.userId = userId
        v2.matrixId = matrixId
        v2.nickName = name
        v2.photoUrl = avatarUrl
        v2.organization = company
        v2.department = department
        v2.title = userTitle
        v2.note = remarkName
        v2.telephoneList = listOfNotNull(
            mobile?.let { TelephoneBean(value = it, type = TelephoneBean.CELL) },
            telephone?.let { TelephoneBean(value = it, type = TelephoneBean.WORK) }
        )
        v2.emailList = listOfNotNull(email?.let { EmailBean(value = it, type = EmailBean.WORK) })
        v2.valid = valid
        v2.del = del
        v2.lastSeenTs = lastSeenTs
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(Gson().toJson(this))
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ContactsDisplayBean> = object : Parcelable.Creator<ContactsDisplayBean> {
            override fun createFromParcel(source: Parcel): ContactsDisplayBean =
                Gson().fromJson(source.readString(), ContactsDisplayBean::class.java)

            override fun newArray(size: Int): Array<ContactsDisplayBean?> = arrayOfNulls(size)
        }
    }
}
