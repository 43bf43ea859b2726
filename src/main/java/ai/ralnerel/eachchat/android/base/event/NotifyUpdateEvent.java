/*
 * Event wrapping a NotifyBean list; the getter returns the very list passed in, so edits through
 * either reference are shared.
 */
package ai.ralnerel.eachchat.android.base.event;

import ai.ralnerel.eachchat.android.base.bean.team.notify.NotifyBean;

import java.util.List;

public class NotifyUpdateEvent {
    private List<NotifyBean> notifyBeans;

    public NotifyUpdateEvent(List<NotifyBean> notifyBeans) {
        this.notifyBeans = notifyBeans;
    }

    public List<NotifyBean> getNotifyBeans() {
        return notifyBeans;
    }
}
