/*
 * Shows the user's avatar full screen under a black status bar, building on AvatarPickerActivity.
 * In initView, after the base setup, it builds a UserProfileViewModel from the contacts
 * repository, the global config and the database's URL DAO. It then observes that view model's
 * avatarUrl and wires the replace-avatar text to a click listener.
 */
package ai.ralnerel.eachchat.android.usercenter.profile

import ai.ralnerel.eachchat.android.kt.room.AppDatabase
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.avatar.upload.AvatarPickerActivity
import app.avatar.upload.UploadAvatarViewModel
import app.contacts.dao.ContactsRepository
import app.resources.AppGlobals
import app.settings.binding.AvatarBinding
import app.ui.profile.listeners.AvatarUrlObserver
import app.ui.profile.listeners.UserAvatarPreviewBackClickListener
import app.ui.profile.listeners.UserProfileViewModel
import app.usercenter.R.layout as AppLayout
import app.usercenter.ColorRes
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/user_center/avatar/preview")
class UserAvatarPreviewActivity :
    AvatarPickerActivity<UploadAvatarViewModel,AvatarBinding>() {

    /**
     * Assigned only in initView, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var profileVm: UserProfileViewModel

    override fun getLayoutId(): Int = AppLayout.activity_user_avatar_preview_layout

    override fun createViewModel() : UploadAvatarViewModel = ViewModelProvider(this).get(UploadAvatarViewModel::class.java)

    override fun initView() {
        super.initView()
        setStatusBarColor(ContextCompat.getColor(this, ColorRes.black))

        val viewModelFactory = UserProfileViewModel.ViewModelFactory(
            ContactsRepository.getInstance(),
            null,
            AppGlobals.config,
            AppDatabase.getDatabase(this).getUrlDao()
        )

        // Kept in this activity's view-model store, so a later get for the same class returns this
        // same instance rather than calling the factory again.
        profileVm =
            ViewModelProvider(this, viewModelFactory).get(UserProfileViewModel::class.java)
        profileVm.avatarUrl.observe(this, AvatarUrlObserver(this))

        binding.replaceAvatarTv.setOnClickListener(UserAvatarPreviewBackClickListener(this))
    }
}
