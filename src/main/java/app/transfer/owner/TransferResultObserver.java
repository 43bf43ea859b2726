/*
 * Handles the result of an ownership transfer request on the transfer screen. Both callbacks do
 * nothing once the activity is finishing or destroyed; otherwise they call its dismiss() before
 * anything else. A successful response that carries a group posts it on EventBus, shows a success
 * toast and closes the screen, while a failure maps the server code to a specific error message.
 */
package app.transfer.owner;

import app.event.GroupHolder;
import app.rx.SimpleObserver;
import app.util.ToastUtils2;

import ai.ralnerel.eachchat.R;
import ai.ralnerel.eachchat.android.base.net.response.Response;
import ai.ralnerel.eachchat.android.base.store.helper.bean.Group;
import ai.ralnerel.eachchat.android.chat.transfer.TransferGroupOwnerActivity;

import org.greenrobot.eventbus.EventBus;

public class TransferResultObserver extends SimpleObserver<Response<Group, Object>> {
    public final TransferGroupOwnerActivity activity;

    public TransferResultObserver(TransferGroupOwnerActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onNext(Response<Group, Object> groupResponse) {
        // The guard keeps a late response from touching a screen that is already closing.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        activity.dismiss();
        // Success needs both the flag and a returned group; the group is wrapped and handed to EventBus
        // before the screen closes.
        if (groupResponse.isSuccess() && groupResponse.getObj() != null) {
            GroupHolder groupHolder = new GroupHolder(groupResponse.getObj());
            EventBus.getDefault().post(groupHolder);
            ToastUtils2.showSuccess(activity, activity.getString(R.string.transfer_group_owner_success));
            activity.finish();
        } else {

            // Codes 504, 510 and 511 get their own messages and return early; any other failure
            // code, e.g. 500, falls through to the generic transfer error.
            int code = groupResponse.getCode();
            if (code == 504) {
                //当前群已删除, 群不存在 504
                ToastUtils2.showErrorRes(activity, R.string.group_may_not_exist);
                return;
            }
            if (code == 511 || code == 510) {
                //没有足够权限转让管理员/解散群  510/511
                ToastUtils2.showErrorRes(activity, R.string.transfer_group_owner_no_permission);
                return;
            }
            ToastUtils2.showError(activity, activity.getString(R.string.transfer_group_owner_error));
        }
    }

    @Override
    public void onError(Throwable e) {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        activity.dismiss();
        // super.onError runs before the network-error toast, and the guard above skips both for a
        // closed screen.
        super.onError(e);
        ToastUtils2.showError(activity, activity.getString(R.string.network_error));
    }
}
