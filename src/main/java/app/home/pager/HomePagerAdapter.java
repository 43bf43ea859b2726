/*
 * Supplies one fragment per footer item, choosing the fragment by the item's id, and tracks the
 * fragment currently shown. FragmentStatePagerAdapter may destroy these fragments, so getItem is
 * called again whenever a page is rebuilt.
 */
package app.home.pager;

import app.feature.FeatureFacade;
import app.home.footer.FooterItem2;

import ai.ralnerel.eachchat.android.base.ui.BaseFragment;
import ai.ralnerel.eachchat.android.group.home.GroupFragment;
import ai.ralnerel.eachchat.android.contacts.fragment.ContactsFragment;
import ai.ralnerel.eachchat.android.usercenter.mine.MineFragment;

import android.content.Context;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import androidx.fragment.app.FragmentStatePagerAdapter;

/**
 * Hold the fragment for home
 */
public class HomePagerAdapter extends FragmentStatePagerAdapter {

    private Context context;
    private FooterItem2[] items;

    // GroupFragment (the older IM chat list) once it compiles; nothing sets it here.
    private GroupFragment groupFragment;
    private BaseFragment currentFragment;

    public HomePagerAdapter(Context context, FragmentManager fragmentManager, FooterItem2[] items) {
        super(fragmentManager, 0);
        this.items = items;
        this.context = context;
    }

    @Override
    public int getCount() {
        return items.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A position past the end gives an empty title instead of an index error.
        if (items == null || position > items.length - 1) {
            return "";
        }
        return context.getString(items[position].getTitleRes());
    }

    @Override
    public Fragment getItem(int position) {
        int id = items[position].getId();
        // Id 1 gives the contacts page, 2 the collection feature's fragment, 8 the mine page, and
        // any other id the room feature's home fragment.
        switch (id) {
            case 1:
                return new ContactsFragment();

            case 2:
                return FeatureFacade.getInstance().getCollectionFeature().getFragment();

            case 8:
                return new MineFragment();
        }

        return FeatureFacade.getInstance().getRoomFeature().createHomeFragment();
    }

    public GroupFragment getGroupFragment() {
        return groupFragment;
    }


    /**
     * POSITION_NONE marks every page as gone, so notifyDataSetChanged, as called in setItems,
     * rebuilds all pages from the new items.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    public void setItems(FooterItem2[] items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Every fragment supplied must be a BaseFragment, or this cast throws.
     */
    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        currentFragment = (BaseFragment) object;
        super.setPrimaryItem(container, position, object);
    }

    public BaseFragment getCurrentFragment() {
        return currentFragment;
    }
}
