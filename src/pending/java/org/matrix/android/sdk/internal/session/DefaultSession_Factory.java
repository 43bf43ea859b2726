/*
 * Turns the stored providers into one new DefaultSession per get() call, handing each dependency
 * over in one of three forms: a value resolved on the spot, a DoubleCheck.lazy wrapper that defers
 * and then caches its first value, or, for the sync thread alone, the raw Provider. The
 * constructor and create() only record providers. get() picks the form for each dependency, and
 * newInstance passes the results by position to the DefaultSession constructor. All fields are
 * final and set once, so calls to get() share nothing beyond whatever scoping the providers
 * themselves apply. Changing a dependency's form means changing both its get() argument and the
 * matching newInstance parameter type, or the call no longer compiles.
 */
package org.matrix.android.sdk.internal.session;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import io.realm.RealmConfiguration;

import java.util.Set;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;
import org.matrix.android.sdk.api.auth.data.SessionParams;
import org.matrix.android.sdk.api.pushrules.PushRuleService;
import org.matrix.android.sdk.api.session.InitialSyncProgressService;
import org.matrix.android.sdk.api.session.account.AccountService;
import org.matrix.android.sdk.api.session.accountdata.AccountDataService;
import org.matrix.android.sdk.api.session.cache.CacheService;
import org.matrix.android.sdk.api.session.call.CallSignalingService;
import org.matrix.android.sdk.api.session.content.ContentUploadStateTracker;
import org.matrix.android.sdk.api.session.content.ContentUrlResolver;
import org.matrix.android.sdk.api.session.file.ContentDownloadStateTracker;
import org.matrix.android.sdk.api.session.file.FileService;
import org.matrix.android.sdk.api.session.group.GroupService;
import org.matrix.android.sdk.api.session.homeserver.HomeServerCapabilitiesService;
import org.matrix.android.sdk.api.session.integrationmanager.IntegrationManagerService;
import org.matrix.android.sdk.api.session.permalinks.PermalinkService;
import org.matrix.android.sdk.api.session.profile.ProfileService;
import org.matrix.android.sdk.api.session.pushers.PushersService;
import org.matrix.android.sdk.api.session.room.RoomDirectoryService;
import org.matrix.android.sdk.api.session.room.RoomService;
import org.matrix.android.sdk.api.session.search.SearchService;
import org.matrix.android.sdk.api.session.securestorage.SecureStorageService;
import org.matrix.android.sdk.api.session.securestorage.SharedSecretStorageService;
import org.matrix.android.sdk.api.session.signout.SignOutService;
import org.matrix.android.sdk.api.session.sync.FilterService;
import org.matrix.android.sdk.api.session.terms.TermsService;
import org.matrix.android.sdk.api.session.typing.TypingUsersTracker;
import org.matrix.android.sdk.api.session.user.UserService;
import org.matrix.android.sdk.api.session.widgets.WidgetService;
import org.matrix.android.sdk.internal.auth.SessionParamsStore;
import org.matrix.android.sdk.internal.crypto.DefaultCryptoService;
import org.matrix.android.sdk.internal.di.WorkManagerProvider;
import org.matrix.android.sdk.internal.session.identity.DefaultIdentityService;
import org.matrix.android.sdk.internal.session.room.send.queue.EventSenderProcessor;
import org.matrix.android.sdk.internal.session.sync.SyncTokenStore;
import org.matrix.android.sdk.internal.session.sync.job.SyncThread;
import org.matrix.android.sdk.internal.task.TaskExecutor;
import org.matrix.android.sdk.internal.util.MatrixCoroutineDispatchers;

/**
 * Builds a DefaultSession from forty-three dependencies. The constructor only stores providers, so
 * nothing is built until get() runs.
 */
public final class DefaultSession_Factory implements Factory<DefaultSession> {
  /**
   * Resolved eagerly, and as the first argument of get() it is the first value obtained. If it
   * throws, no other provider has been called yet in that call.
   */
  private final Provider<SessionParams> sessionParamsProvider;

