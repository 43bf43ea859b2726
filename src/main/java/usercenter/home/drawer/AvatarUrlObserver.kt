/*
 * Feeds the drawer avatar from the contact database row for the own user id, but only while the
 * session user itself has no avatar URL.
 */
package usercenter.home.drawer

import ai.ralnerel.eachchat.android.kt.models.ContactsMatrixUser
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

class AvatarUrlObserver(
  private val mediator: MediatorLiveData<String?>,
  private val viewModel: HomeDrawerViewModel
) : Observer<ContactsMatrixUser?> {
  override fun onChanged(matrixUser: ContactsMatrixUser?) {
    // 本地用户的头像不为空，不需要
    val liveUser = viewModel.userLiveData?.value?.getOrNull()?.avatarUrl
    if (liveUser != null && liveUser.isNotEmpty()) {
    } else {
      // A null contact leaves the avatar unchanged, while a contact whose avatarUrl is null still
      // posts null.
      if (matrixUser != null) {
        mediator.postValue(matrixUser.avatarUrl)
      }
    }
  }
}
