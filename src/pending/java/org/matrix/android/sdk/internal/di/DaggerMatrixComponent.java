/*
 * Builds the SDK-wide object graph from one Context and one MatrixConfiguration, which are checked
 * for null by the nested Factory. The constructor runs initialize once, which wires Provider
 * fields in dependency order. DoubleCheck-wrapped providers hand out one cached instance per
 * component. The plain providers and the private builder methods, such as
 * realmSessionParamsStore(), make a new object on every call. Public accessors expose parts of
 * this graph, and inject fills a Matrix instance's fields, mixing freshly built services with the
 * cached singletons.
 */
package org.matrix.android.sdk.internal.di;

import android.content.Context;
import android.content.res.Resources;

import com.squareup.moshi.Moshi;
import com.zhuinden.monarchy.Monarchy;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import io.realm.RealmConfiguration;

import java.io.File;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import org.matrix.android.sdk.api.Matrix;
import org.matrix.android.sdk.api.MatrixConfiguration;
import org.matrix.android.sdk.api.Matrix_MembersInjector;
import org.matrix.android.sdk.api.auth.AuthenticationService;
import org.matrix.android.sdk.api.raw.RawService;
import org.matrix.android.sdk.internal.SessionManager;
import org.matrix.android.sdk.internal.SessionManager_Factory;
import org.matrix.android.sdk.internal.auth.AuthModule_ProvidesRealmConfigurationFactory;
import org.matrix.android.sdk.internal.auth.DefaultAuthenticationService;
import org.matrix.android.sdk.internal.auth.DefaultSessionCreator;
import org.matrix.android.sdk.internal.auth.SessionParamsStore;
import org.matrix.android.sdk.internal.auth.db.PendingSessionMapper;
import org.matrix.android.sdk.internal.auth.db.RealmPendingSessionStore;
import org.matrix.android.sdk.internal.auth.db.RealmSessionParamsStore;
import org.matrix.android.sdk.internal.auth.db.RealmSessionParamsStore_Factory;
import org.matrix.android.sdk.internal.auth.db.SessionParamsMapper;
import org.matrix.android.sdk.internal.auth.db.SessionParamsMapper_Factory;
import org.matrix.android.sdk.internal.auth.login.DefaultDirectLoginTask;
import org.matrix.android.sdk.internal.crypto.store.db.RealmCryptoStoreMigration;
import org.matrix.android.sdk.internal.crypto.store.db.mapper.CrossSigningKeysMapper;
import org.matrix.android.sdk.internal.database.RealmKeysUtils;
import org.matrix.android.sdk.internal.database.RealmKeysUtils_Factory;
import org.matrix.android.sdk.internal.legacy.DefaultLegacySessionImporter;
import org.matrix.android.sdk.internal.network.RetrofitFactory;
import org.matrix.android.sdk.internal.network.TimeOutInterceptor_Factory;
import org.matrix.android.sdk.internal.network.UserAgentHolder;
import org.matrix.android.sdk.internal.network.UserAgentHolder_Factory;
import org.matrix.android.sdk.internal.network.UserAgentInterceptor;
import org.matrix.android.sdk.internal.network.UserAgentInterceptor_Factory;
import org.matrix.android.sdk.internal.raw.DefaultCleanRawCacheTask;
import org.matrix.android.sdk.internal.raw.DefaultGetUrlTask;
import org.matrix.android.sdk.internal.raw.DefaultRawService;
import org.matrix.android.sdk.internal.raw.RawAPI;
import org.matrix.android.sdk.internal.raw.RawModule_ProvidesMonarchyFactory;
import org.matrix.android.sdk.internal.raw.RawModule_ProvidesRawAPIFactory;
import org.matrix.android.sdk.internal.raw.RawModule_ProvidesRealmConfigurationFactory;
import org.matrix.android.sdk.internal.session.TestInterceptor;
import org.matrix.android.sdk.internal.session.securestorage.SecretStoringUtils;
import org.matrix.android.sdk.internal.session.securestorage.SecretStoringUtils_Factory;
import org.matrix.android.sdk.internal.task.TaskExecutor;
import org.matrix.android.sdk.internal.task.TaskExecutor_Factory;
import org.matrix.android.sdk.internal.util.BackgroundDetectionObserver;
import org.matrix.android.sdk.internal.util.BackgroundDetectionObserver_Factory;
import org.matrix.android.sdk.internal.util.MatrixCoroutineDispatchers;
import org.matrix.android.sdk.internal.wellknown.DefaultGetWellknownTask;
import org.matrix.olm.OlmManager;

