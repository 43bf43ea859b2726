/*
 * Stores the holder, search parameters, context, display bean and keyword when it is created, so
 * each listener stays tied to the item it was made for. On click it passes all of them, plus the
 * clicked view, to the holder's onItemClick.
 */
package app.search.v2.result;

import ai.ralnerel.eachchat.android.base.bean.contacts.IDisplayBean;
import ai.ralnerel.eachchat.android.search.SearchParam;
import ai.ralnerel.eachchat.android.search.v2.adapter.SearchViewHolderV2;

import android.content.Context;
import android.view.View;

public final class SearchResultClickListener implements View.OnClickListener {
    private final SearchViewHolderV2 holder;
    private final SearchParam searchParam;
    private final Context context;
    private final IDisplayBean displayBean;
    private final String keyword;

    public SearchResultClickListener(SearchViewHolderV2 holder, SearchParam searchParam, Context context, IDisplayBean displayBean, String keyword) {
        this.holder = holder;
        this.searchParam = searchParam;
        this.context = context;
        this.displayBean = displayBean;
        this.keyword = keyword;
    }

    @Override
    public final void onClick(View view) {
        holder.onItemClick(this.searchParam, this.context, this.displayBean, this.keyword, view);
    }

}
