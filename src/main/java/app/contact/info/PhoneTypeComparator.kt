/*
 * Comparator that PhoneTypeComparator's caller, UserInfoObserver, uses to sort a user's phone list
 * before walking it.
 */
package app.contact.info

import ai.ralnerel.eachchat.android.base.bean.contacts.Phone
import android.text.TextUtils

object PhoneTypeComparator : Comparator<Phone> {
    override fun compare(a: Phone, b: Phone): Int {
        // Places "work" entries after all other types; other types compare alphabetically.
        return when {
            // The match is exact and case-sensitive. Types [work, mobile, home] sort to home,
            // mobile, work, while "Work" sorts alphabetically among the others.
            TextUtils.equals("work", a.type) && TextUtils.equals("work", b.type) -> {
                0
            }
            TextUtils.equals("work", a.type) -> {
                1
            }
            TextUtils.equals("work", b.type) -> {
                -1
            }
            else -> {
                a.type.compareTo(b.type)
            }
        }
    }
}
