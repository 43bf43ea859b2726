/*
 * Takes a sender once it arrives and writes its display name and avatar URL into the message bean
 * and the row's view holder.
 */
package app.search.v2.result;

import app.rx.SimpleObserver;

import ai.ralnerel.eachchat.android.base.bean.contacts.IDisplayBean;
import ai.ralnerel.eachchat.android.base.bean.contacts.User;
import ai.ralnerel.eachchat.android.search.v2.adapter.SearchViewHolderV2;
import ai.ralnerel.eachchat.android.search.v2.bean.ServiceMessageBean;

public class MessageSenderObserver extends SimpleObserver<User> {
    public final SearchViewHolderV2 viewHolder;
    public final ServiceMessageBean messageBean;
    public final IDisplayBean displayBean;

    public MessageSenderObserver(SearchViewHolderV2 holder, ServiceMessageBean messageBean, IDisplayBean displayBean) {
        this.viewHolder = holder;
        this.messageBean = messageBean;
        this.displayBean = displayBean;
    }

    @Override
    public void onNext(User sender) {
        // Name and avatar are saved on the bean as well as shown, so a rebind can reuse them.
        messageBean.setMainContent(sender.getDisplayName());
        viewHolder.mainTextView.setText(sender.getDisplayName());

        messageBean.setAvatar(sender.getAvatarUrl());
        // Avatar loading reads displayBean, while the new URL was stored on messageBean just
        // above.
        viewHolder.loadAvatar(displayBean);
    }


}
