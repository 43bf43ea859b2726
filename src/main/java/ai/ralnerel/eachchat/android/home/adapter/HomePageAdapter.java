/*
 * Feeds the home pager one fragment per footer item, picking contacts, collection or chat by item
 * id, and records the fragment the pager makes primary. Only the visible page is resumed, and
 * replacing the items rebuilds every page.
 */
package ai.ralnerel.eachchat.android.home.adapter;

import app.feature.FeatureFacade;
import app.home.footer.FooterItem2;

import ai.ralnerel.eachchat.android.base.ui.BaseFragment;
import ai.ralnerel.eachchat.android.contacts.fragment.ContactsFragment;
import ai.ralnerel.eachchat.android.group.home.GroupFragment;

import android.content.Context;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

public class HomePageAdapter extends FragmentStatePagerAdapter {
    private FooterItem2[] items;
    private Context context;
    private GroupFragment groupFragment;
    private BaseFragment mCurrentFragment;

    public HomePageAdapter(Context context, FragmentManager fm, FooterItem2[] items) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.items = items;
        this.context = context;
    }

    @Override
    public int getCount() {
        return items.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A position past the end of the array gives an empty title instead of throwing.
        if (null != items && position <= items.length - 1) {
            return context.getString(items[position].getTitleRes());
        }
        return "";
    }

    @Override
    public Fragment getItem(int position) {
        // Id 1 gives contacts and id 2 gives the collection fragment; any other id falls through
        // to the chat home fragment.
        switch (items[position].getId()) {
            //通讯录
            case 1:
                return new ContactsFragment();
            //收藏
            case 2:
                return FeatureFacade.getInstance().getCollectionFeature().getFragment();
        }
        //聊天
        return FeatureFacade.getInstance().getRoomFeature().createHomeFragment();
    }

    public GroupFragment getGroupFragment() {
        return groupFragment;
    }

    public void setItems(FooterItem2[] items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // Every page fragment must be a BaseFragment, or this cast throws; the value is kept for
        // getCurrentFragment.
        mCurrentFragment = (BaseFragment) object;
        super.setPrimaryItem(container, position, object);
    }

    public BaseFragment getCurrentFragment() {
        return mCurrentFragment;
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE makes notifyDataSetChanged discard and recreate each page, so a
        // new items array from setItems takes effect even when the position count stays the same.
        return POSITION_NONE;
    }
}
