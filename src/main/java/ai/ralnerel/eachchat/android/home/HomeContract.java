/*
 * Defines the home screen's view and presenter contract: both sides receive an event by event id,
 * room id and chunk and can close, while the presenter also loads and refreshes data.
 */
package ai.ralnerel.eachchat.android.home;

import ai.ralnerel.eachchat.android.base.ui.BasePresenter;
import ai.ralnerel.eachchat.android.base.ui.BaseView;

public interface HomeContract {

    interface View extends BaseView<Presenter> {
        void refreshTitle();

        void onEvent(String eventId, String roomId, long chunk);

        void close();
    }

    interface Presenter extends BasePresenter {

        void onEvent(String eventId, String roomId, long chunk);

        void close();

        void initData();

        void refreshData(boolean needRefresh);
    }
}
