/*
 * Shows the text tab of the collection list. It inflates the tab layout, lets
 * CollectionTabFragment set up the list and presenter for the text type, and then attaches the
 * adapter's child callbacks: a long press opens the item menu and a tap opens the text detail
 * screen.
 */
package ai.ralnerel.eachchat.android.collection.fragment.text;

import ai.ralnerel.eachchat.android.collection.Constant;
import app.collection.CollectionLayouts;
import app.collection.CollectionNavigator;

import ai.ralnerel.eachchat.android.collection.bean.CollectionBean;
import ai.ralnerel.eachchat.android.collection.fragment.CollectionTabFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CollectionTextFragment extends CollectionTabFragment {

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		return inflater.inflate(CollectionLayouts.collection_message_fragment, container, false);
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		setupList(Constant.COLLECTION_TEXT, view);
		initPresenter(Constant.COLLECTION_TEXT);

		// Returning true consumes the long press, so no tap fires after it.
		adapter.setOnItemChildLongClickListener((baseAdapter, itemView, position) -> {
			showItemMenu(itemView, (CollectionBean) baseAdapter.getItem(position));
			return true;
		});
		adapter.setOnItemChildClickListener((baseAdapter, v, position) -> {
			final CollectionBean bean = (CollectionBean) adapter.getItem(position);
			// Returns early when no item exists at the position.
			if (bean == null) return;
			CollectionNavigator.openTextDetail(getContext(), bean);
		});
	}
}
