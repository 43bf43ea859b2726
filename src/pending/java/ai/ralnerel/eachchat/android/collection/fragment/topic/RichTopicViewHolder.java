/*
 * Static binder for a rich topic row: it resets the avatar to the default icon, shows the item's
 * timestamp formatted by DateUtils.getTimeV3 and wires click handling on the row's child views.
 */
package ai.ralnerel.eachchat.android.collection.fragment.topic;

import ai.ralnerel.eachchat.android.base.bean.contacts.User;
import ai.ralnerel.eachchat.android.base.utils.DateUtils;

import android.app.Activity;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnerel.ai.android.collection.R;

import java.util.Map;

public class RichTopicViewHolder {
    public static void bind(Activity activity, BaseViewHolder viewHolder, CollectionTopicBean item, Map<String, User> userMap){
        // Clicks on the more icon, user area, root, content area and nested item list are
        // registered as child clicks, so the adapter's child-click callback receives each one with
        // its view id.
        viewHolder.setImageResource(R.id.user_iv, R.mipmap.default_person_icon)
                .setText(R.id.time_tv, DateUtils.getTimeV3(item.getTimestamp()))
                .addOnClickListener(R.id.more_iv)
                .addOnClickListener(R.id.user_layout)
                .addOnClickListener(R.id.root)
                .addOnClickListener(R.id.content_layout)
                .addOnClickListener(R.id.itemRecyclerView);
    }

}
