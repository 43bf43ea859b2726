/*
 * Builds Retrofit proxies for the app's REST interfaces from the Retrofit instance held by
 * NetWorkManager. Each getter calls create again on every call and returns a new proxy, so callers
 * may keep the result instead of asking again.
 */
package ai.ralnerel.eachchat.android.api;

import ai.ralnerel.eachchat.android.base.net.NetWorkManager;
import app.chat.message.api.MessageApi;

public class ApiService {

    public static UserService getUserService() {
        return NetWorkManager.getInstance().getRetrofit().create(UserService.class);
    }

    public static GroupService getGroupService() {
        return NetWorkManager.getInstance().getRetrofit().create(GroupService.class);
    }

    public static MessageApi getMessageService() {
        return NetWorkManager.getInstance().getRetrofit().create(MessageApi.class);
    }

    public static SearchService getSearchService() {
        return NetWorkManager.getInstance().getRetrofit().create(SearchService.class);
    }

    public static VoiceVideoCallService getVoiceVideoCallService() {
        return NetWorkManager.getInstance().getRetrofit().create(VoiceVideoCallService.class);
    }
}
