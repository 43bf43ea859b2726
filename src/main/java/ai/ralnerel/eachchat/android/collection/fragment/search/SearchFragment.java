/*
 * Runs keyword searches over the user's collections and lists the hits. search() empties the list,
 * records the collection type, starts a spinning indicator and pushes the keyword into a
 * PublishSubject. The chain built in setupSearch passes each keyword to searchCollections, which
 * queries CollectionRepository on an IO thread, and hands the resulting list to a
 * SearchFragmentObserver on the main thread. setResults and clearResults change the same list
 * object the adapter was given, then notify it. search() works only after onViewCreated, because
 * the subject and adapter are created there.
 */
package ai.ralnerel.eachchat.android.collection.fragment.search;

import ai.ralnerel.eachchat.android.collection.Constant;
import app.log.Logger;
import app.collection.CollectionLayouts;
import app.collection.api2.CollectionRepository;
import app.collection.search.SearchFragmentObserver;

import ai.ralnerel.eachchat.android.base.ui.BaseFragment;
import ai.ralnerel.eachchat.android.collection.bean.CollectionBean;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.Observable;

public class SearchFragment extends BaseFragment {

	/**
	 * Filled by SearchFragment_ViewBinding during ButterKnife.bind and set back to null by unbind.
	 */
	public RecyclerView recyclerView;
	public View          searchingLayout;
	public ImageView     searchingIV;
	public List<CollectionBean>     beans;
	public SearchCollectionAdapter  adapter;
	public Unbinder                 unbinder;
	public PublishSubject<String>   searchSubject;
	public DisposableObserver<List<CollectionBean>> searchObserver;
	public CompositeDisposable               disposables;
	/**
	 * Read only when searchCollections runs on the IO thread, so a debounced keyword is searched
	 * with the type from the most recent search() call.
	 */
	public int                      collectionType;

	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		final View view = inflater.inflate(CollectionLayouts.search_layout, container, false);
		// ButterKnife.bind finds SearchFragment_ViewBinding by the class name, so the view fields
		// are set before onViewCreated calls setupSearch, which needs recyclerView.
		unbinder = ButterKnife.bind(this , view);
		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view , savedInstanceState);
		setupSearch();
	}

	public final void setupSearch() {
		searchSubject = PublishSubject.create();
		searchObserver = new SearchFragmentObserver(this);
		// debounce typed keywords and only keep the results of the latest query
		searchSubject
			.debounce(200 , TimeUnit.MILLISECONDS)
			.switchMap(this::searchCollections)
			.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
			.subscribe(searchObserver);
		// searchObserver is added to disposables so that onDestroyView can release it through
		// disposables.clear().
		disposables = new CompositeDisposable();
		disposables.add(searchObserver);

		beans = new ArrayList<>();
		adapter = new SearchCollectionAdapter(getActivity() , getContext() , beans);
		recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
		recyclerView.setAdapter(adapter);
	}

	public final Observable<List<CollectionBean>> searchCollections(@NonNull String keyword) {
		// onErrorReturn turns any failure into an empty list. Without it, an error would pass
		// through switchMap and end the whole search chain, so later keywords would never be
		// searched.
		return Observable
			.<List<CollectionBean>>create(emitter -> {
				Logger.log("Search" , "开始请求，关键词为：" + keyword);
				List<CollectionBean> beans = null;
				// A null or empty keyword skips the repository and yields an empty list. The file
				// type searches both file and voice items, the topic type searches only topics,
				// and any other type goes to search() with that type.
				if (!TextUtils.isEmpty(keyword)) {
					if (collectionType == Constant.COLLECTION_FILE)
						beans = CollectionRepository.getInstance().searchByTypes(0L , keyword   , new int[]{Constant.COLLECTION_FILE , Constant.COLLECTION_VOICE} , 100 , false);
					else if (collectionType == Constant.COLLECTION_TOPIC)
						beans = CollectionRepository.getInstance().searchByTypes(0L , keyword   , new int[]{Constant.COLLECTION_TOPIC} , 100 , false);
					else
						beans = CollectionRepository.getInstance().search(0L , keyword , collectionType , 100 , false);
				}
				// A null result becomes an empty list, because RxJava rejects null emissions.
				if (beans == null) beans = new ArrayList<>();
				emitter.onNext(beans);
				emitter.onComplete();
			})
			.subscribeOn(io.reactivex.schedulers.Schedulers.io())
			.onErrorReturn(throwable -> new ArrayList<>());
	}

	public void search(String keyword , final int type) {
		// Old hits are cleared first so they don't show while the new query is pending.
		clearResults();
		collectionType = type;
		adapter.setKeyword(keyword);
		showLoading(true);
		searchSubject.onNext(keyword);
	}

	public final void showLoading(final boolean show) {
		if (show) {
			// Spins about the image's centre (0.5 of its own width and height) at one turn per
			// 3000 ms, repeating without end (-1) at constant speed.
			final RotateAnimation rotateAnimation = new RotateAnimation(0 , 360 , Animation.RELATIVE_TO_SELF , 0.5f , Animation.RELATIVE_TO_SELF , 0.5f);
			rotateAnimation.setDuration(3000);
			rotateAnimation.setRepeatCount(-1);
			rotateAnimation.setInterpolator(new LinearInterpolator());
			searchingIV.setAnimation(rotateAnimation);
			rotateAnimation.startNow();
			searchingLayout.setVisibility(View.VISIBLE);
		} else {
			searchingIV.clearAnimation();
			searchingLayout.setVisibility(View.GONE);
		}
	}

	public void setResults(List<CollectionBean> beans) {
		// Refilled in place because the adapter holds this list object from setupSearch. The
		// argument must be non-null.
		this.beans.clear();
		this.beans.addAll(beans);
		adapter.notifyDataSetChanged();
	}

	public void clearResults() {
		beans.clear();
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// clear() disposes searchObserver, so results that arrive after the view is gone are
		// dropped. setupSearch builds a new chain for the next view.
		disposables.clear();
		// A second unbind on the same binding throws IllegalStateException, and the null check
		// skips a view that was never bound.
		if (unbinder != null)
			unbinder.unbind();
	}

}
