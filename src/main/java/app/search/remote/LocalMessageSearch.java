/*
 * Searches messages stored on the device within one team for a keyword and wraps each hit as a
 * display bean with sender details. It queries the message service singleton with the param's team
 * id, then resolves each message's sender through the user store before adding it to the result
 * list.
 */
package app.search.remote;

import app.contacts.store.UserStoreHelper;
import app.chat.message.MessageServiceHolder;
import app.contacts.search2.SearchStrategy;

import ai.ralnerel.eachchat.android.base.bean.contacts.IDisplayBean;
import ai.ralnerel.eachchat.android.base.bean.contacts.User;
import ai.ralnerel.eachchat.android.base.net.response.Response;
import ai.ralnerel.eachchat.android.im.model.Message;
import ai.ralnerel.eachchat.android.search.SearchParam;
import ai.ralnerel.eachchat.android.search.bean.SearchMessageBean;

import java.util.ArrayList;
import java.util.List;

public class LocalMessageSearch extends SearchStrategy {

    public LocalMessageSearch(SearchParam param) {
        super(param);
    }

    @Override
    public List<IDisplayBean> queryResults(String key) {
        List<IDisplayBean> data = new ArrayList<>();

        // Runs synchronously with no try/catch, so any exception from the service reaches the
        // caller.
        Response<Object, List<Message>> response = MessageServiceHolder.getInstance().searchTeam(searchParam.getTeamId(), 1, 100, 0L, key);
        // Unlike the remote strategies, a null results list counts as failure here and returns
        // null.
        if (!response.isSuccess() || null == response.getResults()) {
            return null;
        }

        SearchMessageBean searchMessageBean;
        User user;
        for (Message message : response.getResults()) {
            searchMessageBean = new SearchMessageBean(message);
            // Looked up per message by fromId; when no user is found, the name and avatar stay
            // unset on the bean.
            user = UserStoreHelper.getSimpleUserById(message.fromId);
            if (null != user) {
                searchMessageBean.senderName = user.getDisplayName();
                searchMessageBean.senderAvatar = user.getAvatar();
            }
            data.add(searchMessageBean);
        }
        return data;
    }

}