  /**
   * The field is a Provider whose value is itself a WorkManagerProvider. get() unwraps only the
   * outer level, so the session receives the WorkManagerProvider object, not this javax Provider.
   */
  private final Provider<WorkManagerProvider> workManagerProvider;

  /**
   * Resolved eagerly on every get(). Each session holds whatever EventBus instance the binding
   * returns at that moment.
   */
  private final Provider<EventBus> eventBusProvider;

  /**
   * The only plain String dependency. It is resolved eagerly and passed fourth, so moving it in
   * the argument list would not compile against another String parameter, since none exists.
   */
  private final Provider<String> sessionIdProvider;

  /**
   * Resolved eagerly, so the Realm configuration is fixed for the session's lifetime once get()
   * returns.
   */
  private final Provider<RealmConfiguration> realmConfigurationProvider;

  /**
   * The observer set is resolved eagerly in get(), so its contents are fixed when the session is
   * built.
   */
  private final Provider<Set<SessionLifecycleObserver>> lifecycleObserversProvider;

  /**
   * Resolved eagerly, just after the observer set and before any lazy wrapper is made.
   */
  private final Provider<SessionListeners> sessionListenersProvider;

  /**
   * Starts the run of seventeen services, this one through widgetServiceProvider, that get() wraps
   * in DoubleCheck.lazy. None of them is built when the session is constructed.
   */
  private final Provider<RoomService> roomServiceProvider;

  /**
   * Lazy. Building the session does not call this provider.
   */
  private final Provider<RoomDirectoryService> roomDirectoryServiceProvider;

  /**
   * Lazy, resolved at most once per session through its wrapper.
   */
  private final Provider<GroupService> groupServiceProvider;

  /**
   * Lazy. A failure in this provider surfaces on the session's first use of the user service, not
   * in get().
   */
  private final Provider<UserService> userServiceProvider;

  /**
   * Lazy, like the rest of this run.
   */
  private final Provider<FilterService> filterServiceProvider;

  /**
   * Lazy. The wrapper caches the first result, so later binding changes are not seen by that
   * session.
   */
  private final Provider<CacheService> cacheServiceProvider;

  /**
   * Lazy. The sign-out service is built only if the session asks for it.
   */
  private final Provider<SignOutService> signOutServiceProvider;

  /**
   * Lazy, handed over as a DoubleCheck wrapper.
   */
  private final Provider<PushRuleService> pushRuleServiceProvider;

  /**
   * Lazy, resolved on first use.
   */
  private final Provider<PushersService> pushersServiceProvider;

  /**
   * Lazy, like its neighbours.
   */
  private final Provider<TermsService> termsServiceProvider;

  /**
   * Lazy. It is the last service before the crypto service in argument order.
   */
  private final Provider<SearchService> searchServiceProvider;

  /**
   * Typed as the concrete DefaultCryptoService, not an interface, and handed over lazily, so
   * crypto is not set up until the session first asks for it.
   */
  private final Provider<DefaultCryptoService> cryptoServiceProvider;

  /**
   * Declared as the FileService interface rather than a concrete class, and wrapped lazily.
   * Whatever FileService binding is supplied is resolved only on the session's first request.
   */
  private final Provider<FileService> defaultFileServiceProvider;

  /**
   * Lazy, resolved at most once per wrapper.
   */
  private final Provider<PermalinkService> permalinkServiceProvider;

  /**
   * Lazy. The session gets a wrapper, not a built storage service.
   */
  private final Provider<SecureStorageService> secureStorageServiceProvider;

  /**
   * Lazy, like the services around it.
   */
  private final Provider<ProfileService> profileServiceProvider;

  /**
   * Ends the run of lazily wrapped services. The next argument, the sync thread, is passed as a
   * raw Provider.
   */
  private final Provider<WidgetService> widgetServiceProvider;

