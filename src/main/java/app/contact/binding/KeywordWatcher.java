package app.contact.binding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.contact.add.search.ContactAddSearchViewModel;

/**
 * Two-way binding of the add-contact search field: the typed text goes into the view model's keyword.
 */
public class KeywordWatcher implements InverseBindingListener {
    private final SearchUserBinding binding;

    public KeywordWatcher(SearchUserBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        ContactAddSearchViewModel viewModel = binding.viewModel;
        if (viewModel != null) {
            viewModel.getKeywordLiveData().setValue(TextViewBindingAdapter.getTextString(binding.etSearch));
        }
    }
}
