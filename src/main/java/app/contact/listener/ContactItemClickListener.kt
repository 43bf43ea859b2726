/*
 * Opens contact details when a row in the contacts list is tapped, choosing between two
 * ContactNavigator routes based on fields of the tapped User.
 */
package app.contact.listener

import ai.ralnerel.eachchat.android.base.bean.contacts.User
import ai.ralnerel.eachchat.android.contact.mycontacts.MyContactsActivity
import android.text.TextUtils
import android.view.View
import app.router.ContactNavigator
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * 适用于 [MyContactsActivity]，跳转到某个联系人的详情
 * */
class ContactItemClickListener(private val activity: MyContactsActivity) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
        // The item must be a non-null User; any other item type makes this cast throw.
        val user = adapter.getItem(position) as User
        // Both tests must hold: a user with an empty id but any other flag still takes the
        // matrixId route.
        if(TextUtils.isEmpty(user.id) && TextUtils.equals(user.flag, "-0x10086")) {
            // 没有 id 且带特殊标记的联系人，通过邮箱打开详情页
            ContactNavigator.openContactInfoV2ForResult(user.email, activity)
        }else{
            // A null matrixId is passed on as an empty string rather than skipping navigation.
            ContactNavigator.openContactInfo(user.matrixId ?: "")
        }
    }

}
