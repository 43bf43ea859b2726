/*
 * Searches the user's saved collection items by keyword and shows the results in a paged list,
 * with a long-press menu to forward or delete an item. The search method is the entry point for a
 * query: it clears the list for a new query and pushes the keyword into querySubject. After a 200
 * ms debounce, searchCollections queries the repository on an io thread, each result list goes to
 * resultObserver, and onSearchResult applies a list to the adapter. Whether a request is a first
 * page or a continuation depends on how many items the adapter already holds, so the list must be
 * cleared before a fresh query. Deletion runs a blocking remote call off the main thread, and
 * doAction removes the item when a delete-success event arrives.
 */
package ai.ralnerel.eachchat.android.collection.fragment.search;

import ai.ralnerel.eachchat.android.collection.Constant;
import app.ui.widget.LoadMoreFooterView;
import app.backup.prefs.BaseCompatActivity;
import app.util.DensityUtils;
import app.util.StatusBarUtils;
import app.log.Logger;
import app.event.ActionBean;
import app.popup2.FloatMenuItem;
import app.popup2.PopupMenu;
import app.collection.ColorRes;
import app.collection.search.SearchCollectionLongClickListener;
import app.collection.search.SearchCollectionLoadMoreListener;
import app.collection.search.SearchCollectionTextWatcher;
import app.collection.search.SearchCollectionObserver;
import app.collection.search.SearchDeleteObserver;
import app.collection.CollectionLayouts;
import app.collection.StringRes;
import app.collection.CollectionNavigator;
import app.collection.api2.CollectionRepository;
import app.collection.request.CollectionIdsInput;

import ai.ralnerel.eachchat.android.base.net.response.Response;
import ai.ralnerel.eachchat.android.collection.bean.CollectionBean;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import io.reactivex.subjects.PublishSubject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.observers.DisposableObserver;
import io.reactivex.Observable;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;

public class SearchCollectionActivity extends BaseCompatActivity {
    public RecyclerView recyclerView;
    public SearchCollectionAdapter adapter;
    public EditText mSearchEdit;
    public View mBackView;
    public View mSearchView;
    public ImageView searchingIV;
    public View searchHintView;
    /**
     * Page length for every request, and the size at which a shown list counts as a full page: 20
     * items.
     */
    public static int pageSize = 20;
    /**
     * Set by onSearchResult to whether the last page came back full, and used to switch load-more
     * on or off.
     */
    public boolean hasMore;
    public Unbinder unbinder;
    /**
     * Receives keywords from search and feeds the debounced pipeline built in onCreate.
     */
    public PublishSubject<String> querySubject;
    public DisposableObserver<List<CollectionBean>> resultObserver;
    /**
     * Holds resultObserver so that onDestroy can dispose it, which ends the search pipeline.
     */
    public io.reactivex.disposables.CompositeDisposable compositeDisposable;
    public static String EXTRA_SEARCH_TYPE = "searchType";

    /**
     * 0 means search text, image, file and voice items together; any other value is a Constant
     * collection type that searchCollections narrows to.
     */
    public int searchType = 0;

    public static void start(Context context) {
        Intent intent = new Intent(context, SearchCollectionActivity.class);
        context.startActivity(intent);
    }

    public static void startWithType(Context parent, int searchType) {
        Intent intent = new Intent(parent, SearchCollectionActivity.class);
        intent.putExtra(EXTRA_SEARCH_TYPE, searchType);
        // FLAG_ACTIVITY_NEW_TASK lets the caller pass a non-Activity context, such as the
        // application context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        parent.startActivity(intent);
    }

    @Override
    public void init() {}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(CollectionLayouts.activity_search_collection);
        // Binding must come after setContentView, because the views are looked up in the inflated
        // layout; until then the view fields are null.
        unbinder = ButterKnife.bind(this);
        int vMargin = DensityUtils.dpToPx(this, 10.0F);
        // The top padding is the status bar height plus 10dp. For example, with a 72px status bar
        // at density 3, the top padding is 72 + 30 = 102px and the bottom padding is 30px.
        mSearchView.setPadding(0,StatusBarUtils.getStatusBarHeight(this) + vMargin, 0, vMargin);

        mSearchEdit.setHint(StringRes.search_collection);
        setStatusBarColor(getResources().getColor(ColorRes.titleBarBackground));

