/*
 * Supplies the select screen's pager pages, built once in a constructor and kept in two parallel
 * lists of fragments and titles that share indices. The topic constructor adds a conversation
 * picker with the topic JSON and, if one can be created by reflection, a chat forward fragment
 * with the message bean. The file constructor adds only the conversation picker with the file.
 */
package ai.ralnerel.eachchat.android.team.android.select;

import ai.ralnerel.eachchat.android.base.bean.TopicMsgContent;
import ai.ralnerel.eachchat.android.base.bean.team.ConversationFileBean;
import ai.ralnerel.eachchat.android.base.ui.BaseFragment;
import ai.ralnerel.eachchat.android.team.android.select.conversation.SelectConversationFragment;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.ralnerel.ai.team.R;

import java.util.ArrayList;
import java.util.List;

public class SelectFragmentAdapter extends FragmentStatePagerAdapter {

    /**
     * mTitles must grow together with this list, because getPageTitle reads the same index that
     * getItem does.
     */
    private List<BaseFragment> mFragments = new ArrayList<>();
    private List<String> mTitles = new ArrayList<>();

    public SelectFragmentAdapter(Context context, FragmentManager fm, String topicContent, TopicMsgContent messageBean) {
        // Only the fragment of the current page is resumed, and the others are kept at a lower
        // lifecycle state.
        super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        Bundle args = new Bundle();
        args.putString(SelectActivity.KEY_TOPIC_CONTENT, topicContent);
        SelectConversationFragment fragment = new SelectConversationFragment();
        fragment.setArguments(args);
        mFragments.add(fragment);
        mTitles.add(context.getString(R.string.discussion));

        // The chat page comes second, so it is tab 1 and the conversation page is tab 0.
        addForwardMessageFragment(context, messageBean);
    }

    public SelectFragmentAdapter(Context context, FragmentManager fm, ConversationFileBean fileBean) {
        super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);

        Bundle args = new Bundle();
        args.putSerializable(SelectActivity.KEY_CONVERSATION_FILE, fileBean);
        SelectConversationFragment fragment = new SelectConversationFragment();
        fragment.setArguments(args);
        mFragments.add(fragment);
        mTitles.add(context.getString(R.string.discussion));
    }

    /**
     * The chat page class is loaded by name. If it is absent or cannot be instantiated, the error
     * is printed and the adapter keeps a single page.
     */
    private void addForwardMessageFragment(Context context, TopicMsgContent messageBean) {
        try {
            Class<?> clazz = Class.forName("ai.ralnerel.eachchat.android.chat.forward.ForwardMessageFragment");
            try {
                BaseFragment fragment = (BaseFragment) clazz.newInstance();
                Bundle args = new Bundle();
                // The bean is stored under the topic content key, the key the conversation page
                // uses for its JSON string.
                args.putSerializable(SelectActivity.KEY_TOPIC_CONTENT, messageBean);
                fragment.setArguments(args);
                mFragments.add(fragment);
                mTitles.add(context.getString(R.string.chat));
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public BaseFragment getItem(int position) {
        // Returns the prebuilt instance for the position and never creates a new one.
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
