/*
 * Toggles the user's contact state from the user info screen. It adds the user when no contact is
 * loaded and otherwise deletes the loaded contact, then logs the click.
 */
package app.contact.settings

import ai.ralnerel.eachchat.android.contact.edit.settings.UserInfoSettingActivity
import android.view.View
import com.analysys.allgro.plugin.ASMProbeHelp

class UserInfoContactClickListener(val activity: UserInfoSettingActivity):View.OnClickListener {
    override fun onClick(v: View?) {
        if (activity.viewModel.contact?.value==null) {
            // the entry type decides how the user is added
            if(activity.entryType == 111) {
                activity.viewModel.addUserToContact(activity.userId,activity.userName,activity.orgMemberId)
            }else if(activity.entryType == 222){
                activity.viewModel.addOrgMemberToContact(activity.orgMemberId)
            }
        }else{
            // Deletion is keyed on the contact's matrixId, and a null matrixId skips it.
            activity.viewModel.contact?.value?.matrixId?.let {
                activity.viewModel.deleteContact(it)
            }
        }
        try {
            ASMProbeHelp.getInstance().trackViewOnClick(v, false)
        } catch (e: Throwable) {
        }
    }
}
