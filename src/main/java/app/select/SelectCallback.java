/*
 * Callbacks the selection model uses to report back. Through them it builds the result intent,
 * reports a selected user, a created group, an error or completion, and passes on the changed
 * selection.
 */
package app.select;

import app.backup.prefs.Marker;

import ai.ralnerel.eachchat.android.base.bean.contacts.IDisplayBean;

import android.content.Intent;

import java.util.List;

public interface SelectCallback extends Marker {
    Intent buildResultIntent(List<IDisplayBean> list, Intent intent);

    void onUserSelected(String name, String id);

    void onUsersChanged(List<IDisplayBean> list);

    void onGroupCreated(String id);

    String getGroupId();

    void onFinish();

    void onError(String error);
}
