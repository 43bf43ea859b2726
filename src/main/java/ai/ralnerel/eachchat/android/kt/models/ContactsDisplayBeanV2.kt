/*
 * Holds one contact card in the contactsV2 table and carries it between screens. Room stores each
 * property with a backing field except htmlName. The alias properties below have no field of their
 * own, so they read and write the same columns and add nothing to the table or to the JSON that
 * Gson builds from fields. toDisplayBean flattens a card into the ContactsDisplayBean that list
 * screens use. A Parcel carries the whole card as one Gson JSON string, and createFromParcel
 * parses it back.
 */
package ai.ralnerel.eachchat.android.kt.models

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.Index
import androidx.room.PrimaryKey
import com.google.gson.Gson

/**
 * A personal contact as a vCard-like card (table `contactsV2`), as the GMS contacts API sends it
 * and the contact store keeps it. The nick name is the name it is shown and sorted by.
 */
@Entity(tableName = "contactsV2", indices = [Index("nickName"), Index(value = ["id"], unique = true)])
class ContactsDisplayBeanV2 : Parcelable {
    @PrimaryKey(autoGenerate = true)
    var idInDatabase: Int = 0
    /**
     * The unique index allows only one row per non-null id; SQLite lets any number of rows share a
     * null id.
     */
    var id: String? = null
    var userId: String? = null
    /** The picture itself, as base64. */
    var photo: String? = null
    /** The picture's (mxc) URL. */
    var photoUrl: String? = null
    var photoType: String? = null
    var matrixId: String? = null
    var family: String? = null
    var given: String? = null
    var firstName: String? = null
    var middleName: String? = null
    var lastName: String? = null
    var nickName: String? = null
    var organization: String? = null
    var department: String? = null
    var title: String? = null
    var telephoneList: List<TelephoneBean>? = null
    var emailList: List<EmailBean>? = null
    var addressList: List<AddressBean>? = null
    var urlList: List<UrlBean>? = null
    var imppList: List<ImppBean>? = null
    var dateList: List<DateBean>? = null
    var relationship: String? = null
    var note: String? = null
    var categories: String? = null
    var updateTimestamp: Long? = null
    var del: Int = 0
    var fnEncoding: String? = null
    var nEncoding: String? = null
    var nCharset: String? = null
    var orgEncoding: String? = null
    var orgCharset: String? = null
    var nkEncoding: String? = null
    var nkCharset: String? = null
    var titleEncoding: String? = null
    var titleCharset: String? = null
    var noteEncoding: String? = null
    var noteCharset: String? = null
    var valid: Int = 0
    var lastSeenTs: Long = 0

    /** The name with the searched words marked up, for a list of search results. */
    @Ignore
    var htmlName: String? = null

    // Other names of the fields above, used by the screens

    var displayName: String?
        get() = nickName
        set(value) { nickName = value }

    var avatarUrl: String?
        get() = photoUrl
        set(value) { photoUrl = value }

    val mxcAvatarUrl: String? get() = photoUrl

    val contactId: String? get() = id

    /** 1: deleted (the stored row is kept, marked). */
    var status: Int
        get() = del
        set(value) { del = value }

    val avatarBase64: String? get() = photo

    /**
     * These are read-only: changing a card's lists goes through the list fields themselves.
     */
    val telephones: List<TelephoneBean>? get() = telephoneList
    val emails: List<EmailBean>? get() = emailList
    val addresses: List<AddressBean>? get() = addressList
    val urls: List<UrlBean>? get() = urlList
    val impps: List<ImppBean>? get() = imppList
    val dates: List<DateBean>? get() = dateList
    val remark: String? get() = note
    val label: String? get() = categories

    /**
     * Each read converts again through pinyinOf, and a null name part gives null.
     */
    val familyPinyin: String? get() = pinyinOf(family)
    val givenPinyin: String? get() = pinyinOf(given)
    val additionPinyin: String? get() = pinyinOf(middleName)

    /**
     * Only the first phone and the first email are kept, whatever their type. If a contact has
     * only a work number "555", toV2 stores [WORK 555], and this method then returns it as mobile,
     * with telephone left null.
     */
    fun toDisplayBean(): ContactsDisplayBean = ContactsDisplayBean(
        avatarUrl = photoUrl,
        matrixId = matrixId.orEmpty(),
        email = emailList?.firstOrNull()?.value,
        mobile = telephoneList?.firstOrNull()?.value,
        company = organization,
        userTitle = title,
        displayName = nickName,
        valid = valid
    ).also {
        // A null id becomes "" because contactId is the non-null key of the older table; toV2
        // turns "" back into null.
        it.contactId = id.orEmpty()
        it.userId = userId
        it.title = title
        it.department = department
        // The note goes into remarkName, so the shown name prefers it: with note "Boss" and
        // nickName "Li", name gives "Boss".
        it.remarkName = note
        it.del = del
        it.lastSeenTs = lastSeenTs
        // Every card read from this store counts as a contact.
        it.isContact = true
    }

    override fun describeContents(): Int = 0

    /**
     * Gson writes fields, so htmlName and idInDatabase travel in the JSON too.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(Gson().toJson(this))
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ContactsDisplayBeanV2> = object : Parcelable.Creator<ContactsDisplayBeanV2> {
            // The JSON string is read back in the same order it was written, so a card sent
            // through a Parcel keeps every field it had.
            override fun createFromParcel(source: Parcel): ContactsDisplayBeanV2 =
                Gson().fromJson(source.readString(), ContactsDisplayBeanV2::class.java)

            override fun newArray(size: Int): Array<ContactsDisplayBeanV2?> = arrayOfNulls(size)
        }
    }
}
