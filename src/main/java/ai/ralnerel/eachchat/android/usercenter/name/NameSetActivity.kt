/*
 * Lets the user edit a name-like value; ARouter injects intentType and originValue before initView
 * runs. initView passes the type into NameSetViewModel, prefills the field, adds a confirm action
 * to the title bar and observes name, saving and event LiveData through helper observers. trySave
 * is the shared entry for saving and refuses an empty name before asking the view model to
 * dispatch the action that matches the type.
 */
package ai.ralnerel.eachchat.android.usercenter.name

import android.view.WindowManager
import app.resources.AppGlobals
import app.base.BaseVmActivity
import app.usercenter.R.layout as AppLayout
import app.usercenter.StringResources
import app.settings.binding.BaseEditNameBinding
import app.usercenter.name.edit.EditorActionHandler
import app.usercenter.name.edit.FinishClickListener
import app.usercenter.name.edit.NameSaveResultObserver
import app.usercenter.name.edit.NameSetViewModel
import app.usercenter.name.edit.NameTextUpdater
import app.usercenter.name.edit.NameUpdateEventObserver
import app.usercenter.name.edit.SaveButtonObserver
import app.usercenter.name.edit.TitleBarBackHandler
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/user_center/name_set")
class NameSetActivity : BaseVmActivity<NameSetViewModel, BaseEditNameBinding>() {
    @JvmField
    @Autowired(name = "type")
    var intentType: Int = 0

    @JvmField
    @Autowired
    var originValue: String? = null

    override fun getLayoutId(): Int = AppLayout.activity_name_set

    override fun createViewModel(): NameSetViewModel {
        return NameSetViewModel(
            resources,
            AppGlobals.getConfig()
        )
    }

    override fun initView() {
        // The type is stored before any observer is attached, so the observers see it from the
        // start.
        viewModel.typeState.value = intentType
        if (!originValue.isNullOrEmpty())
            // The field is prefilled only when an origin value exists, and the text is set 150 ms
            // later through the field's postDelayed.
            binding.etName.postDelayed(NameTextUpdater(this), 150)

        val menuAction = binding.titleBar
            .setLeftClickListener(FinishClickListener(this))
            .addAction(TitleBarBackHandler(this, getString(StringResources.confirm)))
        // The confirm action starts disabled; SaveButtonObserver receives it and reacts to changes
        // of nameState.
        menuAction.setEnabled(false)

        viewModel.nameState.observe(this, SaveButtonObserver(this, menuAction))
        viewModel.savingState.observe(this, NameSaveResultObserver(this))
        viewModel.events.observe(this, NameUpdateEventObserver(this))

        binding.etName.setOnEditorActionListener(EditorActionHandler(this))

        binding.etName.requestFocus()
        binding.etName.requestFocusFromTouch()

        // Asks for the soft keyboard to be shown along with the focused field.
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
    }

    fun trySave() {
        val nameState = viewModel.nameState.value
        // A null or empty name shows the view model's hint, or the default display-name hint when
        // none is configured, and returns without saving.
        if (nameState.isNullOrEmpty()) {
            val message = viewModel.editConfig.value?.hint
                ?: getString(StringResources.input_display_name_hint)
            showToast(message)
            return
        }
        viewModel.dispatchTypeAction()
    }
}
