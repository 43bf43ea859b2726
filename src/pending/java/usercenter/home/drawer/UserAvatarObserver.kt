package usercenter.home.drawer

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import q.g.a.a.a.k.w.a.a_2
import q.g.a.a.a.l.g_2

class UserAvatarObserver(
  private val mediator: MediatorLiveData<String?>,
  private val viewModel: HomeDrawerViewModel
) : Observer<g_2<a_2>?> {
  override fun onChanged(optionalUser: g_2<a_2>?) {
    // 当本地的用户信息更新了，更新头像
    val user = optionalUser?.b()
    // Only a non-empty a() wins over the contact-database avatar.
    if (user != null && user.a().isNullOrEmpty().not()) {
      // 之后不再使用联系人数据库里的头像
      mediator.removeSource(viewModel.matrixUserLiveData)
      mediator.postValue(user.a())
    }
  }
}
