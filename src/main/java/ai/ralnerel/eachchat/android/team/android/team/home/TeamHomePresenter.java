/*
 * Connects the fragment to TeamHomeModel: updateData builds the list on a new thread and delivers
 * it to the view's showData on the Android main thread.
 */
package ai.ralnerel.eachchat.android.team.android.team.home;

import app.rx.SimpleObserver;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class TeamHomePresenter implements TeamHomeContract.Presenter  {
    private TeamHomeContract.View view;
    private TeamHomeModel model;

    public TeamHomePresenter(TeamHomeContract.View view) {
        this.view = view;
        model = new TeamHomeModel(this);
    }

    @Override
    public void updateData(List<String> expandTeamIds) {
        // Every call creates its own thread and subscription, so reloads that overlap are not
        // serialised against each other; only onNext is overridden.
        Observable.create((ObservableOnSubscribe<List<MultiItemEntity>>) emitter -> emitter.onNext(model.updateData(expandTeamIds)))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<List<MultiItemEntity>>() {
                    @Override
                    public void onNext(List<MultiItemEntity> datas) {
                        view.showData(datas);
                    }
                });
    }
}
