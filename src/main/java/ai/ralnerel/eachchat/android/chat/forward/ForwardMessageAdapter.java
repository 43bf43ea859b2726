/*
 * Shows each group as a row with its avatar and name, and registers the row's main layout for
 * child clicks so the host's item-child click listener receives the taps.
 */
package ai.ralnerel.eachchat.android.chat.forward;

import app.util.DensityUtils;
import app.glide.GlideUtils;

import ai.ralnerel.eachchat.R;
import ai.ralnerel.eachchat.android.base.store.helper.bean.Group;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ForwardMessageAdapter extends BaseQuickAdapter<Group, BaseViewHolder> {

    public ForwardMessageAdapter(List<Group> data) {
        super(R.layout.forward_message_item, data);
    }

    @Override
    public void convert(BaseViewHolder helper, Group item) {
        // group type 101 shows the member count after the name
        if (item.getGroupType() == 101) {
            TextView textView = helper.getView(R.id.group_name);
            Context context = textView.getContext();
            String temp = "(" + item.getUserIds().size() + context.getString(R.string.persons) + ")";
            // start skips the name and its separating space, so both spans cover exactly the
            // bracketed suffix: a 4-character name with 5 members gives spans from index 5 to the
            // end of the string, in grey at 15dp.
            int start = item.getGroupName().length() + 1;
            int end = start + temp.length();
            SpannableString spannableString = new SpannableString(item.getGroupName() + " " + temp);
            spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.charcoalGrey60)),
                    start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan(DensityUtils.dpToPx(context, 15.0F)),
                    start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(spannableString);

        } else {
            helper.setText(R.id.group_name, item.getGroupName());
        }
        helper.addOnClickListener(R.id.main_layout);
        ImageView imageView = helper.getView(R.id.group_avatar);
        // Missing or failed avatars fall back to the default person icon.
        GlideUtils.loadUrl(imageView.getContext(), imageView, item.getGroupAvatar(), R.mipmap.default_person_icon);
    }

}