public final class DaggerMatrixComponent implements MatrixComponent {
    /**
     * Kept as a plain field so matrixConfiguration() returns the exact object given to the factory
     * without going through matrixConfigurationProvider.
     */
    private final MatrixConfiguration matrixConfiguration;

    private final Context context;

    /**
     * Wrapped in DoubleCheck, so every Lazy made from it by DoubleCheck.lazy resolves to one
     * shared OkHttpClient, built on the first get.
     */
    private Provider<OkHttpClient> providesOkHttpClientProvider;

    private Provider<TaskExecutor> taskExecutorProvider;

    /**
     * Unlike providesRealmConfigurationProvider2, this provider is not wrapped in DoubleCheck, so
     * each get builds a new auth configuration.
     */
    private Provider<RealmConfiguration> providesRealmConfigurationProvider;

    private Provider<SessionParamsMapper> sessionParamsMapperProvider;

    private Provider<UserAgentHolder> userAgentHolderProvider;

    private Provider<MatrixConfiguration> matrixConfigurationProvider;

    private Provider<Context> contextProvider;

    private Provider<UserAgentInterceptor> userAgentInterceptorProvider;

    private Provider<SessionManager> sessionManagerProvider;

    private Provider<OlmManager> providesOlmManagerProvider;

    /**
     * Wraps this component so SessionManager_Factory can receive the component through a Provider.
     */
    private Provider<MatrixComponent> matrixComponentProvider;

    private Provider<SecretStoringUtils> secretStoringUtilsProvider;

    private Provider<RealmKeysUtils> realmKeysUtilsProvider;

    private Provider<RealmSessionParamsStore> realmSessionParamsStoreProvider;

    private Provider<MatrixCoroutineDispatchers> providesMatrixCoroutineDispatchersProvider;

    private Provider<BackgroundDetectionObserver> backgroundDetectionObserverProvider;

    private Provider<RealmConfiguration> providesRealmConfigurationProvider2;

    /**
     * The constructor is private and reached only through Factory.create. The two fields are set
     * before initialize, although initialize itself reads only its parameters.
     */
    private DaggerMatrixComponent(Context context, MatrixConfiguration matrixConfigurationParam) {

        this.matrixConfiguration = matrixConfigurationParam;
        this.context = context;
        initialize(context, matrixConfigurationParam);

    }

    public static MatrixComponent.Factory factory() {
        return new Factory();
    }

    /**
     * Builds a new RetrofitFactory on each call. Every network task below gets its own
     * RetrofitFactory, but they all share the one OkHttpClient.
     */
    private RetrofitFactory retrofitFactory() {
        return new RetrofitFactory(NetworkModule_ProvidesMoshiFactory.providesMoshi());
    }

    private SessionParamsMapper sessionParamsMapper() {
        return new SessionParamsMapper(NetworkModule_ProvidesMoshiFactory.providesMoshi());
    }

    private SecretStoringUtils secretStoringUtils() {
        return new SecretStoringUtils(context);
    }

    /**
     * Builds a fresh SecretStoringUtils as well, so it is separate from the objects made by
     * secretStoringUtilsProvider.
     */
    private RealmKeysUtils realmKeysUtils() {
        return new RealmKeysUtils(context, secretStoringUtils());
    }

