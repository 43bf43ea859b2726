/*
 * Sets and clears SearchFragment's view fields. The constructor finds the recycler, the loading
 * layout and its image by id and fails if any is missing or has the wrong type. unbind works once:
 * it nulls those fields and the target.
 */
package ai.ralnerel.eachchat.android.collection.fragment.search;

import app.collection.ViewIds;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class SearchFragment_ViewBinding implements Unbinder {
	public SearchFragment target;

	public SearchFragment_ViewBinding(SearchFragment target, View source) {
		this.target = target;

		target.recyclerView = Utils.findRequiredViewAsType(source, ViewIds.search_recycler, "field 'recyclerView'", RecyclerView.class);
		target.searchingLayout = Utils.findRequiredView(source, ViewIds.searching_layout, "field 'searchingLayout'");
		target.searchingIV = Utils.findRequiredViewAsType(source, ViewIds.loading_iv, "field 'searchingIV'", ImageView.class);
	}

	@Override
	public void unbind() {
		SearchFragment target = this.target;
		// The target is nulled first, which makes any later call throw.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.recyclerView = null;
		target.searchingLayout = null;
		target.searchingIV = null;
	}
}
