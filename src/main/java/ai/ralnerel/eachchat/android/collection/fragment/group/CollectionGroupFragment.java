/*
 * Shows the group tab of the collection screen. It reuses the file tab's layout, sets up the list
 * and presenter for the group type, and routes row taps through GroupItemClickListener.
 */
package ai.ralnerel.eachchat.android.collection.fragment.group;

import ai.ralnerel.eachchat.android.collection.Constant;
import app.collection.R;
import app.collection.fragment.group.GroupItemClickListener;

import ai.ralnerel.eachchat.android.collection.fragment.CollectionTabFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class CollectionGroupFragment extends CollectionTabFragment {


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This is the same layout the file tab inflates, so it must keep the views the base class
        // setup relies on.
        return inflater.inflate(R.layout.collection_file_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupList(Constant.COLLECTION_GROUP, view);
        initPresenter(Constant.COLLECTION_GROUP);
        recyclerView.addOnItemTouchListener(new GroupItemClickListener(this));
    }

}