  /**
   * Passed to the session as a raw Provider, not a Lazy, so the session may call it more than
   * once. Each call yields whatever the SyncThread binding supplies, which may be a new thread
   * object.
   */
  private final Provider<SyncThread> syncThreadProvider;

  /**
   * First value resolved eagerly after the lazy run. Every provider before it that get() calls
   * directly has already been called by this point.
   */
  private final Provider<ContentUrlResolver> contentUrlResolverProvider;

  /**
   * Resolved eagerly, so the token store exists before the session is constructed.
   */
  private final Provider<SyncTokenStore> syncTokenStoreProvider;

  /**
   * Resolved eagerly and passed right after the sync token store.
   */
  private final Provider<SessionParamsStore> sessionParamsStoreProvider;

  /**
   * The field name says progress tracker, but the type is ContentUploadStateTracker. It is passed
   * to the newInstance parameter of the same name, eagerly.
   */
  private final Provider<ContentUploadStateTracker> contentUploadProgressTrackerProvider;

  /**
   * Resolved eagerly, between the upload and download trackers.
   */
  private final Provider<TypingUsersTracker> typingUsersTrackerProvider;

  /**
   * Resolved eagerly. It is the last eager value before the second group of lazy wrappers.
   */
  private final Provider<ContentDownloadStateTracker> contentDownloadStateTrackerProvider;

  /**
   * Lazy like the other account-level services, so asking for the session does not create the
   * progress service.
   */
  private final Provider<InitialSyncProgressService> initialSyncProgressServiceProvider;

  /**
   * Lazy, part of the five-service group that starts with the initial sync progress service.
   */
  private final Provider<HomeServerCapabilitiesService> homeServerCapabilitiesServiceProvider;

  /**
   * Lazy. Account data service construction waits for first use.
   */
  private final Provider<AccountDataService> accountDataServiceProvider;

  /**
   * Lazy, resolved at most once per session.
   */
  private final Provider<SharedSecretStorageService> sharedSecretStorageServiceProvider;

  /**
   * Lazy. It ends the second group of lazy wrappers.
   */
  private final Provider<AccountService> accountServiceProvider;

  /**
   * Resolved eagerly, after the account service's lazy wrapper has been made.
   */
  private final Provider<MatrixCoroutineDispatchers> coroutineDispatchersProvider;

  /**
   * Unlike most services here, this concrete identity service is resolved eagerly, as is the
   * integration manager service.
   */
  private final Provider<DefaultIdentityService> defaultIdentityServiceProvider;

  /**
   * Resolved eagerly right after the identity service. A failure here aborts get() before the task
   * executor is obtained.
   */
  private final Provider<IntegrationManagerService> integrationManagerServiceProvider;

  /**
   * Resolved eagerly. The same TaskExecutor type also feeds DefaultFileService_Factory, but
   * whether both receive one instance depends on the binding's scope.
   */
  private final Provider<TaskExecutor> taskExecutorProvider;

  /**
   * Lazy, one of only two wrappers made after the identity service.
   */
  private final Provider<CallSignalingService> callSignalingServiceProvider;

  /**
   * This client is handed over lazily, so it is only built if the session asks for it.
   */
  private final Provider<OkHttpClient> unauthenticatedWithCertificateOkHttpClientProvider;

  /**
   * Resolved eagerly as the final argument of get(). If it throws, the values already resolved in
   * that call are not handed to any session.
   */
  private final Provider<EventSenderProcessor> eventSenderProcessorProvider;

