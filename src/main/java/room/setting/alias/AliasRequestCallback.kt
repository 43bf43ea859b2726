/*
 * Chains the alias requests: once this callback's request succeeds, it asks the room to make the
 * alias canonical and hands over to AliasUpdateCallback; on failure it calls dismiss() and shows a
 * failure toast.
 */
package room.setting.alias

import ai.ralnerel.eachchat.android.chat.room.setting.alias.SetRoomAliasActivity
import app.attachment.StringRes
import app.util.ToastUtils2
import org.matrix.android.sdk.api.MatrixCallback

class AliasRequestCallback(val activity: SetRoomAliasActivity, val alias: String) : MatrixCallback<Unit> {
    override fun onSuccess(data: Unit) {
        super.onSuccess(data)
        // Passing this lets the follow-up callback reach the same activity through parent.
        activity.room.updateCanonicalAlias(alias, AliasUpdateCallback(this))
    }

    override fun onFailure(failure: Throwable) {
        super.onFailure(failure)
        activity.dismiss()
        ToastUtils2.show(activity.baseContext, activity.getString(StringRes.set_main_adress_fail))
    }
}
