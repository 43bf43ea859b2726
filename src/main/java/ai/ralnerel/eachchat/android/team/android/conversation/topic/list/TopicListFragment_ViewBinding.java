/*
 * Connects TopicListFragment's fields and click handlers to the views under a given root. The
 * constructor finds each required view by id and stores it in the matching field. For clickable
 * views, it also attaches a listener that forwards to clickPostButton or send_btn. unbind may run
 * once: it clears the fields and listeners, and it throws if called again.
 */
package ai.ralnerel.eachchat.android.team.android.conversation.topic.list;

import ai.ralnerel.eachchat.android.team.android.conversation.topic.detail.DetailKeyBoard;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnerel.ai.team.R;

public class TopicListFragment_ViewBinding implements Unbinder {
    private TopicListFragment target;

    /**
     * Holds the views that received click listeners, so unbind can detach them.
     */
    private View view7f0b02cc;
    private View view7f0b00bf;
    private View view7f0b0212;
    private View view7f0b025a;

    public TopicListFragment_ViewBinding(TopicListFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an error naming the field when the id is missing from
        // the layout or the view has the wrong type.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.topTopicTV = Utils.findRequiredViewAsType(source, R.id.top_topic_tv, "field 'topTopicTV'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.top_layout, "field 'topLayout' and method 'clickPostButton'");
        target.topLayout = view;
        view7f0b02cc = view;
        // DebouncingOnClickListener drops a click that follows another too closely, so a double
        // tap does not open a screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.clickPostButton(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.del_icon, "field 'delView' and method 'clickPostButton'");
        target.delView = view;
        view7f0b00bf = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.clickPostButton(clicked);
            }
        });
        target.bottomLayout = Utils.findRequiredView(source, R.id.multi_func_layout, "field 'bottomLayout'");
        target.emptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
        target.keyBoard = Utils.findRequiredViewAsType(source, R.id.root, "field 'keyBoard'", DetailKeyBoard.class);

        // publish_topic_fb has no field. It only routes clicks to clickPostButton, which branches
        // on the view id.
        view = Utils.findRequiredView(source, R.id.publish_topic_fb, "method 'clickPostButton'");
        view7f0b0212 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.clickPostButton(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.send_btn, "method 'send_btn'");
        view7f0b025a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.send_btn(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        TopicListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind throw instead of touching views that were
        // already released.
        this.target = null;

        target.recyclerView = null;
        target.topTopicTV = null;
        target.topLayout = null;
        target.delView = null;
        target.bottomLayout = null;
        target.emptyView = null;
        target.keyBoard = null;

        // Removes the listeners so the views no longer hold the fragment through them.
        view7f0b02cc.setOnClickListener(null);
        view7f0b02cc = null;
        view7f0b00bf.setOnClickListener(null);
        view7f0b00bf = null;
        view7f0b0212.setOnClickListener(null);
        view7f0b0212 = null;
        view7f0b025a.setOnClickListener(null);
        view7f0b025a = null;
    }
}
