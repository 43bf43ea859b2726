/*
 * Searches one team's messages through the IM client rather than the search service, and wraps
 * each in a SearchMessageBean with the sender's name and avatar. The client call returns a
 * response object directly, and nothing here catches exceptions, so any exception reaches the
 * caller.
 */
package ai.ralnerel.eachchat.android.search.model.service;

import ai.ralnerel.eachchat.android.base.bean.contacts.IDisplayBean;
import ai.ralnerel.eachchat.android.base.bean.contacts.User;
import ai.ralnerel.eachchat.android.base.net.response.Response;
import app.contacts.store.UserStoreHelper;
import ai.ralnerel.eachchat.android.im.IMManager;
import ai.ralnerel.eachchat.android.im.model.Message;
import ai.ralnerel.eachchat.android.search.SearchParam;
import ai.ralnerel.eachchat.android.search.bean.SearchMessageBean;
import ai.ralnerel.eachchat.android.search.model.AbsSearchModel;

import java.util.ArrayList;
import java.util.List;

public class SearchServiceTeamMessageModel extends AbsSearchModel {
    public SearchServiceTeamMessageModel(SearchParam param) {
        super(param);
    }

    @Override
    public List<IDisplayBean> searchOperation(String key) {
        List<IDisplayBean> mResult = new ArrayList<>();
        Response<Object, List<Message>> res = IMManager.getClient().searchTeamMessage(param.getTeamId(), 1, 100, 0L, key);
        // An unsuccessful response or a null result list returns null.
        if (res.isSuccess() && res.getResults() != null) {
            for (Message message : res.getResults()) {
                SearchMessageBean bean = new SearchMessageBean(message);
                User user = UserStoreHelper.getSimpleUserById(message.fromId);
                // A sender missing from the local user store leaves the name and avatar unset, but
                // the bean is still added.
                if (user != null){
                    bean.senderName = user.getName();
                    bean.senderAvatar = user.getAvatarOUrl();
                }
                mResult.add(bean);
            }
        } else {
            return null;
        }
        return mResult;
    }
}
