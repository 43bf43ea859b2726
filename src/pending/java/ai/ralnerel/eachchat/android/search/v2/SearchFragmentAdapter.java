/*
 * Pager adapter that builds the search tabs once in its constructor and serves them by position.
 * With no group id it creates four SearchCommonFragment tabs for all, message record, file and
 * contacts results. With a group id it creates one message record tab that also carries the group
 * id and search word. Titles are supplied separately and looked up by the same position.
 */
package ai.ralnerel.eachchat.android.search.v2;

import ai.ralnerel.eachchat.R;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class SearchFragmentAdapter extends FragmentStatePagerAdapter {
    private List<String> mTitles;
    private List<AbsSearchFragment> mFragments;

    public SearchFragmentAdapter(FragmentManager fm, int behavior, Context mContext, List<String> titles, String groupId, String searchKey) {
        super(fm, behavior);
        this.mTitles = titles;
        mFragments = new ArrayList<>();
        // An empty or null group id selects the four-tab layout.
        if (TextUtils.isEmpty(groupId)) {
            mFragments.add(getCommonFragmentByType(mContext.getString(R.string.all)));
            mFragments.add(getCommonFragmentByType(mContext.getString(R.string.message_record)));
            mFragments.add(getCommonFragmentByType(mContext.getString(ai.ralnerel.eachchat.android.R.string.file)));
            mFragments.add(getCommonFragmentByType(mContext.getString(ai.ralnerel.eachchat.android.R.string.contacts)));
        } else {
            SearchCommonFragment fragment = new SearchCommonFragment();
            Bundle bundle = new Bundle();
            bundle.putString("search_type", mContext.getString(R.string.message_record));
            bundle.putString("key_group_id", groupId);
            bundle.putString("key_search_word", searchKey);
            fragment.setArguments(bundle);
            mFragments.add(fragment);
        }
    }

    /**
     * Each tab gets a new fragment whose only argument is the type string stored under
     * "search_type".
     */
    public SearchCommonFragment getCommonFragmentByType(String type) {
        SearchCommonFragment fragment = new SearchCommonFragment();
        Bundle bundle = new Bundle();
        bundle.putString("search_type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @NonNull
    @Override
    public AbsSearchFragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        // The page count follows the fragments, so mTitles needs at least as many entries, or
        // getPageTitle throws for the extra positions.
        return mFragments.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position);
    }
}
