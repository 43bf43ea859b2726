package ai.ralnerel.eachchat.android.kt.models

import ai.ralnerel.eachchat.android.base.bean.contacts.User
import app.contacts.dao.ContactsRepository
import org.matrix.android.sdk.api.session.user.model.User as MatrixUser

/** An organisation member as a contact card shows it: [company] is the top department's name. */
fun User.toContactsDisplayBean(company: String?, isContact: Boolean): ContactsDisplayBean =
    ContactsDisplayBean(avatarUrl, remarkName, matrixId.orEmpty(), emails?.firstOrNull()?.value ?: email,
        phoneNumbers?.firstOrNull()?.value, null, company, userTitle).also {
        it.displayName = displayName ?: nickName ?: userName
        it.userId = id
        it.title = userTitle
        it.isContact = isContact
        it.contactAdded = isContact
    }

/** A homeserver user as a contact card shows it. */
fun MatrixUser.toContactsDisplayBean(isContact: Boolean): ContactsDisplayBean =
    ContactsDisplayBean(avatarUrl, null, userId).also {
        it.displayName = displayName
        it.isContact = isContact
        it.contactAdded = isContact
    }

/** Homeserver users as search results: each marked as a contact when the store holds it, then handed to [each]. */
fun List<MatrixUser>.toDisplayBeans(local: ContactsRepository, each: (ContactsDisplayBean) -> Unit): List<ContactsDisplayBean> =
    map { it.toContactsDisplayBean(local.findByMatrixId(it.userId) != null).also(each) }

/** An organisation member as a stored contact: [company] the top department's name, [department] their own department's. */
fun toContactsDisplayBean(user: User, company: String?, department: String? = null): ContactsDisplayBeanV2 =
    user.toContactsDisplayBean(company, false).toV2().also { it.department = department }
