/*
 * Base class for the operations run when a selection screen is confirmed. Subclasses supply a
 * title, loading text and onConfirm. The shared fields carry the screen parameters, the presenter
 * that receives success or failure, and the ids that were already chosen. Subclasses read mParam
 * and mPresenter directly, so setParam and setPresenter have to be called before onConfirm.
 */
package ai.ralnerel.eachchat.android.select.operation;

import ai.ralnerel.eachchat.android.base.bean.contacts.IDisplayBean;
import ai.ralnerel.eachchat.android.base.bean.contacts.User;
import ai.ralnerel.eachchat.android.select.ISelectHomeContract;
import ai.ralnerel.eachchat.android.select.SelectParam;

import android.content.Intent;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public abstract class AbsModel {

    public SelectParam mParam;
    public ISelectHomeContract.Presenter mPresenter;
    public List<String> mHasSelectedIds;

    public abstract void onConfirm(List<IDisplayBean> users);

    /**
     * Turns each selected bean into a User, using its main content as the nickname and its avatar
     * as both profile and thumbnail URL, then stores the list under "key_users_param". A null
     * intent is replaced by a new one, so callers may pass none.
     */
    public Intent getResultIntent(List<IDisplayBean> users, Intent data) {
        if (data == null) {
            data = new Intent();
        }
        List<User> backInfo = new ArrayList<>();
        for (IDisplayBean info : users) {
            User user = new User();
            user.setId(info.getId());
            user.setNickName(info.getMainContent());
            user.setProfileUrl(info.getAvatar());
            user.setAvatarTUrl(info.getAvatar());
            backInfo.add(user);
        }
        // The cast holds because backInfo is created as an ArrayList above.
        data.putParcelableArrayListExtra("key_users_param",
                (ArrayList<? extends Parcelable>) backInfo);
        return data;
    }

    /**
     * 部分操作过程中需要显示等待框
     *
     * @return
     */
    public abstract String getLoadingInfo();

    /**
     * 获取Title
     *
     * @return
     */
    public abstract String getTitle();

    public boolean needIncludeMe() {
        return false;
    }


    public List<String> getHasSelectedIds() {
        return mHasSelectedIds;
    }

    public void setHasSelectedIds(List<String> hasSelectedIds) {
        mHasSelectedIds = hasSelectedIds;
    }

    public void setParam(SelectParam param) {
        mParam = param;
    }

    public SelectParam getParam() {
        return mParam;
    }

    public void setPresenter(ISelectHomeContract.Presenter presenter) {
        mPresenter = presenter;
    }
}
