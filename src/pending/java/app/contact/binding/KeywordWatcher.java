/*
 * Two-way binding callback: on each change of owner.etSearch it reads the field's text and writes
 * it into the view model's keyword LiveData. It does nothing when the view model or that LiveData
 * is null.
 */
package app.contact.binding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import app.contact.add.search.ContactAddSearchViewModel;

public class KeywordWatcher implements InverseBindingListener {
    public final SearchUserBinding owner;

    public KeywordWatcher(SearchUserBinding binding) {
        owner = binding;
    }

    @Override
    public void onChange() {
        String keyword = TextViewBindingAdapter.getTextString(owner.etSearch);
        ContactAddSearchViewModel vm = owner.viewModel;
        boolean vmNotNull = vm != null;
        if (vmNotNull) {
            MutableLiveData<CharSequence> vmKeyword = vm.getKeywordLiveData();
            boolean vmKeywordNotNull = vmKeyword != null;
            if (vmKeywordNotNull) {
                // Stores a String into a MutableLiveData of CharSequence, which a String
                // satisfies.
                vmKeyword.setValue(keyword);
            }
        }
    }
}
