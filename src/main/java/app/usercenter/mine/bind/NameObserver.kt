/*
 * Shows each emitted display name in the fragment's nameTv; a null name leaves the label empty.
 */
package app.usercenter.mine.bind

import androidx.lifecycle.Observer
import ai.ralnerel.eachchat.android.usercenter.mine.MineFragment

class NameObserver(private val fragment: MineFragment) : Observer<String?> {
    override fun onChanged(name: String?) {
        fragment.viewBinding.apply {
            nameTv.text = name
        }
    }

}