  /**
   * Providers are stored without checks. A null one is not rejected here and only fails when get()
   * reaches it.
   */
  public DefaultSession_Factory(Provider<SessionParams> sessionParamsProvider,
      Provider<WorkManagerProvider> workManagerProvider, Provider<EventBus> eventBusProvider,
      Provider<String> sessionIdProvider, Provider<RealmConfiguration> realmConfigurationProvider,
      Provider<Set<SessionLifecycleObserver>> lifecycleObserversProvider,
      Provider<SessionListeners> sessionListenersProvider, Provider<RoomService> roomServiceProvider,
      Provider<RoomDirectoryService> roomDirectoryServiceProvider,
      Provider<GroupService> groupServiceProvider, Provider<UserService> userServiceProvider,
      Provider<FilterService> filterServiceProvider, Provider<CacheService> cacheServiceProvider,
      Provider<SignOutService> signOutServiceProvider,
      Provider<PushRuleService> pushRuleServiceProvider,
      Provider<PushersService> pushersServiceProvider, Provider<TermsService> termsServiceProvider,
      Provider<SearchService> searchServiceProvider,
      Provider<DefaultCryptoService> cryptoServiceProvider,
      Provider<FileService> defaultFileServiceProvider,
      Provider<PermalinkService> permalinkServiceProvider,
      Provider<SecureStorageService> secureStorageServiceProvider,
      Provider<ProfileService> profileServiceProvider, Provider<WidgetService> widgetServiceProvider,
      Provider<SyncThread> syncThreadProvider, Provider<ContentUrlResolver> contentUrlResolverProvider,
      Provider<SyncTokenStore> syncTokenStoreProvider,
      Provider<SessionParamsStore> sessionParamsStoreProvider,
      Provider<ContentUploadStateTracker> contentUploadProgressTrackerProvider,
      Provider<TypingUsersTracker> typingUsersTrackerProvider,
      Provider<ContentDownloadStateTracker> contentDownloadStateTrackerProvider,
      Provider<InitialSyncProgressService> initialSyncProgressServiceProvider,
      Provider<HomeServerCapabilitiesService> homeServerCapabilitiesServiceProvider,
      Provider<AccountDataService> accountDataServiceProvider,
      Provider<SharedSecretStorageService> sharedSecretStorageServiceProvider,
      Provider<AccountService> accountServiceProvider,
      Provider<MatrixCoroutineDispatchers> coroutineDispatchersProvider,
      Provider<DefaultIdentityService> defaultIdentityServiceProvider,
      Provider<IntegrationManagerService> integrationManagerServiceProvider,
      Provider<TaskExecutor> taskExecutorProvider,
      Provider<CallSignalingService> callSignalingServiceProvider,
      Provider<OkHttpClient> unauthenticatedWithCertificateOkHttpClientProvider,
      Provider<EventSenderProcessor> eventSenderProcessorProvider) {
    // Every field is final and assigned exactly once here, so after construction the factory can
    // be read from any thread without further synchronisation. A wrong pairing between parameter
    // and field would compile only when the two Provider types match.
    this.sessionParamsProvider = sessionParamsProvider;
    this.workManagerProvider = workManagerProvider;
    this.eventBusProvider = eventBusProvider;
    this.sessionIdProvider = sessionIdProvider;
    this.realmConfigurationProvider = realmConfigurationProvider;
    this.lifecycleObserversProvider = lifecycleObserversProvider;
    this.sessionListenersProvider = sessionListenersProvider;
    this.roomServiceProvider = roomServiceProvider;
    this.roomDirectoryServiceProvider = roomDirectoryServiceProvider;
    this.groupServiceProvider = groupServiceProvider;
    this.userServiceProvider = userServiceProvider;
    this.filterServiceProvider = filterServiceProvider;
    this.cacheServiceProvider = cacheServiceProvider;
    this.signOutServiceProvider = signOutServiceProvider;
    this.pushRuleServiceProvider = pushRuleServiceProvider;
    this.pushersServiceProvider = pushersServiceProvider;
    this.termsServiceProvider = termsServiceProvider;
    this.searchServiceProvider = searchServiceProvider;
    this.cryptoServiceProvider = cryptoServiceProvider;
    this.defaultFileServiceProvider = defaultFileServiceProvider;
    this.permalinkServiceProvider = permalinkServiceProvider;
    this.secureStorageServiceProvider = secureStorageServiceProvider;
    this.profileServiceProvider = profileServiceProvider;
    this.widgetServiceProvider = widgetServiceProvider;
    this.syncThreadProvider = syncThreadProvider;
    this.contentUrlResolverProvider = contentUrlResolverProvider;
    this.syncTokenStoreProvider = syncTokenStoreProvider;
    this.sessionParamsStoreProvider = sessionParamsStoreProvider;
    this.contentUploadProgressTrackerProvider = contentUploadProgressTrackerProvider;
    this.typingUsersTrackerProvider = typingUsersTrackerProvider;
    this.contentDownloadStateTrackerProvider = contentDownloadStateTrackerProvider;
    this.initialSyncProgressServiceProvider = initialSyncProgressServiceProvider;
    this.homeServerCapabilitiesServiceProvider = homeServerCapabilitiesServiceProvider;
    this.accountDataServiceProvider = accountDataServiceProvider;
    this.sharedSecretStorageServiceProvider = sharedSecretStorageServiceProvider;
    this.accountServiceProvider = accountServiceProvider;
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
    this.defaultIdentityServiceProvider = defaultIdentityServiceProvider;
    this.integrationManagerServiceProvider = integrationManagerServiceProvider;
    this.taskExecutorProvider = taskExecutorProvider;
    this.callSignalingServiceProvider = callSignalingServiceProvider;
    this.unauthenticatedWithCertificateOkHttpClientProvider = unauthenticatedWithCertificateOkHttpClientProvider;
    this.eventSenderProcessorProvider = eventSenderProcessorProvider;
  }

