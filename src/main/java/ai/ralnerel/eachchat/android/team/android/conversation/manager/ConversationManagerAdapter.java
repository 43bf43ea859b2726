/*
 * Renders each ConversationBean as a selectable row for the conversation manager screen: the
 * select icon shows a disabled, unchosen or chosen state, and the name, private marker and
 * reminder marker come from the bean's fields. Clicks on the select and more icons are forwarded
 * as child clicks to whoever listens on the RecyclerView.
 */
package ai.ralnerel.eachchat.android.team.android.conversation.manager;

import ai.ralnerel.eachchat.android.base.bean.team.ConversationBean;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnerel.ai.team.R;

import java.util.ArrayList;

public class ConversationManagerAdapter extends BaseQuickAdapter<ConversationBean, BaseViewHolder> {

    public ConversationManagerAdapter() {
        super(R.layout.item_manager_conversation, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, ConversationBean item) {
        ImageView view = helper.getView(R.id.select_iv);
        // Type 0 always gets the disabled icon, whatever its notShow flag; other types show the
        // unchosen circle when notShow is true and the chosen circle otherwise.
        if (item.getConversationType() == 0) {
            view.setImageResource(R.mipmap.disable_choose_icon);
        } else {
            view.setImageResource(item.isNotShow() ? R.mipmap.circle_not_choose_icon : R.mipmap.circle_choose_icon);
        }
        // These ids must match the ones the hosting activity's child-click listener checks, or the
        // taps are ignored.
        helper.addOnClickListener(R.id.select_iv)
                .addOnClickListener(R.id.more_iv);

        TextView nameTv = helper.getView(R.id.channel_name_tv);
        nameTv.setText(item.getConversationName());

        // With this library the flag passed to setGone is the "visible" flag, so private_iv
        // appears only for conversationType 2 and notify_iv only when remind is 1.
        helper.setGone(R.id.private_iv, item.getConversationType() == 2)
                .setGone(R.id.notify_iv, item.getRemind() == 1);
    }
}
