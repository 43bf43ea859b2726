/*
 * Chooses the name shown in the drawer whenever the server-side name changes, and falls back when
 * that name is empty.
 */
package usercenter.home.drawer

import ai.ralnerel.eachchat.android.kt.models.toDisplayName
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

class BestNameObserver(
  private val mediator: MediatorLiveData<String?>,
  private val viewModel: HomeDrawerViewModel
) : Observer<String?> {
  override fun onChanged(string: String?) {
    if (string == null || string.isEmpty()) {
      mediator.value = viewModel.customName.value.let {
        // The fallback order is the custom name first, then the display form of the own user id,
        // which is null when there is no session.
        if (it.isNullOrEmpty()) viewModel.matrixHolder.getCurrentSession()?.myUserId.toDisplayName()
        else it
      }
    } else {
      mediator.value = string
    }
  }
}
