/*
 * Orders contacts by the pinyin of their name. Names whose pinyin starts with a letter come before
 * all others.
 */
package app.chat.start

import ai.ralnerel.eachchat.android.kt.models.ContactsDisplayBean

class ContactPinyinComparator(private val viewModel: StartChatViewModel) : Comparator<ContactsDisplayBean> {
    override fun compare(o1: ContactsDisplayBean, o2: ContactsDisplayBean): Int {
        val pyO1 = o1.getPinyin(o1.name)
        val pyO2 = o2.getPinyin(o2.name)
        if (viewModel.isStartsWithLetter(pyO1) && !viewModel.isStartsWithLetter(pyO2)) {
            return -1
        }
        if (!viewModel.isStartsWithLetter(pyO1) && viewModel.isStartsWithLetter(pyO2)) {
            return 1
        }
        // If both or neither start with a letter, they compare in uppercase, so "li" and "Wang"
        // become "LI" and "WANG", and LI sorts first.
        val upperO1 = pyO1!!.uppercase()
        val upperO2 = pyO2!!.uppercase()
        return upperO1.compareTo(upperO2)
    }
}
