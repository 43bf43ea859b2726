/*
 * On click, calls show2 with an empty string, then calls setUserRole on the screen's view model
 * with a callback that completes the flow.
 */
package app.room.setting.info

import ai.ralnerel.eachchat.android.chat.room.setting.feature.FeatureSettingActivity
import android.view.View

class EnableEncryptionClickListener(val activity: FeatureSettingActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        activity.show2("")
        activity.viewModel.setUserRole(EnableEncryptionCallback(this))
    }
}
