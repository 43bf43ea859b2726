/*
 * Supplies the pages of the conversation screen: a topic list tab and a file tab, each created
 * with the conversation and team ids as its arguments. Page count, page order and tab titles all
 * come from two parallel lists built in init.
 */
package ai.ralnerel.eachchat.android.team.android.conversation.home;

import ai.ralnerel.eachchat.android.team.android.conversation.BaseConversationFragment;
import ai.ralnerel.eachchat.android.team.android.conversation.file.FileFragment;
import ai.ralnerel.eachchat.android.team.android.conversation.more.MoreFragment;
import ai.ralnerel.eachchat.android.team.android.conversation.topic.list.TopicListFragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.ralnerel.ai.team.R;

import java.util.ArrayList;
import java.util.List;

public class ConversationHomeFragmentAdapter extends FragmentStatePagerAdapter {
    private List<BaseConversationFragment> fragments;
    private List<String> titles;
    private Context context;
    private int conversationId;
    private int teamId;

    public ConversationHomeFragmentAdapter(Context context, @NonNull FragmentManager fm, int behavior) {
        super(fm, behavior);
        this.context = context;
    }

    /**
     * The ids are stored before getFragment is called, since getFragment copies them into each
     * fragment's Bundle. Both lists use the same order, so index 0 is the subject tab and index 1
     * is the file tab.
     */
    public void init(int conversationId, int teamId) {
        this.conversationId = conversationId;
        this.teamId = teamId;

        fragments = new ArrayList<>();
        fragments.add(getFragment(context.getString(R.string.subject)));
        fragments.add(getFragment(context.getString(R.string.file)));

        titles = new ArrayList<>();
        titles.add(context.getString(R.string.subject));
        titles.add(context.getString(R.string.file));
    }

    /**
     * The page type is chosen by matching the localized tab title. "subject" gives
     * TopicListFragment, "file" gives FileFragment, and any other name gives MoreFragment. Every
     * fragment gets the same two-int argument Bundle.
     */
    public BaseConversationFragment getFragment(String name) {
        Bundle bundle = new Bundle();
        bundle.putInt(ConversationHomeActivity.KEY_CONVERSATION_ID, conversationId);
        bundle.putInt(ConversationHomeActivity.KEY_TEAM_ID, teamId);

        BaseConversationFragment fragment;
        if (TextUtils.equals(name, context.getString(R.string.subject))) {
            fragment = new TopicListFragment();
        } else if (TextUtils.equals(name, context.getString(R.string.file))) {
            fragment = new FileFragment();
        } else {
            fragment = new MoreFragment();
        }
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public BaseConversationFragment getItem(int i) {
        // Returns the instance from the list built by init, so repeated calls with one index give
        // back the same fragment object.
        return fragments.get(i);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // The title comes from the list that runs parallel to fragments, at the same index.
        return titles.get(position);
    }
}
