package ai.ralnerel.eachchat.android.usercenter.profile

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/** Supplies the view-model store of the activity that hosts [fragment]. */
class ActivityViewModelStoreLambda(val fragment: Fragment) : () -> ViewModelStore {
    /**
     * requireActivity throws while the fragment is detached, so invoke only while attached.
     */
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
