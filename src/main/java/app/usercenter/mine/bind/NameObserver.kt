package app.usercenter.mine.bind

import androidx.lifecycle.Observer
import ai.ralnerel.eachchat.android.usercenter.mine.MineFragment
import app.settings.binding.AbstractSettingsBinding

class NameObserver(private val fragment: MineFragment) : Observer<String?> {
    override fun onChanged(name: String?) {
        (fragment.viewBinding as AbstractSettingsBinding).apply {
            // A null name is assigned directly, which clears the label.
            nameTv.text = name
        }
    }

}
