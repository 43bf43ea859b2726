/*
 * Connects ReplyDetailActivity's annotated fields and click handlers to views in its layout, and
 * undoes this in unbind. The constructor finds each view by id and stores the title bar, list,
 * keyboard root and retry view on the activity. It also wires the retry and send buttons to
 * getCommentRetry and comment. The two clickable views are kept so unbind can remove their
 * listeners.
 */
package ai.ralnerel.eachchat.android.team.android.conversation.topic.reply;

import ai.ralnerel.eachchat.android.base.ui.TitleBar;
import ai.ralnerel.eachchat.android.team.android.conversation.topic.detail.DetailKeyBoard;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnerel.ai.team.R;

public class ReplyDetailActivity_ViewBinding implements Unbinder {
    private ReplyDetailActivity target;

    private View errorTvView;
    private View sendBtnView;

    public ReplyDetailActivity_ViewBinding(ReplyDetailActivity target) {
        // With only an activity given, lookups search its whole window decor view.
        this(target, target.getWindow().getDecorView());
    }

    public ReplyDetailActivity_ViewBinding(final ReplyDetailActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field, when the id is missing or the view has
        // another type, so a layout mismatch shows up at bind time.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.keyBoard = Utils.findRequiredViewAsType(source, R.id.root, "field 'keyBoard'", DetailKeyBoard.class);
        View view = Utils.findRequiredView(source, R.id.error_tv, "field 'retryView' and method 'getCommentRetry'");
        target.retryView = view;
        errorTvView = view;
        // The debouncing listener drops clicks that arrive before the next frame after one has
        // been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.getCommentRetry(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.send_btn, "method 'comment'");
        sendBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.comment(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        ReplyDetailActivity target = this.target;
        // A second unbind throws, because the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.recyclerView = null;
        target.keyBoard = null;
        target.retryView = null;

        errorTvView.setOnClickListener(null);
        errorTvView = null;
        sendBtnView.setOnClickListener(null);
        sendBtnView = null;
    }
}
