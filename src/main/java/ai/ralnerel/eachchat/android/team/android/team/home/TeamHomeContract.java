/*
 * Contract between the team home view and its presenter: the presenter rebuilds data from the
 * expanded team ids, and the view shows the resulting list.
 */
package ai.ralnerel.eachchat.android.team.android.team.home;

import ai.ralnerel.eachchat.android.base.ui.BasePresenter;
import ai.ralnerel.eachchat.android.base.ui.BaseView;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public interface TeamHomeContract {
    interface View extends BaseView<Presenter> {
        void showData(List<MultiItemEntity> multiItemEntities);
    }

    interface Presenter extends BasePresenter {
        void updateData(final List<String> expandTeamIds);
    }
}
