/*
 * Supplies the collection ViewPager with three page fragments (text, image and file), built once
 * in the constructor, and labels page i with titles.get(i). getItem hands out the same held
 * instances each time, so a host that reaches a page through getItem, for example to reload it,
 * works on the fragment kept in this list.
 */
package ai.ralnerel.eachchat.android.collection.fragment.home;

import ai.ralnerel.eachchat.android.collection.fragment.CollectionTabFragment;
import ai.ralnerel.eachchat.android.collection.fragment.file.CollectionFileFragment;
import ai.ralnerel.eachchat.android.collection.fragment.image.CollectionImageFragment;
import ai.ralnerel.eachchat.android.collection.fragment.text.CollectionTextFragment;

import android.os.Parcelable;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class CollectionFragmentAdapter extends FragmentStatePagerAdapter {

    private List<String> mTitles;
    /**
     * Fixed list filled in the constructor whose size is the page count, so only the first three
     * entries of mTitles are ever read.
     */
    private List<CollectionTabFragment> mFragments;

    public CollectionFragmentAdapter(FragmentManager fm, int behavior, List<String> titles) {
        super(fm, behavior);
        this.mTitles = titles;
        mFragments = new ArrayList<>();
        mFragments.add(new CollectionTextFragment());
        mFragments.add(new CollectionImageFragment());
        mFragments.add(new CollectionFileFragment());
    }

    @Override
    public CollectionTabFragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Position must be a valid index into mTitles; the home fragment passes the five-entry tab
        // title list, which covers all three pages.
        return mTitles.get(position);
    }

    @Nullable
    @Override
    public Parcelable saveState() {
        // Returning null means this adapter writes no saved state, so its pages are not restored
        // from an earlier adapter state.
        return null;
    }
}
