/*
 * Binds a list of IDisplayBean search results to rows inflated from search_item. Each row receives
 * its bean, the beans just before and after it, the current keyword and the SearchParam. In param
 * mode 100 the row also gets the param's count and the whole list for updateMoreView; in every
 * other mode its extras are hidden. The list and the keyword are set from outside, and setItems
 * redraws every row.
 */
package app.search.adapter;

import ai.ralnerel.eachchat.R;
import ai.ralnerel.eachchat.android.base.bean.contacts.IDisplayBean;
import ai.ralnerel.eachchat.android.search.SearchParam;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class SearchResultAdapter extends RecyclerView.Adapter<SearchResultViewHolder> {
    /**
     * Null until setItems is called; getItemCount then reports 0, so no row is bound.
     */
    public List<IDisplayBean> items;
    public String keyWord;
    /**
     * chooseMode is read only when a holder is created, so a later change applies only to holders
     * made after it.
     */
    public boolean chooseMode;
    public Activity activity;
    public SearchParam param;

    public SearchResultAdapter(Activity activity, SearchParam param) {
        this.activity = activity;
        this.param = param;
    }


    @Override
    public SearchResultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SearchResultViewHolder(activity, LayoutInflater.from(parent.getContext()).inflate(R.layout.search_item, parent, false), chooseMode);
    }


    @Override
    public void onBindViewHolder(SearchResultViewHolder holder, int position) {
        IDisplayBean search = items.get(position);
        IDisplayBean preBean = null;
        IDisplayBean nextBean = null;
        // The first row has no previous bean and the last has no next. With 3 items, position 0
        // gets no previous bean, and position 2 gets no next bean because 3 > 3 is false.
        if (position >= 1) {
            preBean = items.get(position - 1);
        }
        if (items != null && items.size() > position + 1) {
            nextBean = items.get(position + 1);
        }
        holder.bind(activity, position, search, preBean, nextBean, keyWord, param);
        // updateMoreView receives the full list and the position, so each row can compare itself
        // with any other row, not only its neighbours.
        if (param.getMode() == 100) {
            holder.updateMoreView(param.getCount(), items, position, keyWord);
        } else {
            holder.hideExtras();
        }
    }

    /**
     * The keyword is not applied to visible rows until the next bind, for example after setItems.
     */
    public void setKeyWord(String key) {
        this.keyWord = key;
    }

    public String getKeyWord() {
        return keyWord;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public void setItems(List<IDisplayBean> datas) {
        // The list reference is kept as given, so changes the caller makes to it later show up in
        // the adapter.
        this.items = datas;
        notifyDataSetChanged();
    }
}