        if (getIntent() != null) {
            // If the extra is missing, the value falls back to 0, which searches all types.
            searchType = getIntent().getIntExtra(EXTRA_SEARCH_TYPE, 0);
        }
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        adapter = new SearchCollectionAdapter(this, this, new ArrayList<>());
        adapter.setOnItemChildLongClickListener(new SearchCollectionLongClickListener(this));
        adapter.setLoadMoreView(new LoadMoreFooterView());
        // Load-more stays off until onSearchResult sees a full page.
        adapter.setEnableLoadMore(false);
        adapter.setOnLoadMoreListener(new SearchCollectionLoadMoreListener(this), recyclerView);
        recyclerView.setAdapter(adapter);

        mBackView.setOnClickListener(v-> finish());
        mSearchEdit.addTextChangedListener(new SearchCollectionTextWatcher(this));

        querySubject = PublishSubject.create();
        resultObserver = new SearchCollectionObserver(this);
        // Only a keyword followed by 200 ms without a newer one is searched. switchMap drops a
        // search still in flight when a newer keyword arrives, so stale results never reach the
        // list. Because observeOn precedes it, searchCollections is called on the main thread.
        querySubject.debounce(200, TimeUnit.MILLISECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .switchMap(this::searchCollections)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(resultObserver);
        compositeDisposable = new io.reactivex.disposables.CompositeDisposable();
        compositeDisposable.add(resultObserver);
        mSearchEdit.requestFocus();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    public final Observable<List<CollectionBean>> searchCollections(String keyword) {
        // The adapter size is read when the request is built, not inside the io-thread emitter.
        // After search has cleared the list it is 0, so the request is a first page. With 20 items
        // loaded it continues with latestSeqId 20; with 7 loaded it is a first page.
        final int loadedCount = adapter.getData().size();
        return Observable.<List<CollectionBean>>create(observableEmitter -> {
            Logger.log("Search",  "开始请求，关键词为：" + keyword);
            List<CollectionBean> list = null;
            long latestSeqId = 0;
            // When a full page is already shown, continue after the loaded items
            boolean isLoadMore = loadedCount >= pageSize;
            if (isLoadMore) {
                latestSeqId = loadedCount;
            }

            // An empty keyword makes no request and yields an empty list.
            if (!TextUtils.isEmpty(keyword)) {
                if (searchType == 0) {
                    list = CollectionRepository.getInstance().searchByTypes(latestSeqId, keyword, new int[]{Constant.COLLECTION_TEXT, Constant.COLLECTION_IMAGE, Constant.COLLECTION_FILE, Constant.COLLECTION_VOICE}, pageSize, isLoadMore);
                } else if (searchType == Constant.COLLECTION_FILE) {
                    // A file search also covers voice items.
                    list = CollectionRepository.getInstance().searchByTypes(latestSeqId, keyword, new int[]{Constant.COLLECTION_FILE,Constant.COLLECTION_VOICE}, pageSize, isLoadMore);
                } else {
                    list = CollectionRepository.getInstance().searchByTypes(latestSeqId, keyword, new int[]{searchType}, pageSize, isLoadMore);
                }
            }
            // RxJava 2 rejects null in onNext, so a null result becomes an empty list.
            if (list == null) {
                list = new ArrayList<>();
            }

            observableEmitter.onNext(list);
            observableEmitter.onComplete();
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    /**
     * The adapter's current size decides between append and replace, mirroring the check in
     * searchCollections. With 20 shown and 20 returned, 40 are shown and hasMore is true. With 20
     * shown and 6 returned, 26 are shown and hasMore is false. With 0 shown and 12 returned, the
     * list is replaced by 12 and hasMore is false.
     */
    public void onSearchResult(List<CollectionBean> list) {
        toggleSearchingAnimation(false);
        if (adapter.getData().size() >= pageSize) {
            // Ends the footer's loading state before the new page is added.
            adapter.loadMoreComplete();
            if (list != null && list.size() > 0) {
                hasMore = list.size() >= pageSize;
                adapter.addData(list);
            } else {
                hasMore = false;
            }
        } else {
            hasMore = (list != null && list.size() >= pageSize);
            adapter.setNewData(list);
        }
        adapter.setEnableLoadMore(hasMore);
    }

    /**
     * When shown, spins searchingIV about its centre, one full turn every 3000 ms with a linear
     * interpolator, repeating until cleared; the hint view is visible only while it spins.
     */
    public final void toggleSearchingAnimation(boolean show) {
        if (show) {
            RotateAnimation rotate = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            rotate.setDuration(3000);
            rotate.setRepeatCount(Animation.INFINITE);
            rotate.setInterpolator(new LinearInterpolator());
            searchingIV.setAnimation(rotate);
            rotate.startNow();

            searchHintView.setVisibility(View.VISIBLE);
        } else {
            searchingIV.clearAnimation();
            searchHintView.setVisibility(View.GONE);
        }
    }

    /**
     * For a new query, clearing the list first both removes stale results and makes
     * searchCollections treat the request as a first page. The keyword reaches the adapter even
     * when empty, so highlighting follows the field; an empty keyword sends nothing and leaves the
     * list cleared.
     */
    public void search(String keyword, boolean isLoadMore) {
        if (!isLoadMore) {
            adapter.setNewData(null);
            adapter.notifyDataSetChanged();
        }
        adapter.setKeyword(keyword);
        if (!TextUtils.isEmpty(keyword)) {
            if (!isLoadMore) {
                toggleSearchingAnimation(true);
            }
            // The request itself waits for the 200 ms debounce.
            querySubject.onNext(keyword);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (compositeDisposable != null) {
            // Disposing ends the subscription, so a late result cannot reach views that unbind
            // nulls next.
            compositeDisposable.dispose();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * Group items get only a delete entry; all other items get forward and delete. The menu opens
     * at displayPoint, the last ACTION_DOWN position recorded in dispatchTouchEvent.
     */
    public void showItemMenu(View view, CollectionBean data) {
        if (isFinishing()) {
            return;
        }
        PopupMenu floatMenu = new PopupMenu(this);
        List<FloatMenuItem> items = new ArrayList<>();
        if (data.getCollectionType() != Constant.COLLECTION_GROUP) {
            items.add(new FloatMenuItem(getString(StringRes.forward)));
        }
        items.add(new FloatMenuItem(getString(StringRes.delete)));

        floatMenu.setItems(items);

        floatMenu.setOnItemClickListener((v, position) -> {
            // The chosen entry is identified by comparing its text with the forward string; any
            // other entry deletes.
            if (TextUtils.equals(floatMenu.getItems().get(position).getText(),  getString(StringRes.forward) ) ) {
                CollectionNavigator.forwardCollection(this, data);
            } else {
                deleteCollection(data.getCollectionId());
            }
        });
        floatMenu.showAtPoint(displayPoint);
    }

    public void deleteCollection(String collectionId) {
        // Runs the blocking deleteCollectionRemote on a new thread and delivers its boolean on the
        // main thread to SearchDeleteObserver, together with the id.
        Observable.<Boolean>create(e-> e.onNext(deleteCollectionRemote(collectionId))).subscribeOn(io.reactivex.schedulers.Schedulers.newThread()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new SearchDeleteObserver(this, collectionId));
    }

    /**
     * An EventBus handler run on the main thread; only "collection_delete_success" events with a
     * non-empty id change the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void doAction(ActionBean event) {
        if (isFinishing()) {
            return;
        }
        if (TextUtils.equals("collection_delete_success", event.getAction())) {
            String deletedId = event.getCollectionId();
            if (TextUtils.isEmpty(deletedId)) {
                return;
            }
            // A probe bean carrying only the id goes to indexOf, which compares with
            // CollectionBean.equals. With no match the data is untouched, but the list is still
            // refreshed.
            CollectionBean collectionBean = new CollectionBean();
            collectionBean.setCollectionId(deletedId);
            int index = adapter.getData().indexOf(collectionBean);
            if (index >= 0) {
                adapter.getData().remove(index);
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Blocking network call, because Call.execute is synchronous. Returns true only for a 2xx HTTP
     * status with the success flag in the body. An IOException gives false.
     */
    public boolean deleteCollectionRemote(String collectionId) {
        CollectionIdsInput input = new CollectionIdsInput();
        List<String> collectionIds = new ArrayList<>();
        collectionIds.add(collectionId);
        input.setCollectionIds(collectionIds);
        Call<Response<Object, Object>> deleteCall = CollectionRepository.getService().deleteCollections(input);
        try {
            retrofit2.Response<Response<Object, Object>> deleteResponse = deleteCall.execute();
            return deleteResponse.isSuccessful() && deleteResponse.body() != null && deleteResponse.body().isSuccess();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Remember where the touch started so the item menu can pop up there
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // getRawX and getRawY are screen coordinates, not view-relative; calling super
            // afterwards keeps normal touch dispatch.
            displayPoint.x = (int) ev.getRawX();
            displayPoint.y = (int) ev.getRawY();
        }
        return super.dispatchTouchEvent(ev);
    }
}
