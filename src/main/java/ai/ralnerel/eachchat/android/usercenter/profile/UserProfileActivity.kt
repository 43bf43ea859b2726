/*
 * Shows the signed-in user's profile and sends each row tap to its edit or settings screen.
 * bindView creates the UserProfileViewModel and hands it and the activity to the data binding.
 * initView then observes the user data through that view model, so bindView must have run first.
 * Sign-out does not act directly but goes through a confirmation dialog whose confirm button
 * carries UserProfileActionClickListener.
 */
package ai.ralnerel.eachchat.android.usercenter.profile

import ai.ralnerel.eachchat.android.kt.room.AppDatabase
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.avatar.upload.AvatarPickerActivity
import app.backup.prefs.AlertDialogBuilder
import app.contacts.dao.ContactsRepository
import app.resources.AppGlobals
import app.router.Router
import app.router.UserCenterNavigator
import app.settings.binding.ProfileInfoBinding
import app.ui.profile.listeners.UserProfileActionClickListener
import app.ui.profile.listeners.UserProfileBackClickListener
import app.ui.profile.listeners.UserProfileObserver
import app.ui.profile.listeners.UserProfileViewModel
import app.usercenter.R.layout as AppLayout
import app.usercenter.FlagConstants
import app.usercenter.ResourceIds
import app.usercenter.StringResources
import app.avatar.upload.UploadAvatarViewModel
import com.alibaba.android.arouter.facade.annotation.Route
import com.analysys.allgro.plugin.ASMProbeHelp

@Route(path = "/user_center/profile")
class UserProfileActivity :
    AvatarPickerActivity<UploadAvatarViewModel, ProfileInfoBinding>() {
    /**
     * Set only in bindView. initView and onClick both read it, so any access before bindView
     * throws UninitializedPropertyAccessException.
     */
    internal lateinit var profileVm: UserProfileViewModel

    override fun getLayoutId(): Int = AppLayout.activity_user_profile

    override fun createViewModel() : UploadAvatarViewModel = UploadAvatarViewModel()

    override fun initView() {
        super.initView()
        binding.titleBar.setLeftClickListener(UserProfileBackClickListener(this))
        // userLiveData is nullable, and when it is null no observer is attached here.
        profileVm.userLiveData?.observe(this, UserProfileObserver(this))
    }

    override fun bindView(v: ProfileInfoBinding) {
        val viewModelFactory = UserProfileViewModel.ViewModelFactory(
            ContactsRepository.getInstance(),
            null,
            AppGlobals.config,
            AppDatabase.getDatabase(this).getUrlDao()
        )

        profileVm =
            ViewModelProvider(this, viewModelFactory).get(UserProfileViewModel::class.java)

        // The binding receives the view model under the FourthSlot variable id and this activity
        // under ThirdSlot, and the layout's expressions resolve them by these ids.
        v.setVariable(FlagConstants.FourthSlot, profileVm)
        v.setVariable(FlagConstants.ThirdSlot, this)
    }

    override fun onClick(view: View) {
        when (view.id) {
            /*头像*/
            ResourceIds.layout_user_avatar -> Router.navigateTo("/user_center/avatar/preview")
            /*姓名*/
            ResourceIds.layout_display_name -> UserCenterNavigator
                .openNameEdit(profileVm.displayName.value)
            // Sign-out only opens the dialog, and the listener is passed as the confirm button's
            // action.
            ResourceIds.btn_sign_out -> showConfirmDialog(StringResources.confirm_sign_out, UserProfileActionClickListener(this))
            ResourceIds.ll_change_password -> Router
                .navigateTo("/user_center/password/change")
            /*email*/
            ResourceIds.ll_email -> Router
                .navigateTo("/user_center/email/setting")
            /*手机号*/
            ResourceIds.ll_phone_number -> Router
                .navigateTo("/user_center/phone/setting")
            ResourceIds.ll_three_account -> Router
                .navigateTo("/user_center/third/setting")
        }

        try {
            ASMProbeHelp.getInstance().trackViewOnClick(view, false)
        } catch (e: Throwable) {
            // click tracking is best-effort
        }
    }

    /**
     * Builds a dialog titled from a string resource id. The given listener, null included, goes to
     * the confirm button, while cancel gets no listener.
     */
    internal fun showConfirmDialog(message:Int, listener:View.OnClickListener?){
        val dialog = AlertDialogBuilder(this)
            .build()
            .setTitle(getString(message))
            .setPositiveButton(StringResources.confirm, listener)
            .setNegativeButton(StringResources.cancel, null)
        dialog.show()
    }
}
