/*
 * Holds a sticky group header row's TextView. It is found once on creation, so binding a header
 * only sets its text.
 */
package ai.ralnerel.eachchat.android.chat.room.member;

import ai.ralnerel.eachchat.android.chat.R;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * @ClassName ContactsHeaderHolder
 * @Description 分组头
 */
public class ContactsHeaderHolder extends RecyclerView.ViewHolder {

    public TextView mHeaderTV;

    public ContactsHeaderHolder(View itemView) {
        super(itemView);
        mHeaderTV = itemView.findViewById(R.id.tv_header);
    }

}
