/*
 * Feeds the server-name mediator from the contact row while the session user has no display name.
 */
package usercenter.home.drawer

import ai.ralnerel.eachchat.android.kt.models.ContactsMatrixUser
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

class UserNameObserver(
  private val mediator: MediatorLiveData<String?>,
  private val viewModel: HomeDrawerViewModel
) : Observer<ContactsMatrixUser?> {
  override fun onChanged(matrixUser: ContactsMatrixUser?) {
    // 本地用户的 displayName 不为空，不需要
    val liveUser = viewModel.userLiveData?.value?.getOrNull()?.displayName
    // Unlike the avatar path, this source is never removed, so contact updates apply again
    // whenever the session name is empty.
    if (liveUser != null && liveUser.isNotEmpty()) {
    } else {
      if (matrixUser != null) {
        mediator.postValue(matrixUser.displayName)
      }
    }
  }
}
