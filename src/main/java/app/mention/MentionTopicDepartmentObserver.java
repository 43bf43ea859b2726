/*
 * Fills the topic mention screen once its department user list arrives. The index bar takes its
 * letters from the list, a sticky header decoration is attached, the adapter is given the users
 * and refreshed, and the all-mention header is bound with the list's size.
 */
package app.mention;

import ai.ralnerel.eachchat.android.chat.room.member.StickyHeaderDecoration;
import app.rx.SimpleObserver;

import ai.ralnerel.eachchat.android.base.bean.contacts.DepartmentUserBean;
import ai.ralnerel.eachchat.android.chat.mention.MentionTopicActivity;

import android.view.View;

import java.util.List;

public class MentionTopicDepartmentObserver extends SimpleObserver<List<DepartmentUserBean>> {

    public final MentionTopicActivity activity;

    public MentionTopicDepartmentObserver(MentionTopicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(List<DepartmentUserBean> departmentUserBeans) {
        // A list that arrives after the screen has begun finishing is dropped, so no views are
        // updated.
        if (activity.isFinishing()) {
            return;
        }
        activity.mIndexView.setCHARSAsyncEx(departmentUserBeans);
        activity.mIndexView.setVisibility(View.VISIBLE);
        // RecyclerView keeps every decoration added, so each delivery stacks one more.
        activity.recyclerView.addItemDecoration(new StickyHeaderDecoration(activity.adapter));
        activity.adapter.setUsers(departmentUserBeans);
        activity.adapter.notifyDataSetChanged();

        // The header is bound with the size of the whole list, so 12 entries pass 12.
        activity.bindAllMentionHeader(departmentUserBeans.size());
    }
}