    /**
     * Each call asks AuthModule for a new configuration directly, not through
     * providesRealmConfigurationProvider. As a result, each session params or pending session
     * store built here gets its own configuration object.
     */
    private RealmConfiguration authDatabaseRealmConfiguration() {
        return AuthModule_ProvidesRealmConfigurationFactory.providesRealmConfiguration(context, realmKeysUtils());
    }

    private RealmSessionParamsStore realmSessionParamsStore() {
        return new RealmSessionParamsStore(sessionParamsMapper(), authDatabaseRealmConfiguration());
    }

    private PendingSessionMapper pendingSessionMapper() {
        return new PendingSessionMapper(NetworkModule_ProvidesMoshiFactory.providesMoshi());
    }

    private RealmPendingSessionStore realmPendingSessionStore() {
        return new RealmPendingSessionStore(pendingSessionMapper(), authDatabaseRealmConfiguration());
    }

    /**
     * Only the SessionManager is shared. The session params store and the pending session store
     * are built anew, so they are distinct from the stores handed to the same caller elsewhere.
     */
    private DefaultSessionCreator defaultSessionCreator() {
        return new DefaultSessionCreator(realmSessionParamsStore(), sessionManagerProvider.get(), realmPendingSessionStore());
    }

    /**
     * DoubleCheck.lazy defers the client lookup until the task first calls get on the Lazy, so
     * building this task does not create the OkHttpClient.
     */
    private DefaultGetWellknownTask defaultGetWellknownTask() {
        return new DefaultGetWellknownTask(DoubleCheck.lazy(providesOkHttpClientProvider), retrofitFactory());
    }

    private DefaultDirectLoginTask defaultDirectLoginTask() {
        return new DefaultDirectLoginTask(DoubleCheck.lazy(providesOkHttpClientProvider), retrofitFactory(), defaultSessionCreator());
    }

    /**
     * A new service and a new set of dependencies are built on each call. For example, the
     * RealmSessionParamsStore passed here is a different instance from the one inside the
     * DefaultSessionCreator it also receives. Only the dispatchers, SessionManager, TaskExecutor
     * and OkHttpClient are shared singletons.
     */
    private DefaultAuthenticationService defaultAuthenticationService() {
        return new DefaultAuthenticationService(DoubleCheck.lazy(providesOkHttpClientProvider), retrofitFactory(),
                providesMatrixCoroutineDispatchersProvider.get(), realmSessionParamsStore(), sessionManagerProvider.get(),
                defaultSessionCreator(), realmPendingSessionStore(), defaultGetWellknownTask(), defaultDirectLoginTask(),
                taskExecutorProvider.get());
    }

    private RawAPI rawAPI() {
        return RawModule_ProvidesRawAPIFactory.providesRawAPI(DoubleCheck.lazy(providesOkHttpClientProvider), retrofitFactory());
    }

    /**
     * A new Monarchy is built on each call over the cached raw-module configuration. So
     * defaultGetUrlTask and defaultCleanRawCacheTask get separate Monarchy objects backed by one
     * configuration.
     */
    private Monarchy globalDatabaseMonarchy() {
        return RawModule_ProvidesMonarchyFactory.providesMonarchy(providesRealmConfigurationProvider2.get());
    }

    private DefaultGetUrlTask defaultGetUrlTask() {
        return new DefaultGetUrlTask(rawAPI(), globalDatabaseMonarchy());
    }

    private DefaultCleanRawCacheTask defaultCleanRawCacheTask() {
        return new DefaultCleanRawCacheTask(globalDatabaseMonarchy());
    }

    private DefaultRawService defaultRawService() {
        return new DefaultRawService(taskExecutorProvider.get(), defaultGetUrlTask(), defaultCleanRawCacheTask());
    }

    private CrossSigningKeysMapper crossSigningKeysMapper() {
        return new CrossSigningKeysMapper(NetworkModule_ProvidesMoshiFactory.providesMoshi());
    }

    private RealmCryptoStoreMigration realmCryptoStoreMigration() {
        return new RealmCryptoStoreMigration(crossSigningKeysMapper());
    }

