/*
 * Builds a Session from twelve injected dependencies: work manager access, a session id, the
 * session manager, a parameter store, two data-clearing tasks, two directories, Realm key
 * utilities, two Realm configurations and a userMd5 string. create() stores the providers, and
 * get() reads each one exactly once in constructor order. newSession() then passes the values
 * unchanged to the Session constructor. Nothing is cached, so each get() call makes a new Session.
 */
package app.session.di;

import app.SessionManager;
import app.database.RealmKeysUtils;
import app.di.providers.cache.ClearDataTask;
import app.params.SessionParamsStore;
import app.work.WorkManagerProvider;
import dagger.internal.Factory;
import io.realm.RealmConfiguration;
import java.io.File;
import javax.inject.Provider;

public final class SessionFactory implements Factory<Session> {
    public final Provider<WorkManagerProvider> workManagerProvider;
    /**
     * sessionId and userMd5 are both Provider<String>, and only their position tells them apart. A
     * swap in create() or the constructor still compiles and silently mixes the two values.
     */
    public final Provider<String> sessionIdProvider;
    public final Provider<SessionManager> sessionManagerProvider;
    public final Provider<SessionParamsStore> sessionParamsStoreProvider;
    /**
     * This field has the same type as clearCryptoDataTaskProvider, so it must stay first in every
     * argument list. Reversing the two compiles but hands each task to the other's slot.
     */
    public final Provider<ClearDataTask> clearSessionDataTaskProvider;
    public final Provider<ClearDataTask> clearCryptoDataTaskProvider;
    /**
     * sessionFiles and sessionCache are both File providers and depend on argument position in the
     * same way.
     */
    public final Provider<File> sessionFilesProvider;
    public final Provider<File> sessionCacheProvider;
    public final Provider<RealmKeysUtils> realmKeysUtilsProvider;
    /**
     * The session and crypto Realm configurations are also interchangeable by type. Their order in
     * the fields, create(), get() and newSession() must stay aligned with the Session constructor.
     */
    public final Provider<RealmConfiguration> realmSessionConfigurationProvider;
    public final Provider<RealmConfiguration> realmCryptoConfigurationProvider;
    public final Provider<String> userMd5Provider;

    public SessionFactory(Provider<WorkManagerProvider> workManagerProvider, Provider<String> sessionIdProvider, Provider<SessionManager> sessionManagerProvider, Provider<SessionParamsStore> sessionParamsStoreProvider, Provider<ClearDataTask> clearSessionDataTaskProvider, Provider<ClearDataTask> clearCryptoDataTaskProvider, Provider<File> sessionFilesProvider, Provider<File> sessionCacheProvider, Provider<RealmKeysUtils> realmKeysUtilsProvider, Provider<RealmConfiguration> realmSessionConfigurationProvider, Provider<RealmConfiguration> realmCryptoConfigurationProvider, Provider<String> userMd5Provider) {
        this.workManagerProvider = workManagerProvider;
        this.sessionIdProvider = sessionIdProvider;
        this.sessionManagerProvider = sessionManagerProvider;
        this.sessionParamsStoreProvider = sessionParamsStoreProvider;
        this.clearSessionDataTaskProvider = clearSessionDataTaskProvider;
        this.clearCryptoDataTaskProvider = clearCryptoDataTaskProvider;
        this.sessionFilesProvider = sessionFilesProvider;
        this.sessionCacheProvider = sessionCacheProvider;
        this.realmKeysUtilsProvider = realmKeysUtilsProvider;
        this.realmSessionConfigurationProvider = realmSessionConfigurationProvider;
        this.realmCryptoConfigurationProvider = realmCryptoConfigurationProvider;
        this.userMd5Provider = userMd5Provider;
    }

    /**
     * Each provider is called once per get(), left to right as Java evaluates arguments. Any
     * provider that does work when asked therefore runs in this fixed order before the Session is
     * constructed.
     */
    @Override
    public Session get() {
        return newSession(workManagerProvider.get(), sessionIdProvider.get(), sessionManagerProvider.get(), sessionParamsStoreProvider.get(), clearSessionDataTaskProvider.get(), clearCryptoDataTaskProvider.get(), sessionFilesProvider.get(), sessionCacheProvider.get(), realmKeysUtilsProvider.get(), realmSessionConfigurationProvider.get(), realmCryptoConfigurationProvider.get(), userMd5Provider.get());
    }

    public static SessionFactory create(Provider<WorkManagerProvider> workManagerProvider, Provider<String> sessionIdProvider, Provider<SessionManager> sessionManagerProvider, Provider<SessionParamsStore> sessionParamsStoreProvider, Provider<ClearDataTask> clearSessionDataTaskProvider, Provider<ClearDataTask> clearCryptoDataTaskProvider, Provider<File> sessionFilesProvider, Provider<File> sessionCacheProvider, Provider<RealmKeysUtils> realmKeysUtilsProvider, Provider<RealmConfiguration> realmSessionConfigurationProvider, Provider<RealmConfiguration> realmCryptoConfigurationProvider, Provider<String> userMd5Provider) {
        return new SessionFactory(workManagerProvider, sessionIdProvider, sessionManagerProvider, sessionParamsStoreProvider, clearSessionDataTaskProvider, clearCryptoDataTaskProvider, sessionFilesProvider, sessionCacheProvider, realmKeysUtilsProvider, realmSessionConfigurationProvider, realmCryptoConfigurationProvider, userMd5Provider);
    }

    public static Session newSession(WorkManagerProvider workManagerProvider, String sessionId, SessionManager sessionManager, SessionParamsStore sessionParamsStore, ClearDataTask clearSessionDataTask, ClearDataTask clearCryptoDataTask, File sessionFiles, File sessionCache, RealmKeysUtils realmKeysUtils, RealmConfiguration realmSessionConfiguration, RealmConfiguration realmCryptoConfiguration, String userMd5) {
        return new Session(workManagerProvider, sessionId, sessionManager, sessionParamsStore, clearSessionDataTask, clearCryptoDataTask, sessionFiles, sessionCache, realmKeysUtils, realmSessionConfiguration, realmCryptoConfiguration, userMd5);
    }
}
