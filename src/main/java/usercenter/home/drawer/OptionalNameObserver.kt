/*
 * Copies the session user's display name into the server-name mediator when it is non-empty, and
 * an empty or absent name keeps the previous value.
 */
package usercenter.home.drawer

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import org.matrix.android.sdk.api.session.user.model.User
import org.matrix.android.sdk.api.util.Optional

/**
 * 登录后的数据更新了
 */
class OptionalNameObserver(
  private val mediator: MediatorLiveData<String?>
) : Observer<Optional<User>?> {
  override fun onChanged(optionalUser: Optional<User>?) {
    val user = optionalUser?.getOrNull()
    if (user?.displayName.isNullOrEmpty().not()) {
      mediator.postValue(user?.displayName)
    }
  }
}
