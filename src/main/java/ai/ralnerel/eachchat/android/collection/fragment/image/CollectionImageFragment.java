/*
 * Lists favourited images and handles multi-select over them. The selection lives in two parallel
 * lists, ids and beans, which toggleSelection keeps in step and whose id list the adapter shares.
 * TextShowBean events without text switch selection mode, while toggleSelection posts events with
 * text to report the count. Forward and delete arrive as ActionBean events, and each action ends
 * by posting a textless event that turns selection mode off.
 */
package ai.ralnerel.eachchat.android.collection.fragment.image;

import ai.ralnerel.eachchat.android.collection.Constant;
import app.event.ActionBean;
import app.event.TextShowBean;
import app.collection.CollectionLayouts;
import app.collection.CollectionNavigator;
import app.collection.StringRes;
import app.collection.api2.CollectionRepository;
import app.collection.image.CollectionImageClickListener;
import app.collection.image.ImageDeleteObserver;

import ai.ralnerel.eachchat.android.collection.bean.CollectionBean;
import ai.ralnerel.eachchat.android.collection.fragment.CollectionTabFragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 收藏图片界面
 */
public class CollectionImageFragment extends CollectionTabFragment {

    public boolean selectionMode;
    /**
     * Handed to the adapter by reference as its favoriteIds, so changes here show on the next
     * notifyDataSetChanged without setting it again.
     */
    public List<String> selectedIds = new ArrayList<>();
    public List<CollectionBean> selectedBeans = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(CollectionLayouts.collection_pic_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view,
                              Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupList(Constant.COLLECTION_IMAGE, view);
        initPresenter(Constant.COLLECTION_IMAGE);

        recyclerView.addOnItemTouchListener(new CollectionImageClickListener(CollectionImageFragment.this));
    }

    /**
     * Adds or removes the bean in both lists by its collection id, then reports the count and
     * redraws every row; removing from the bean list relies on CollectionBean equality matching
     * the stored instance.
     */
    public final void toggleSelection(CollectionBean collectionBean) {
        if (selectedIds.contains(collectionBean.getCollectionId())) {
            selectedIds.remove(collectionBean.getCollectionId());
            selectedBeans.remove(collectionBean);
        } else {
            selectedIds.add(collectionBean.getCollectionId());
            selectedBeans.add(collectionBean);
        }
        TextShowBean showBean = new TextShowBean(true);
        if (selectedBeans != null && selectedBeans.size() > 0) {
            // With three images chosen, for example, the string resource is formatted with 3 as
            // its only argument.
            showBean.setText(String.format(getString(StringRes.have_chosen_images), selectedBeans.size()));
        } else {
            showBean.setText(getString(StringRes.choose_pic));
        }
        org.greenrobot.eventbus.EventBus.getDefault().post(showBean);
        adapter.notifyDataSetChanged();
    }

    public final void forwardSelected() {
        CollectionNavigator.forwardCollections(getContext(), selectedBeans);
    }

    public final void deleteSelected() {
        if (selectedIds == null || selectedIds.size() == 0) return;
        show2("");
        // Copies are taken because entering select mode again clears selectedIds and
        // selectedBeans, which can happen while the delete still runs on its background thread.
        final List<String> ids = new ArrayList<>(selectedIds);
        final List<CollectionBean> removed = new ArrayList<>(selectedBeans);
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                boolean success = CollectionRepository.getInstance().deleteCollections(ids);
                emitter.onNext(success);
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean success) throws Exception {
                        // Runs on the main thread before ImageDeleteObserver gets the result, and
                        // removes the beans locally only when the repository reports success.
                        if (success) {
                            for (CollectionBean c : removed) {
                                beans.remove(c);
                            }
                        }
                    }
                })
                .subscribe(new ImageDeleteObserver(this));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowCollectionBottom(TextShowBean showBean) {
        if (isFinishing()) return;
        // Events with text are count updates from toggleSelection; skipping them stops those posts
        // from resetting the selection.
        if (!TextUtils.isEmpty(showBean.getText())) return;
        selectionMode = showBean.isShow();
        ((CollectionImageAdapter) adapter).setSelectMode(selectionMode);
        ((CollectionImageAdapter) adapter).setFavoriteIds(selectedIds);
        // The lists are cleared only on entering select mode; on leaving, they keep their contents
        // until the next entry.
        if (selectionMode) {
            selectedBeans.clear();
            selectedIds.clear();
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void doAction(ActionBean action) {
        super.doAction(action);
        if (TextUtils.equals("collection_image_forward", action.getAction())) {
            forwardSelected();
        } else if (TextUtils.equals("collection_image_delete", action.getAction())) {
            deleteSelected();
        }
        // Posted after every action, including ones other than forward and delete, and treated by
        // onShowCollectionBottom as leaving select mode.
        org.greenrobot.eventbus.EventBus.getDefault().post(new TextShowBean(false));
    }
}
