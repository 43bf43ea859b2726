/*
 * Supplies the fragments for the search screen's view pager. Without a group id it creates four
 * common search fragments, one per search type label; with a group id it creates a single
 * message-record fragment scoped to that group and preloaded with the search word. Fragments are
 * created once in the constructor, and every getItem call returns the same instances.
 */
package app.search.ui;

import ai.ralnerel.eachchat.R;
import ai.ralnerel.eachchat.android.search.v2.AbsSearchFragment;
import ai.ralnerel.eachchat.android.search.v2.SearchCommonFragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;

import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class SearchPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Page titles come from the caller and are indexed by position, so the list needs an entry for
     * each fragment.
     */
    public List<String> titles;
    public List<AbsSearchFragment> fragments;

    public SearchPagerAdapter(FragmentManager fm, int behavior, Context context, List<String> mTitles, String groupId, String key) {
        super(fm, behavior);
        this.titles = mTitles;
        fragments = new ArrayList<>();
        // An empty or null group id selects the four-tab layout.
        if (TextUtils.isEmpty(groupId)) {
            fragments.add(createSearchFragment(context.getString(R.string.all)));
            fragments.add(createSearchFragment(context.getString(R.string.message_record)));
            fragments.add(createSearchFragment(context.getString(R.string.file)));
            fragments.add(createSearchFragment(context.getString(R.string.contacts)));
        } else {
            SearchCommonFragment f = new SearchCommonFragment();
            Bundle args = new Bundle();
            // The search type is passed as the localized label text from resources, not a fixed
            // key.
            args.putString("search_type", context.getString(R.string.message_record));
            args.putString("key_group_id", groupId);
            args.putString("key_search_word", key);
            f.setArguments(args);
            fragments.add(f);
        }
    }

    /**
     * Each tab fragment built here gets only the search type argument, with no group or keyword.
     */
    public SearchCommonFragment createSearchFragment(String searchType) {
        SearchCommonFragment fragment = new SearchCommonFragment();
        Bundle args = new Bundle();
        args.putString("search_type", searchType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public AbsSearchFragment getItem(int position) {
        // Returns the stored instance; a position beyond the list throws
        // IndexOutOfBoundsException.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

}
