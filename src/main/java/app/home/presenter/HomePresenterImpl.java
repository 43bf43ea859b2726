/*
 * Thin presenter that creates a HomeModel bound to itself. It forwards syncAll unchanged and
 * passes syncData to the model's updateLocal.
 */
package app.home.presenter;

import app.home.HomePresenter;
import app.home.HomeView;
import app.home.model.HomeModel;

/**
 * Presenter for home
 */
public class HomePresenterImpl implements HomePresenter {

    private HomeView view;
    private HomeModel model;

    public HomePresenterImpl(HomeView view) {
        this.view = view;
        this.model = new HomeModel(this);
    }

    @Override
    public void syncAll() {
        model.syncAll();
    }

    @Override
    public void syncData(boolean initiative) {
        model.updateLocal(initiative);
    }
}