  /**
   * Values taken with .get() are built now, before the session exists, in argument order. These
   * are the params, work manager provider, event bus, session id, Realm configuration, observers,
   * listeners, URL resolver, stores, trackers, dispatchers, identity and integration manager
   * services, task executor and event sender processor. A failure in any of them aborts
   * construction of the session.
   */
  @Override
  public DefaultSession get() {
    // Services wrapped in DoubleCheck.lazy are not built here. Each wrapper calls its provider at
    // most once, on its first get(), and returns the cached value afterwards, even with concurrent
    // callers. New wrappers are made on every call, so two sessions from this factory never share
    // a wrapper's cache. Whether they share the service underneath depends on how its provider is
    // scoped.
    return newInstance(sessionParamsProvider.get(), workManagerProvider.get(), eventBusProvider.get(), sessionIdProvider.get(), realmConfigurationProvider.get(), lifecycleObserversProvider.get(), sessionListenersProvider.get(), DoubleCheck.lazy(roomServiceProvider), DoubleCheck.lazy(roomDirectoryServiceProvider), DoubleCheck.lazy(groupServiceProvider), DoubleCheck.lazy(userServiceProvider), DoubleCheck.lazy(filterServiceProvider), DoubleCheck.lazy(cacheServiceProvider), DoubleCheck.lazy(signOutServiceProvider), DoubleCheck.lazy(pushRuleServiceProvider), DoubleCheck.lazy(pushersServiceProvider), DoubleCheck.lazy(termsServiceProvider), DoubleCheck.lazy(searchServiceProvider), DoubleCheck.lazy(cryptoServiceProvider), DoubleCheck.lazy(defaultFileServiceProvider), DoubleCheck.lazy(permalinkServiceProvider), DoubleCheck.lazy(secureStorageServiceProvider), DoubleCheck.lazy(profileServiceProvider), DoubleCheck.lazy(widgetServiceProvider), syncThreadProvider, contentUrlResolverProvider.get(), syncTokenStoreProvider.get(), sessionParamsStoreProvider.get(), contentUploadProgressTrackerProvider.get(), typingUsersTrackerProvider.get(), contentDownloadStateTrackerProvider.get(), DoubleCheck.lazy(initialSyncProgressServiceProvider), DoubleCheck.lazy(homeServerCapabilitiesServiceProvider), DoubleCheck.lazy(accountDataServiceProvider), DoubleCheck.lazy(sharedSecretStorageServiceProvider), DoubleCheck.lazy(accountServiceProvider), coroutineDispatchersProvider.get(), defaultIdentityServiceProvider.get(), integrationManagerServiceProvider.get(), taskExecutorProvider.get(), DoubleCheck.lazy(callSignalingServiceProvider), DoubleCheck.lazy(unauthenticatedWithCertificateOkHttpClientProvider), eventSenderProcessorProvider.get());
  }

