package ai.ralnerel.eachchat.android.group.home;

import ai.ralnerel.eachchat.android.base.ui.BasePresenter;
import ai.ralnerel.eachchat.android.base.ui.BaseView;

/**
 * Links the group list's view and presenter (GroupPresenter, GroupModel): unread counts, removal,
 * read marks and favourites of a group.
 */
public interface GroupContract {

    interface View extends BaseView<Presenter> {
        void refreshMessageTitle(int unReadCount);

        void show2(String msg);
    }

    interface Presenter extends BasePresenter {
        void refreshUnReadCount(boolean isEncrypt);

        void refreshAllUnReadCount();

        void removeGroup(String groupId);

        void markRead(String groupId, boolean isEncryptGroup);

        void collection(String type, String id, String groupId);

        void removeCollection(String groupId);
    }
}
