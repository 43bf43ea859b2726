/*
 * Opens a profile screen for a Matrix user, and the first local match decides which screen. It
 * checks the contact database by matrix id first, then the user store, and otherwise falls back to
 * an external contact built from the passed display values. Lookups run on IO and navigation runs
 * on Main inside GlobalScope, so the work is not cancelled along with any screen.
 */
package ai.ralnerel.eachchat.android.chat.room

import ai.ralnerel.eachchat.android.base.BaseModule
import ai.ralnerel.eachchat.android.base.store.helper.user.UserStoreHelper
import ai.ralnerel.eachchat.android.kt.constant.Contact
import ai.ralnerel.eachchat.android.kt.models.ContactsDisplayBean
import ai.ralnerel.eachchat.android.kt.room.AppDatabase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun gotoUserDetail(matrixId: String?, matrixDisplay: String?, matrixAvatarUrl: String?) {
    //未同步或链接房间，点击无反应
    if (matrixId.isNullOrEmpty())
        return
    GlobalScope.launch(Dispatchers.Main) {
        //好友，进入详情页
        val contacts = withContext(Dispatchers.IO) {
            AppDatabase.getInstance(BaseModule.getContext()).contactDao().getContactByMatrixId(matrixId)
        }

        contacts?.let {
            Contact.contactInfoActivity(it)
            // Returning here makes a stored contact win, so the user store is never queried for
            // it.
            return@launch
        }

        val user = withContext(Dispatchers.IO) {
            UserStoreHelper.getBriefUserByMatrixId(matrixId)
        }
        if (user != null) {
            //组织用户，跳转
            Contact.userInfoActivity(matrixId)
        } else {
            // displayName and imageUrl come straight from the caller and may be null.
            val bean = ContactsDisplayBean(
                displayName = matrixDisplay,
                matrixId = matrixId,
                imageUrl = matrixAvatarUrl
            )
            Contact.contactInfoActivity(bean)
            //外部联系人
        }
    }
}
