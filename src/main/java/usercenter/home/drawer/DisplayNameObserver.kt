/*
 * Applies a change to the custom name only while the server-side name is empty, so the server name
 * takes precedence.
 */
package usercenter.home.drawer

import ai.ralnerel.eachchat.android.kt.models.toDisplayName
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

/**
 * 用户自己修改了名字
 */
class DisplayNameObserver(
  private val mediator: MediatorLiveData<String?>,
  private val viewModel: HomeDrawerViewModel
) : Observer<String?> {
  override fun onChanged(displayName: String?) {
    val liveUser = viewModel.userName.value
    if (liveUser != null && liveUser.isNotEmpty()) {
    } else {
      // An empty or null custom name falls back to the display form of the own user id.
      mediator.value = if (displayName?.isNotEmpty() == true) displayName else viewModel.matrixHolder.getCurrentSession()?.myUserId.toDisplayName()
    }
  }
}