  /**
   * Stores the providers and resolves nothing, the same as calling the constructor.
   */
  public static DefaultSession_Factory create(Provider<SessionParams> sessionParamsProvider,
      Provider<WorkManagerProvider> workManagerProvider, Provider<EventBus> eventBusProvider,
      Provider<String> sessionIdProvider, Provider<RealmConfiguration> realmConfigurationProvider,
      Provider<Set<SessionLifecycleObserver>> lifecycleObserversProvider,
      Provider<SessionListeners> sessionListenersProvider, Provider<RoomService> roomServiceProvider,
      Provider<RoomDirectoryService> roomDirectoryServiceProvider,
      Provider<GroupService> groupServiceProvider, Provider<UserService> userServiceProvider,
      Provider<FilterService> filterServiceProvider, Provider<CacheService> cacheServiceProvider,
      Provider<SignOutService> signOutServiceProvider,
      Provider<PushRuleService> pushRuleServiceProvider,
      Provider<PushersService> pushersServiceProvider, Provider<TermsService> termsServiceProvider,
      Provider<SearchService> searchServiceProvider,
      Provider<DefaultCryptoService> cryptoServiceProvider,
      Provider<FileService> defaultFileServiceProvider,
      Provider<PermalinkService> permalinkServiceProvider,
      Provider<SecureStorageService> secureStorageServiceProvider,
      Provider<ProfileService> profileServiceProvider, Provider<WidgetService> widgetServiceProvider,
      Provider<SyncThread> syncThreadProvider, Provider<ContentUrlResolver> contentUrlResolverProvider,
      Provider<SyncTokenStore> syncTokenStoreProvider,
      Provider<SessionParamsStore> sessionParamsStoreProvider,
      Provider<ContentUploadStateTracker> contentUploadProgressTrackerProvider,
      Provider<TypingUsersTracker> typingUsersTrackerProvider,
      Provider<ContentDownloadStateTracker> contentDownloadStateTrackerProvider,
      Provider<InitialSyncProgressService> initialSyncProgressServiceProvider,
      Provider<HomeServerCapabilitiesService> homeServerCapabilitiesServiceProvider,
      Provider<AccountDataService> accountDataServiceProvider,
      Provider<SharedSecretStorageService> sharedSecretStorageServiceProvider,
      Provider<AccountService> accountServiceProvider,
      Provider<MatrixCoroutineDispatchers> coroutineDispatchersProvider,
      Provider<DefaultIdentityService> defaultIdentityServiceProvider,
      Provider<IntegrationManagerService> integrationManagerServiceProvider,
      Provider<TaskExecutor> taskExecutorProvider,
      Provider<CallSignalingService> callSignalingServiceProvider,
      Provider<OkHttpClient> unauthenticatedWithCertificateOkHttpClientProvider,
      Provider<EventSenderProcessor> eventSenderProcessorProvider) {
    // Unlike the stateless factory above, each create() call returns a new factory, because this
    // one holds its own providers. Arguments pass through by position, so their order must match
    // the constructor's parameter list exactly.
    return new DefaultSession_Factory(sessionParamsProvider, workManagerProvider, eventBusProvider, sessionIdProvider, realmConfigurationProvider, lifecycleObserversProvider, sessionListenersProvider, roomServiceProvider, roomDirectoryServiceProvider, groupServiceProvider, userServiceProvider, filterServiceProvider, cacheServiceProvider, signOutServiceProvider, pushRuleServiceProvider, pushersServiceProvider, termsServiceProvider, searchServiceProvider, cryptoServiceProvider, defaultFileServiceProvider, permalinkServiceProvider, secureStorageServiceProvider, profileServiceProvider, widgetServiceProvider, syncThreadProvider, contentUrlResolverProvider, syncTokenStoreProvider, sessionParamsStoreProvider, contentUploadProgressTrackerProvider, typingUsersTrackerProvider, contentDownloadStateTrackerProvider, initialSyncProgressServiceProvider, homeServerCapabilitiesServiceProvider, accountDataServiceProvider, sharedSecretStorageServiceProvider, accountServiceProvider, coroutineDispatchersProvider, defaultIdentityServiceProvider, integrationManagerServiceProvider, taskExecutorProvider, callSignalingServiceProvider, unauthenticatedWithCertificateOkHttpClientProvider, eventSenderProcessorProvider);
  }

