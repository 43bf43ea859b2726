package app.login.viewmodel

import android.content.res.Resources
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

internal class SubtitleObserver<T>(
    private val liveData: MediatorLiveData<String>,
    private val viewModel: LoginViewModel,
    private val resources: Resources
) : Observer<String> {

    override fun onChanged(it: String) {
        // currentServer is read only when centerLoginFlow changes, so a server change alone leaves the
        // subtitle stale.
        liveData.value = viewModel.getLoginTypeSubtitle(resources, it, viewModel.currentServer)
    }
}
