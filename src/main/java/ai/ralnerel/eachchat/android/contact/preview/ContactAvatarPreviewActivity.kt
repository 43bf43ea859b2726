/*
 * Shows a single avatar full screen. Two injected values choose its source. A non-empty local
 * image path is shown straight from its file URI, and that ends setup. Otherwise a non-empty
 * contact id starts a profile fetch on an IO coroutine through the current session, and a
 * ContactLoadCallback bound to this activity receives the result. The view model is built over the
 * app database's contact DAO, and its contact live data is rendered by an AvatarObserver.
 */
package ai.ralnerel.eachchat.android.contact.preview

import ai.ralnerel.eachchat.android.kt.room.AppDatabase
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.base.BaseVmActivity
import app.resources.AppGlobals
import app.share.FileUtils
import app.binding.ColorResources
import app.binding.ContactLayoutRes
import app.contact.avatar.AvatarObserver
import app.contact.avatar.ContactAvatarPreviewViewModel
import app.contact.avatar.ContactLoadCallback
import app.contact.binding.AvatarBaseBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

@Route(path = "/contact/preview")
class ContactAvatarPreviewActivity : BaseVmActivity<ContactAvatarPreviewViewModel, AvatarBaseBinding>() {

    @Autowired
    @JvmField
    var contactId: String ? = null

    @Autowired
    @JvmField
    var avatarImagePath: String? = null

    /**
     * Read once when the activity instance is created. It is used only to reach the current
     * session when a contact is loaded.
     */
    val dataHolder = AppGlobals.getConfig()

    override fun getLayoutId() = ContactLayoutRes.activity_base64_preview

    /**
     * A factory is needed because the view model takes the contact DAO as a constructor argument.
     */
    override fun createViewModel(): ContactAvatarPreviewViewModel {
        return ViewModelProvider(
                this,
                ContactAvatarPreviewViewModel.ContactAvatarPreviewViewModelFactory(
                        AppDatabase.getDatabase(this).getContactDao())
        ).get(ContactAvatarPreviewViewModel::class.java)
    }

    /**
     * The order matters. The local path wins over contactId. Only the contact branch reaches the
     * live-data observer at the end, so a preview loaded from a path never observes contact data.
     */
    override fun initView() {
        setStatusBarColor(ContextCompat.getColor(this, ColorResources.black))

        // 本地路径
        avatarImagePath?.takeIf { it.isNotEmpty() }?.let {
            binding.avatar.setImageURI(FileUtils.getUri(this, File(it)))
            // This return leaves initView, which skips both the contact fetch and the observer
            // registration.
            return
        }

        // 联系人
        contactId?.takeIf { it.isNotEmpty() }
                ?.let {
                    GlobalScope.launch(Dispatchers.IO) {
                        // If there is no current session, the safe call does nothing. The screen
                        // then shows no avatar and gives no error.
                        dataHolder.getCurrentSession()?.getProfile(
                                contactId!!,
                                ContactLoadCallback(this@ContactAvatarPreviewActivity)
                        )
                    }
        }
//        绑定头像
        viewModel.contactLiveData.observe(this, AvatarObserver(this))
    }
}
