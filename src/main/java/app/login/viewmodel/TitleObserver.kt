package app.login.viewmodel

import android.content.res.Resources
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

internal class TitleObserver<T>(
    private val liveData: MediatorLiveData<String>,
    private val viewModel: LoginViewModel,
    private val resources: Resources
) : Observer<String> {

    /**
     * Each centerLoginFlow change replaces the title; LiveData delivers onChanged on the main thread,
     * where setting value is required.
     */
    override fun onChanged(it: String) {
        liveData.value = viewModel.getLoginTypeTitle(resources, it)
    }
}
