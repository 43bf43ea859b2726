/*
 * Base for the actions a contact picker runs on confirm. The factory sets selectParam and a caller
 * sets presenter through setPresenter. Subclasses read both in onConfirm and report back through
 * the presenter's finish or error calls. buildResultIntent packs picked contacts into an intent as
 * User parcelables.
 */
package a.a.a.a.t.operation;

import app.select.SelectCallback;

import ai.ralnerel.eachchat.android.base.bean.contacts.IDisplayBean;
import ai.ralnerel.eachchat.android.base.bean.contacts.User;
import ai.ralnerel.eachchat.android.select.SelectParam;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public abstract class SelectOperation {

    public SelectParam selectParam;
    /**
     * Ids treated as already chosen. AddMemberOperation leaves these out of its request.
     */
    public List<String> selectedIds;
    public SelectCallback presenter;

    public List<String> getSelectedIds(){
        return selectedIds;
    }

    public void setSelectParam(SelectParam selectParam) {
        this.selectParam=selectParam;
    }
    public SelectParam getSelectParam(){ return selectParam; }

    public void setPresenter(SelectCallback callback) {
        this.presenter=callback;
    }

    /**
     * 页面上方显示的“文字”
     */
    public abstract String getTitle();

    /**
     * 选择完成的事件回调
     */
    public abstract void onConfirm(List<IDisplayBean> staffs);

    public abstract String getLoadingMessage();

    /**
     * A null data gets a fresh Intent; otherwise the extra is added to the given one. Each
     * contact's avatar fills both the avatar and thumbnail URL, and the list goes under
     * "key_users_param". staffs must not be null.
     */
    public Intent buildResultIntent(List<IDisplayBean> staffs, Intent data) {
        if (data==null) {
            data=new Intent();
        }
        ArrayList<User> userList=new ArrayList<>();
        for (int i = 0; i < staffs.size() ; i++) {
            User user=new User();
            user.setId(staffs.get(i).getId());
            user.setName(staffs.get(i).getMainContent());
            user.setAvatarUrl(staffs.get(i).getAvatar());
            user.setThumbnailUrl(staffs.get(i).getAvatar());
            userList.add(user);
        }
        data.putParcelableArrayListExtra("key_users_param",userList);
        return data;
    }
}
