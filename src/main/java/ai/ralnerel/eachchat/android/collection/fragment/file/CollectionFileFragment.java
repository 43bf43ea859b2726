/*
 * Shows the file tab of the collection screen. It inflates the shared list layout, passes the file
 * type to the base class to build the list and its presenter, and then adds a touch listener that
 * turns row taps into item clicks.
 */
package ai.ralnerel.eachchat.android.collection.fragment.file;

import ai.ralnerel.eachchat.android.collection.Constant;
import app.R;
import app.collection.file.CollectionItemClickListener;

import ai.ralnerel.eachchat.android.collection.fragment.CollectionTabFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class CollectionFileFragment extends CollectionTabFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.collection_file_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The same type constant goes to both the list setup and the presenter, so the rows and
        // the loaded data agree on the type.
        setupList(Constant.COLLECTION_FILE, view);
        initPresenter(Constant.COLLECTION_FILE);
        recyclerView.addOnItemTouchListener(new CollectionItemClickListener(this));
    }

}
