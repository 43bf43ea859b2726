package ai.ralnerel.eachchat.android.usercenter.profile

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/** Supplies the default view-model factory of the activity that hosts [fragment]. */
class ActivityViewModelFactoryLambda(val fragment: Fragment) : () -> ViewModelProvider.Factory {
    /**
     * Uses the host activity's factory, so requireActivity needs an attached fragment.
     */
    override fun invoke(): ViewModelProvider.Factory =
        fragment.requireActivity().defaultViewModelProviderFactory
}