    /**
     * Builds a new importer whose session params store and RealmKeysUtils are fresh objects, not
     * shared with the ones given to the authentication service.
     */
    private DefaultLegacySessionImporter defaultLegacySessionImporter() {
        return new DefaultLegacySessionImporter(context, realmSessionParamsStore(), realmCryptoStoreMigration(), realmKeysUtils());
    }

    /**
     * Factories capture the Provider references passed to create, so each field must be assigned
     * before it is passed on; a field still null at that point would be captured as null. For
     * example, userAgentHolderProvider needs contextProvider and matrixConfigurationProvider set
     * first, and the OkHttpClient provider needs userAgentInterceptorProvider.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private void initialize(final Context context, final MatrixConfiguration matrixConfigurationParam) {
        this.providesMatrixCoroutineDispatchersProvider =
                DoubleCheck.provider(MatrixModule_ProvidesMatrixCoroutineDispatchersFactory.create());
        this.matrixConfigurationProvider = InstanceFactory.create(matrixConfigurationParam);
        this.contextProvider = InstanceFactory.create(context);
        this.userAgentHolderProvider = DoubleCheck.provider(
                UserAgentHolder_Factory.create(contextProvider, matrixConfigurationProvider));
        // Not cached, but it is read only when the cached OkHttpClient is first built. In that
        // path a single interceptor goes into the client.
        this.userAgentInterceptorProvider = UserAgentInterceptor_Factory.create(userAgentHolderProvider);
        this.providesOkHttpClientProvider = DoubleCheck.provider(
                NetworkModule_ProvidesOkHttpClientFactory.create(matrixConfigurationProvider,
                        NetworkModule_ProvidesStethoInterceptorFactory.create(), TimeOutInterceptor_Factory.create(), userAgentInterceptorProvider,
                        NetworkModule_ProvidesHttpLoggingInterceptorFactory.create(),
                        NetworkModule_ProvidesCurlLoggingInterceptorFactory.create()
                ));
        // Hands out this component itself. SessionManager's provider is DoubleCheck-wrapped, so
        // the component is fetched only on the first sessionManagerProvider.get(), after the
        // constructor has finished.
        this.matrixComponentProvider = InstanceFactory.create(this);
        this.sessionParamsMapperProvider =
                SessionParamsMapper_Factory.create(NetworkModule_ProvidesMoshiFactory.create());
        this.secretStoringUtilsProvider = SecretStoringUtils_Factory.create(contextProvider);
        this.realmKeysUtilsProvider = RealmKeysUtils_Factory.create(contextProvider, secretStoringUtilsProvider);
        this.providesRealmConfigurationProvider = AuthModule_ProvidesRealmConfigurationFactory.create(
                contextProvider, realmKeysUtilsProvider);
        this.realmSessionParamsStoreProvider = RealmSessionParamsStore_Factory.create(sessionParamsMapperProvider,
                providesRealmConfigurationProvider);
        // The raw Provider cast on this argument is why initialize carries the unchecked and
        // rawtypes suppression. The resulting SessionManager is a single instance shared by
        // sessionManager(), defaultSessionCreator() and injectMatrix.
        this.sessionManagerProvider = DoubleCheck.provider(
                SessionManager_Factory.create(matrixComponentProvider, (Provider) realmSessionParamsStoreProvider));
        this.taskExecutorProvider = DoubleCheck.provider(TaskExecutor_Factory.create(providesMatrixCoroutineDispatchersProvider));
        // Caches one raw-module RealmConfiguration built from the uncached realmKeysUtilsProvider,
        // so the keys utility is built once, on the first get.
        this.providesRealmConfigurationProvider2 =
                DoubleCheck.provider(RawModule_ProvidesRealmConfigurationFactory.create(realmKeysUtilsProvider));
        this.providesOlmManagerProvider = DoubleCheck.provider(MatrixModule_ProvidesOlmManagerFactory.create());
        this.backgroundDetectionObserverProvider =
                DoubleCheck.provider(BackgroundDetectionObserver_Factory.create());
    }

    /**
     * This returns the cached dispatchers, the same instance that TaskExecutor and the
     * authentication service receive.
     */
    public MatrixCoroutineDispatchers matrixCoroutineDispatchers() {
        return providesMatrixCoroutineDispatchersProvider.get();
    }

