package ai.ralnerel.eachchat.android.collection.fragment.group;

import app.collection.R;
import app.collection.fragment.group.GroupItemClickListener;

import ai.ralnerel.eachchat.android.collection.fragment.CollectionTabFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Groups tab. It reuses the file tab's layout. 104 is the groups collection type, also used for
 * groups search.
 */
public class CollectionGroupFragment extends CollectionTabFragment {


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.collection_file_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupList(104, view);
        initPresenter(104);
        recyclerView.addOnItemTouchListener(new GroupItemClickListener(this));
    }

}
