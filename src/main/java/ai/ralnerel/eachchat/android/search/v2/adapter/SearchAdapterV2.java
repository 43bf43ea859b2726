/*
 * Supplies search results to a list through BaseQuickAdapter and binds each row by building a
 * fresh SearchViewHolderV2 for it, passing in the row's item and the item just before it. The
 * adapter keeps the shared result list, the search settings, the keyword set through setKeyWord
 * and a user cache. Every holder it creates is given that same cache.
 */
package ai.ralnerel.eachchat.android.search.v2.adapter;

import ai.ralnerel.eachchat.R;
import ai.ralnerel.eachchat.android.base.bean.contacts.IDisplayBean;
import ai.ralnerel.eachchat.android.base.bean.contacts.User;
import ai.ralnerel.eachchat.android.search.SearchParam;

import android.app.Activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchAdapterV2 extends BaseQuickAdapter<IDisplayBean, BaseViewHolder> {

    public List<IDisplayBean> displayItems;
    /**
     * Shared by every holder this adapter creates, so a message sender found for one row is reused
     * by later rows with the same sender id.
     */
    public Map<String, User> userCache = new HashMap<>();
    public Activity mContext;
    public SearchParam searchParam;
    public boolean searchAll;
    public String keyWord;

    public SearchAdapterV2(List<IDisplayBean> displayItems, Activity activity, SearchParam searchParam, boolean searchAll) {
        super(R.layout.search_item, displayItems);
        this.displayItems = displayItems;
        mContext = activity;
        this.searchParam = searchParam;
        this.searchAll = searchAll;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, IDisplayBean item) {
        int pos = baseViewHolder.getAdapterPosition();
        // The row is read back from displayItems by adapter position, and the previous row is
        // fetched too, because the holder shows a section title only where the type changes.
        IDisplayBean search = displayItems.get(pos);
        IDisplayBean preSearch = null;
        // Position 0 has no predecessor, so preSearch stays null there.
        if (pos >= 1) {
            preSearch = displayItems.get(pos - 1);
        }
        SearchViewHolderV2 searchViewHolder = new SearchViewHolderV2(mContext, baseViewHolder.itemView, userCache);
        searchViewHolder.bind(mContext, pos, search, preSearch, keyWord, searchParam, searchAll);
        // Only in mode 200 can a row show the "more" link. Every other mode hides it and brings
        // back the plain divider.
        if (searchParam.getMode() == 200) {
            searchViewHolder.bindMore(search, keyWord);
        } else {
            searchViewHolder.hideMore();
        }
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    @Override
    public int getItemCount() {
        if (displayItems == null) {
            return 0;
        } else {
            return displayItems.size();
        }
    }

    public void refreshData(List<IDisplayBean> datas) {
        // The list is cleared in place rather than replaced, so it stays the same instance that
        // was handed to super. Null input leaves the list empty.
        displayItems.clear();
        if (null != datas) {
            displayItems.addAll(datas);
        }
        this.notifyDataSetChanged();
    }

    public void addData(List<IDisplayBean> data) {
        // Null input is ignored. Otherwise the items are appended and the whole list is redrawn.
        if (data == null) return;
        displayItems.addAll(data);
        notifyDataSetChanged();
    }
}
