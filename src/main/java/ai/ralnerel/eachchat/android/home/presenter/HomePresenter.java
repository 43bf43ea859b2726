/*
 * Thin presenter that creates a HomeModel and forwards initData, refreshData and close to it
 * unchanged; onEvent ignores its arguments.
 */
package ai.ralnerel.eachchat.android.home.presenter;

import ai.ralnerel.eachchat.android.home.HomeContract;
import ai.ralnerel.eachchat.android.home.model.HomeModel;

public class HomePresenter implements HomeContract.Presenter {

    private HomeContract.View mView;
    private HomeModel mModel;

    public HomePresenter(HomeContract.View view){
        mView = view;
        mModel = new HomeModel(this);
    }

    @Override
    public void initData() {
        mModel.initData();
    }

    @Override
    public void refreshData(boolean isTest) {
     // isTest becomes the model's skipTeam, so true stops the team and conversation notices.
     mModel.refreshData(isTest);
    }

    @Override
    public void close() {
        mModel.close();
    }

    @Override
    public void onEvent(String type, String id, long chatUpdate) {

    }
}
