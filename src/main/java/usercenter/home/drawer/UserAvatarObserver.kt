/*
 * Sets the avatar from the session user once it has a non-empty avatar URL, and then stops
 * listening to the contact row.
 */
package usercenter.home.drawer

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import org.matrix.android.sdk.api.session.user.model.User
import org.matrix.android.sdk.api.util.Optional

class UserAvatarObserver(
  private val mediator: MediatorLiveData<String?>,
  private val viewModel: HomeDrawerViewModel
) : Observer<Optional<User>?> {
  override fun onChanged(optionalUser: Optional<User>?) {
    // 当本地的用户信息更新了，更新头像
    val user = optionalUser?.getOrNull()
    if (user != null && user.avatarUrl.isNullOrEmpty().not()) {
      // 之后不再使用联系人数据库里的头像
      mediator.removeSource(viewModel.matrixUserLiveData)
      mediator.postValue(user.avatarUrl)
    }
  }
}
