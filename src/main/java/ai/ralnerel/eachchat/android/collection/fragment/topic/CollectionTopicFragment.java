/*
 * Tab of the collection screen for topic entries. It inflates the shared message-fragment layout,
 * then sets up the list and the presenter with the topic constant. After that it registers child
 * click handlers on the inherited adapter. The adapter is dereferenced right after those two setup
 * calls, so it must exist by the time they return.
 */
package ai.ralnerel.eachchat.android.collection.fragment.topic;

import ai.ralnerel.eachchat.android.collection.Constant;
import app.collection.CollectionLayouts;
import app.collection.ViewIds;

import ai.ralnerel.eachchat.android.collection.bean.CollectionBean;
import ai.ralnerel.eachchat.android.collection.fragment.CollectionTabFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class CollectionTopicFragment extends CollectionTabFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passes false so the inflated view is not attached to the container here; the fragment
        // machinery adds it itself.
        return inflater.inflate(CollectionLayouts.collection_message_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupList(Constant.COLLECTION_TOPIC,view);
        initPresenter(Constant.COLLECTION_TOPIC);
        // A long press on any child view opens the item menu, anchored at that view, for the entry
        // at the pressed position.
        adapter.setOnItemChildLongClickListener((adapter, view1, position) -> {
            showItemMenu(view1, (CollectionBean) adapter.getItem(position));
            // Returns false, so the long press is reported as not consumed.
            return false;
        });
        adapter.setOnItemChildClickListener((adapter, view1, position) -> {
            if (view1.getId() == ViewIds.topic_layout) {
            }
        });
    }
}
