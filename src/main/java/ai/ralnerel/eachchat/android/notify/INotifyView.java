/*
 * Callbacks for a notification list: a loaded batch tagged by its source, or a load failure.
 */
package ai.ralnerel.eachchat.android.notify;

import ai.ralnerel.eachchat.android.base.bean.team.notify.NotifyBean;

import java.util.List;

public interface INotifyView {
    void addData(List<NotifyBean> data, boolean fromServer);
    void getDataError();
}
