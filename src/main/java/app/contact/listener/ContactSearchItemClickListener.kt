/*
 * Opens the V2 contact detail page for a tapped contact search result.
 */
package app.contact.listener

import ai.ralnerel.eachchat.android.base.bean.contacts.SearchContactsBean
import android.view.View
import app.router.ContactNavigator
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * 适用于 [MyContactSearchActivity]，跳转到某个联系人的详情
 * */
object ContactSearchItemClickListener : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
        // Each item must be a non-null SearchContactsBean or the cast throws; navigation uses the
        // contact's contactId, not a matrix id as the contacts list does.
        val searchBean = adapter.getItem(position) as SearchContactsBean
        // A contact without a contact id opens nothing.
        if(!searchBean.contact.contactId.isNullOrEmpty()) {
            ContactNavigator.openContactInfoV2(searchBean.contact.contactId)
        }
    }

}
