/*
 * Static binder for a text topic row, with the same avatar reset and time text as the rich
 * variant.
 */
package ai.ralnerel.eachchat.android.collection.fragment.topic;

import ai.ralnerel.eachchat.android.base.bean.contacts.User;
import ai.ralnerel.eachchat.android.base.utils.DateUtils;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnerel.ai.android.collection.R;

import java.util.Map;

public class TextTopicViewHolder {
    public static void bind(Context context, BaseViewHolder viewHolder, CollectionTopicBean item, Map<String, User> userMap){
        // Child clicks are registered on four areas: the more icon, user area, root and content
        // area; unlike the rich row there is no nested list to listen to.
        viewHolder.setImageResource(R.id.user_iv, R.mipmap.default_person_icon)
                .setText(R.id.time_tv, DateUtils.getTimeV3(item.getTimestamp()))
                .addOnClickListener(R.id.more_iv)
                .addOnClickListener(R.id.user_layout)
                .addOnClickListener(R.id.root)
                .addOnClickListener(R.id.content_layout);
    }

}
