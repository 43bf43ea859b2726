package app.contact.add.search

import ai.ralnerel.eachchat.android.kt.models.ContactsDisplayBean
import java.util.function.Predicate

/**
 * Matches the contact that belongs to the signed-in user.
 */
class ContactPredicate(private val outerLambda: KeywordSearchWork) : Predicate<ContactsDisplayBean> {
    override fun test(contact: ContactsDisplayBean): Boolean {
        // With no session, only a contact whose matrixId is null matches.
        return contact.matrixId == outerLambda.viewModel.matrixHolder.session?.userId
    }
}
