/*
 * Process-wide single instance that builds and hands out the feature managers. Until install runs,
 * all seven getters return null. install creates all seven managers and initialises the
 * collection, team, notify and channel ones with the application id; the email, anybox and chat
 * managers are only constructed. Callers reach everything through getInstance, so all of them see
 * the same managers.
 */
package ai.ralnerel.eachchat.android.servicemanager;

import ai.ralnerel.eachchat.android.servicemanager.anybox.AnyboxManager;
import ai.ralnerel.eachchat.android.servicemanager.channel.ChannelManager;
import ai.ralnerel.eachchat.android.servicemanager.channel.ChannelManagerImpl;
import ai.ralnerel.eachchat.android.servicemanager.chat.ChatManager;
import ai.ralnerel.eachchat.android.servicemanager.chat.ChatManagerImpl;
import ai.ralnerel.eachchat.android.servicemanager.collection.CollectionManager;
import ai.ralnerel.eachchat.android.servicemanager.collection.CollectionManagerImpl;
import ai.ralnerel.eachchat.android.servicemanager.email.EmailManager;
import ai.ralnerel.eachchat.android.servicemanager.email.EmailManagerImpl;
import ai.ralnerel.eachchat.android.servicemanager.notify.NotifyManager;
import ai.ralnerel.eachchat.android.servicemanager.notify.NotifyManagerImpl;
import ai.ralnerel.eachchat.android.servicemanager.team.TeamManager;
import ai.ralnerel.eachchat.android.servicemanager.team.TeamManagerImpl;

import android.content.Context;

public class YQLServiceManager {

    private CollectionManager collectionManager;
    private TeamManager teamManager;
    private EmailManager emailManager;
    private AnyboxManager anyboxManager;
    private NotifyManager notifyManager;
    private ChannelManager channelManager;
    private ChatManager chatManager;

    /**
     * Stored by install and held for the life of the process, since the static holder keeps this
     * instance.
     */
    private Context context;

    /**
     * Holder idiom: the JVM loads this nested class, and so builds the instance, on the first
     * getInstance call, and class initialisation runs only once even under concurrent calls.
     */
    private static class YQLServiceManagerHolder {
        private static YQLServiceManager serviceManager = new YQLServiceManager();
    }

    /**
     * Private, so getInstance is the only way to reach the instance.
     */
    private YQLServiceManager() {

    }

    public static YQLServiceManager getInstance() {
        return YQLServiceManagerHolder.serviceManager;
    }

    /**
     * Each call replaces every manager with new objects, so references fetched after an earlier
     * install keep pointing at the old ones.
     */
    public void install(Context context, String applicationId) {
        this.context = context;
        collectionManager = new CollectionManagerImpl();
        collectionManager.init(applicationId);
        emailManager = new EmailManagerImpl();
        anyboxManager = new AnyboxManager();
        teamManager = new TeamManagerImpl();
        teamManager.init(applicationId);
        notifyManager = new NotifyManagerImpl();
        notifyManager.init(applicationId);
        channelManager = new ChannelManagerImpl();
        channelManager.init(applicationId);
        chatManager = new ChatManagerImpl();
    }

    public CollectionManager getCollectionManager() {
        return collectionManager;
    }

    public EmailManager getEmailManager() {
        return emailManager;
    }

    public AnyboxManager getAnyboxManager() {
        return anyboxManager;
    }

    public TeamManager getTeamManager() {
        return teamManager;
    }

    public NotifyManager getNotifyManager() {
        return notifyManager;
    }

    public ChannelManager getChannelManager() {
        return channelManager;
    }

    public ChatManager getChatManager() {
        return chatManager;
    }
}
