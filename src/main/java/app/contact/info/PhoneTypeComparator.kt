package app.contact.info

import ai.ralnerel.eachchat.android.base.bean.contacts.Phone
import android.text.TextUtils

object PhoneTypeComparator : Comparator<Phone> {
    override fun compare(a: Phone, b: Phone): Int {
        // Returns 1 whenever a is "work", regardless of b; other types compare alphabetically.
        return when {
            TextUtils.equals("work", a.type) -> {
                1
            }
            else -> {
                a.type.compareTo(b.type)
            }
        }
    }
}
