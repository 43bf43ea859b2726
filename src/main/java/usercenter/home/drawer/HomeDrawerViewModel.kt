/*
 * Holds the drawer's user state: avatar, names, subtitle, presence and the version-update result.
 * The session user stream and the contact database row for the own id feed the avatarUrl and
 * userName mediators through separate observer classes, and bestName combines userName with
 * customName. updateSubTitle fills customName and subTitleLive from local stores on an IO
 * coroutine. checkVersionUpdate runs once at construction and broadcasts an unread badge.
 */
package usercenter.home.drawer

import ai.ralnerel.eachchat.android.kt.models.toDisplayName
import ai.ralnerel.eachchat.android.usercenter.api.PresenceEnum
import ai.ralnerel.eachchat.android.usercenter.api.VersionUpdateResult
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.resources.AppGlobals
import org.matrix.android.sdk.api.extensions.orFalse
import app.contacts.store.DepartmentStore
import app.contacts.store.UserStoreHelper
import app.model.unread.UnreadCounter
import app.base.BaseViewModel
import app.contacts.dao.ContactMatrixUserDao
import app.crypto.keyshare.SessionManager
import app.usercenter.api.OAuthPresenceApi
import app.usercenter.api.VersionUpdateDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.matrix.android.sdk.api.session.user.model.User
import org.matrix.android.sdk.api.util.Optional

class HomeDrawerViewModel(
  val matrixHolder: SessionManager,
  local: ContactMatrixUserDao
) : BaseViewModel() {

  val tag = HomeDrawerViewModel::class.simpleName

  private val repository = OAuthPresenceApi.createApi()
  /**
   * This is null when there is no current session, and the mediators below then skip this source.
   */
  val userLiveData: LiveData<Optional<User>>? = matrixHolder.getCurrentSession()?.getUserLive(matrixHolder.getCurrentSession()?.myUserId ?: "")
  val matrixUserLiveData = local.getContactLive(matrixHolder.getCurrentSession()?.myUserId ?: "")
  val versionUpdateResult: MutableLiveData<VersionUpdateResult?> = MutableLiveData()

  /**
   * This block must stay after versionUpdateResult, because checkVersionUpdate posts to it and
   * property initializers run in declaration order.
   */
  init {
    checkVersionUpdate()
  }

  /**
   * The avatar starts from the contact row, and UserAvatarObserver drops that source once the
   * session user has an avatar.
   */
  val avatarUrl: MediatorLiveData<String?> = MediatorLiveData<String?>().also {
    it.addSource(matrixUserLiveData, AvatarUrlObserver(it, this))
    if (userLiveData != null) {
      it.addSource(userLiveData, UserAvatarObserver(it, this))
    }
  }

  // 服务器里面的用户信息的 name
  val userName: MediatorLiveData<String?> = MediatorLiveData<String?>().also {
    it.addSource(matrixUserLiveData, UserNameObserver(it, this))
    if (userLiveData != null) {
      it.addSource(userLiveData, OptionalNameObserver(it))
    }
  }

  // 用户自己修改名字
  val customName = MutableLiveData<String?>()
  val bestName: MediatorLiveData<String?> = MediatorLiveData<String?>().also {
    it.addSource(userName, BestNameObserver(it, this))
    it.addSource(customName, DisplayNameObserver(it, this))
  }
  val presence = MutableLiveData<PresenceEnum>(PresenceEnum.Unavailable)
  val statusMessage = MutableLiveData<String?>()
  var subTitle: String? = null
  var lastUpdate: Long = 0L
  private var subTitleJob: Job? = null
  val subTitleLive: MutableLiveData<String?> = MutableLiveData()

  /**
   * Does nothing once a non-empty subtitle is known, or while a lookup job is still active.
   */
  fun updateSubTitle() {
    if (subTitle.isNullOrEmpty().not() || subTitleJob?.isActive.orFalse()) {
      return
    }
    val id = matrixHolder.getCurrentSession()?.myUserId
    if (id.isNullOrEmpty()) {
      return
    }
    subTitleJob = viewModelScope.launch(Dispatchers.IO) {
      // 获取部门的时候有异步，暂时只从本地数据库获取
      val result = kotlin.runCatching {
        val d = UserStoreHelper.getUserByMatrixIdWithDetails(id, false, false)
        d?.let { user ->
          customName.postValue(user.displayName)
          var department: String? = user.departmentId
          // Walks up the parent chain, so the subtitle ends as the topmost department below the
          // root. For C under B under root A, it sets C, then B, then stops at A, giving B.
          while (department?.isNotEmpty() == true) {
            val depart = DepartmentStore.findById(department!!)
            department = depart?.parentId
            // 没有上级部门的根部门不作为副标题
            if (depart == null || department.isNullOrEmpty()) {
              break
            }
            // A null department name stores an empty subtitle, which maps to the fallback and lets
            // a later call retry.
            subTitle = depart.name ?: ""
          }
        }
        subTitle
      }.getOrNull()?.let {
        if (it.isEmpty()) null else it
      }
      subTitleLive.postValue(result ?: id.toDisplayName())
      // Keeps the job active for one more second, so calls made during that time return early.
      delay(1000)
    }
  }

  fun refresh(forceUpdate: Boolean) {
    if (subTitle.isNullOrEmpty()) {
      updateSubTitle()
    }
  }

  /**
   * 版本更新
   */
  fun checkVersionUpdate() {
    val d = VersionUpdateDialog.getUpdateResult()
    val unreadCounter = UnreadCounter()
    // The badge count becomes 1 only when an update exists and is newer than the installed app.
    // Otherwise it stays 0.
    unreadCounter.setUnreadId(8)
    unreadCounter.setUnreadCount(0)
    if (VersionUpdateDialog.hasUpdate()) {
      versionUpdateResult.postValue(d)
      if (d.isNewerThanCurrent(AppGlobals.getAppContext())) {
        unreadCounter.setUnreadCount(1)
      }
    } else {
      versionUpdateResult.postValue(null)
    }
    EventBus.getDefault().post(unreadCounter)
  }
}
