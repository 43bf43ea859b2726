package ai.ralnerel.eachchat.android.contact.edit.settings

import ai.ralnerel.eachchat.android.kt.room.AppDatabase
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.base.BaseVmActivity
import app.binding.ContactLayoutRes
import app.contact.binding.ContactAddBaseBinding
import app.contact.settings.ContactActionResultObserver
import app.contact.settings.ContactStatusObserver
import app.contact.settings.UserInfoBackListener
import app.contact.settings.UserInfoContactClickListener
import app.contact.settings.UserInfoSettingsViewModel
import app.resources.AppGlobals
import ai.ralnerel.eachchat.android.kt.exception.DefaultErrorFormatter
import com.alibaba.android.arouter.facade.annotation.Route

/**
 * A user's settings as their card opens them (ContactNavigator.openUserSettings): one button that adds the
 * user to my contacts, or deletes them from my contacts when they are one. [entryType] is the card's mode:
 * 222 an organisation member (by [orgMemberId], their Matrix id), 111 another user. The extras are read from the intent
 * (no ARouter injector is generated in this build).
 */
@Route(path = "/contact/user_settings")
class UserInfoSettingActivity : BaseVmActivity<UserInfoSettingsViewModel, ContactAddBaseBinding>() {
    val orgMemberId: String? get() = intent.getStringExtra("matrixId")
    val entryType: Int get() = intent.getIntExtra("mode", 0)
    val userId: String? get() = intent.getStringExtra("userId")
    val userName: String? get() = intent.getStringExtra("userName")

    val v get() = binding

    override fun getLayoutId(): Int = ContactLayoutRes.activity_user_info_settings

    override fun createViewModel(): UserInfoSettingsViewModel = ViewModelProvider(
        this, UserInfoSettingsViewModel.ViewModelFactory(
            AppDatabase.getDatabase(this).getContactDao(), DefaultErrorFormatter(resources), AppGlobals.getConfig()
        )
    ).get(UserInfoSettingsViewModel::class.java)

    override fun initView() {
        binding.titleBar.setLeftClickListener(UserInfoBackListener(this))
        viewModel.contact = AppDatabase.getDatabase(this).getContactDao().observeByMatrixId(orgMemberId.orEmpty())
        viewModel.contact?.observe(this, ContactStatusObserver(this))
        viewModel.resultCodeLiveData.observe(this, ContactActionResultObserver(this))
    }

    /** The layout's one button (its listener). */
    override fun onClick(view: View) {
        UserInfoContactClickListener(this).onClick(view)
    }
}
