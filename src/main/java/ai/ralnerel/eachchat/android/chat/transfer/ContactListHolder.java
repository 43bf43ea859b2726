/*
 * Holds the views of one contact row and fills them from a User. The constructor wires the child
 * views through Butter Knife and keeps a click listener; bind then sets name, avatar and subtitle,
 * and decides from the row's position whether the section title and divider show.
 */
package ai.ralnerel.eachchat.android.chat.transfer;

import ai.ralnerel.eachchat.R;
import ai.ralnerel.eachchat.android.base.bean.contacts.User;
import ai.ralnerel.eachchat.android.contact.info.UserInfoActivity;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

public class ContactListHolder extends RecyclerView.ViewHolder {
    public ImageView mAvatar;
    public TextView mName;
    public TextView mMinorContent;
    public View mDiv;
    public TextView mTitle;
    public View rootView;
    public View.OnClickListener clickListener;

    public ContactListHolder(View itemView, View.OnClickListener clickListener) {
        super(itemView);

        // Fills mAvatar, mName, mMinorContent, mDiv and mTitle from itemView; rootView is not
        // among them, so it is looked up separately by id.
        ButterKnife.bind(this, itemView);
        this.rootView = itemView.findViewById(R.id.root);
        this.clickListener = clickListener;
    }


    /**
     * For a one-row list both flags are true, so the title is shown and the divider hidden; a
     * middle row gets the divider and no title.
     */
    public void bind(Context context, final User user, boolean isFirst, boolean isLast) {
        mName.setText(user.getName());

        if (isLast) {
            mDiv.setVisibility(View.GONE);
        } else {
            mDiv.setVisibility(View.VISIBLE);
        }

        User.loadAvatar(context, user.getAvatar(), mAvatar);

        if (isFirst) {
            mTitle.setVisibility(View.VISIBLE);
        } else {
            mTitle.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(user.getUserTitle())) {
            mMinorContent.setVisibility(View.GONE);
        } else {
            mMinorContent.setVisibility(View.VISIBLE);
            mMinorContent.setText(user.getUserTitle());
        }
        // Storing the user as the tag lets one shared listener tell which row was clicked by
        // reading v.getTag().
        rootView.setTag(user);
        // Without a listener from outside, a click opens the user's profile
        rootView.setOnClickListener(clickListener != null ? clickListener :  v -> {
            UserInfoActivity.start(user.getId());
        });
    }


}