  /**
   * Takes already-built values and caller-made Lazy wrappers, bypassing the providers. Which
   * services get built at construction then depends on what the caller passes, not on this
   * factory.
   */
  public static DefaultSession newInstance(SessionParams sessionParams,
      WorkManagerProvider workManagerProvider, EventBus eventBus, String sessionId,
      RealmConfiguration realmConfiguration, Set<SessionLifecycleObserver> lifecycleObservers,
      SessionListeners sessionListeners, Lazy<RoomService> roomService,
      Lazy<RoomDirectoryService> roomDirectoryService, Lazy<GroupService> groupService,
      Lazy<UserService> userService, Lazy<FilterService> filterService,
      Lazy<CacheService> cacheService, Lazy<SignOutService> signOutService,
      Lazy<PushRuleService> pushRuleService, Lazy<PushersService> pushersService,
      Lazy<TermsService> termsService, Lazy<SearchService> searchService,
      Lazy<DefaultCryptoService> cryptoService, Lazy<FileService> defaultFileService,
      Lazy<PermalinkService> permalinkService, Lazy<SecureStorageService> secureStorageService,
      Lazy<ProfileService> profileService, Lazy<WidgetService> widgetService,
      Provider<SyncThread> syncThreadProvider, ContentUrlResolver contentUrlResolver,
      SyncTokenStore syncTokenStore, SessionParamsStore sessionParamsStore,
      ContentUploadStateTracker contentUploadProgressTracker,
      TypingUsersTracker typingUsersTracker,
      ContentDownloadStateTracker contentDownloadStateTracker,
      Lazy<InitialSyncProgressService> initialSyncProgressService,
      Lazy<HomeServerCapabilitiesService> homeServerCapabilitiesService,
      Lazy<AccountDataService> accountDataService,
      Lazy<SharedSecretStorageService> sharedSecretStorageService,
      Lazy<AccountService> accountService, MatrixCoroutineDispatchers coroutineDispatchers,
      DefaultIdentityService defaultIdentityService,
      IntegrationManagerService integrationManagerService, TaskExecutor taskExecutor,
      Lazy<CallSignalingService> callSignalingService,
      Lazy<OkHttpClient> unauthenticatedWithCertificateOkHttpClient,
      EventSenderProcessor eventSenderProcessor) {
    // Arguments are positional and must stay in the order of the DefaultSession constructor.
    return new DefaultSession(sessionParams, workManagerProvider, eventBus, sessionId, realmConfiguration, lifecycleObservers, sessionListeners, roomService, roomDirectoryService, groupService, userService, filterService, cacheService, signOutService, pushRuleService, pushersService, termsService, searchService, cryptoService, defaultFileService, permalinkService, secureStorageService, profileService, widgetService, syncThreadProvider, contentUrlResolver, syncTokenStore, sessionParamsStore, contentUploadProgressTracker, typingUsersTracker, contentDownloadStateTracker, initialSyncProgressService, homeServerCapabilitiesService, accountDataService, sharedSecretStorageService, accountService, coroutineDispatchers, defaultIdentityService, integrationManagerService, taskExecutor, callSignalingService, unauthenticatedWithCertificateOkHttpClient, eventSenderProcessor);
  }
}
