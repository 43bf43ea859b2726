package usercenter.home.drawer

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import q.g.a.a.a.k.w.a.a_2
import q.g.a.a.a.l.g_2

/**
 * 登录后的数据更新了
 */
class OptionalNameObserver(
  private val mediator: MediatorLiveData<String?>
) : Observer<g_2<a_2>?> {
  override fun onChanged(optionalUser: g_2<a_2>?) {
    val user = optionalUser?.b()
    // Empty or null c() posts nothing, so userName keeps its previous value.
    if (user?.c().isNullOrEmpty().not()) {
      mediator.postValue(user?.c())
    }
  }
}
