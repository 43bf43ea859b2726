/*
 * Supplies the two member tabs to the pager: position 0 is SubscriberFragment with the subscriber
 * title, and position 1 is ManagerFragment with the managers title. Both fragments are created
 * once in the constructor, and getItem returns those same instances, which lets the activity call
 * tab methods through getItem.
 */
package ai.ralnerel.eachchat.android.channel.member;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.ralnerel.ai.channel.R;

import java.util.ArrayList;
import java.util.List;

public class MemberFragmentAdapter extends FragmentStatePagerAdapter {

    /**
     * Kept index-aligned with mTitles, because the constructor fills both lists together.
     */
    private List<BaseMemberFragment> mFragments = new ArrayList<>();

    private List<String> mTitles = new ArrayList<>();


    public MemberFragmentAdapter(@NonNull FragmentManager fm, int behavior, Context context) {
        super(fm, behavior);
        mFragments.add(new SubscriberFragment());
        mTitles.add(context.getString(R.string.subscriber));
        mFragments.add(new ManagerFragment());
        mTitles.add(context.getString(R.string.managers));
    }

    @NonNull
    @Override
    public BaseMemberFragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position);
    }
}
