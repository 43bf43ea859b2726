/*
 * Fills one email_list_item row per EmailMessage with sender, unread marker, subject, send time
 * and abstract. It registers the row's layout view for child clicks, which the list fragment turns
 * into opening the message.
 */
package ai.ralnerel.eachchat.android.email.list;

import ai.ralnerel.eachchat.R;
import ai.ralnerel.eachchat.android.base.bean.email.EmailMessage;
import ai.ralnerel.eachchat.android.base.utils.DateUtils;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class EmailListAdapter extends BaseQuickAdapter<EmailMessage, BaseViewHolder> {
    public EmailListAdapter(List<EmailMessage> data) {
        super(R.layout.email_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EmailMessage item) {
        // Rows are reused, so the sender text is cleared first; otherwise a message with no
        // sender, or with empty name and address, would keep the previous row's sender.
        helper.setText(R.id.from_tv, "");
        if(item.getSender() != null){
            if(!TextUtils.isEmpty(item.getSender().getName()))
                helper.setText(R.id.from_tv, item.getSender().getName());
            else if(!TextUtils.isEmpty(item.getSender().getAddress()))
                helper.setText(R.id.from_tv, item.getSender().getAddress());
        }
        // The unread marker shows only for unread mail, and the click registered on the layout id
        // reaches the fragment's onItemChildClick.
        helper.setVisible(R.id.unread_iv, !item.isRead())
                .setText(R.id.subject_tv, item.getSubject())
                .setText(R.id.send_time_tv, DateUtils.getTime(item.getSentDate()))
                .setText(R.id.content_tv, item.getContentAbstract())
                .addOnClickListener(ai.ralnerel.eachchat.android.R.id.layout);
    }
}
