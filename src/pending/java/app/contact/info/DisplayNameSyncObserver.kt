package app.contact.info

import ai.ralnerel.eachchat.android.contact.info.ContactInfoActivity
import androidx.lifecycle.Observer
import q.g.a.a.a.k.w.a.a_2

class DisplayNameSyncObserver(
    private val activity: ContactInfoActivity,
) : Observer<a_2?> {
    override fun onChanged(it: a_2?) {
        if (it != null) {
            with(activity) {
                val titleData: String? = (viewModel as ContactInfoViewModel)
                    .getContactsDisplay().value?.title
                // Copies it.b() into the title LiveData only when no title is loaded yet and
                // it.b() is non-empty; null emissions are ignored.
                if (titleData.isNullOrEmpty() && it.b().isNotEmpty()) {
                    (viewModel as ContactInfoViewModel).getTitleData().value = it.b()
                }
            }
        }
    }
}
