package app.login.listeners2

import ai.ralnerel.eachchat.android.login.fragment.LoginStartFragment
import android.view.View
import androidx.lifecycle.Observer

class OrgFocusObserver(private val fragment: LoginStartFragment) : Observer<Boolean> {

    override fun onChanged(t: Boolean?) {
        val clearEditVisible =
            fragment.binding.etOrgName.isFocused
                    && fragment.controller.orgNameList.isNotEmpty()
                    && !fragment.viewModel.orgName.value.isNullOrEmpty()
                    && !t!!

        val hintTextVisible =
            fragment.binding.etOrgName.isFocused && !fragment.viewModel.orgName.value.isNullOrEmpty() &&
                    (t!! || fragment.controller.orgNameList.isEmpty())

        fragment.controller.orgClearVisibility.set(if (clearEditVisible) View.VISIBLE else View.GONE)
        fragment.controller.orgHintVisibility.set(if (hintTextVisible) View.VISIBLE else View.GONE)
    }
}