    /**
     * Delegates to NetworkModule on every call; no Moshi is held in a field here.
     */
    public Moshi moshi() {
        return NetworkModule_ProvidesMoshiFactory.providesMoshi();
    }

    public OkHttpClient okHttpClient() {
        return providesOkHttpClientProvider.get();
    }

    /**
     * Always comes from NoOpTestModule in this component.
     */
    public TestInterceptor testInterceptor() {
        return NoOpTestModule.providesTestInterceptor();
    }

    /**
     * Each call builds a new DefaultAuthenticationService graph, separate from the one injected
     * into Matrix.
     */
    public AuthenticationService authenticationService() {
        return defaultAuthenticationService();
    }

    /**
     * Each call builds a new DefaultRawService with new tasks and Monarchy objects, but it shares
     * the cached TaskExecutor.
     */
    public RawService rawService() {
        return defaultRawService();
    }

    public Context context() {
        return this.context;
    }

    public MatrixConfiguration matrixConfiguration() {
        return this.matrixConfiguration;
    }

    /**
     * Resources, cacheDir and externalFilesDir are derived from the stored context on each call
     * rather than cached.
     */
    public Resources resources() {
        return MatrixModule_ProvidesResourcesFactory.providesResources(this.context);
    }

    public File cacheDir() {
        return MatrixModule_ProvidesCacheDirFactory.providesCacheDir(this.context);
    }

    public File externalFilesDir() {
        return MatrixModule.providesExternalFilesDir(this.context);
    }

    public OlmManager olmManager() {
        return providesOlmManagerProvider.get();
    }

    public TaskExecutor taskExecutor() {
        return taskExecutorProvider.get();
    }

    /**
     * Returns a fresh RealmSessionParamsStore built by realmSessionParamsStore(), not one from
     * realmSessionParamsStoreProvider; SessionManager is given that provider instead.
     */
    public SessionParamsStore sessionParamsStore() {
        return realmSessionParamsStore();
    }

    public BackgroundDetectionObserver backgroundDetectionObserver() {
        return backgroundDetectionObserverProvider.get();
    }

    public SessionManager sessionManager() {
        return sessionManagerProvider.get();
    }

    /**
     * The Matrix returned by injectMatrix is dropped; the call is made for its effect of setting
     * fields on the argument.
     */
    public void inject(Matrix matrix) {
        injectMatrix(matrix);
    }

    /**
     * Sets seven members. The legacy importer, authentication service and raw service are built
     * fresh here, while the user agent holder, background observer, OlmManager and SessionManager
     * come from DoubleCheck providers. So Matrix shares those four instances with the component's
     * public accessors.
     */
    private Matrix injectMatrix(Matrix instance) {
        Matrix_MembersInjector.injectLegacySessionImporter(instance, defaultLegacySessionImporter());
        Matrix_MembersInjector.injectAuthenticationService(instance, defaultAuthenticationService());
        Matrix_MembersInjector.injectRawService(instance, defaultRawService());
        Matrix_MembersInjector.injectUserAgentHolder(instance, userAgentHolderProvider.get());
        Matrix_MembersInjector.injectBackgroundDetectionObserver(instance, backgroundDetectionObserverProvider.get());
        Matrix_MembersInjector.injectOlmManager(instance, providesOlmManagerProvider.get());
        Matrix_MembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
        return instance;
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException on a null argument, so a component is
     * never built with a missing context or configuration.
     */
    private static final class Factory implements MatrixComponent.Factory {
        public MatrixComponent create(Context context, MatrixConfiguration matrixConfiguration) {
            Preconditions.checkNotNull(context);
            Preconditions.checkNotNull(matrixConfiguration);
            return new DaggerMatrixComponent(context, matrixConfiguration);
        }
    }
}
