/*
 * Supplies GossipingManager objects to Dagger from a user id, an AccountDataService, an
 * OutgoingGossipingRequestManager, a CoroutineDispatchers and a CoroutineScope. get() resolves all
 * five providers on each call and passes them in that order to newInstance, which constructs a new
 * GossipingManager every time. create() and the constructor only store providers, so nothing is
 * resolved until get() runs.
 */
package app.crypto.gossip;

import app.chat.client.sdk.api.session.accountdata.AccountDataService;
import app.chat.client.sdk.internal.crypto.OutgoingGossipingRequestManager;
import app.chat.client.sdk.internal.util.CoroutineDispatchers;
import dagger.internal.Factory;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineScope;

public final class GossipingManagerFactory implements Factory<GossipingManager> {
  /**
   * userId is the only String input. Any Provider<String> wired into this slot compiles, whichever
   * string it actually yields.
   */
  public final Provider<String> userIdProvider;

  public final Provider<AccountDataService> accountDataServiceProvider;

  public final Provider<OutgoingGossipingRequestManager> outgoingGossipingRequestManagerProvider;

  public final Provider<CoroutineDispatchers> coroutineDispatchersProvider;

  /**
   * The scope is passed through as given; this factory neither creates, starts nor cancels it.
   */
  public final Provider<CoroutineScope> cryptoCoroutineScopeProvider;

  public GossipingManagerFactory(
      Provider<String> userIdProvider,
      Provider<AccountDataService> accountDataServiceProvider,
      Provider<OutgoingGossipingRequestManager> outgoingGossipingRequestManagerProvider,
      Provider<CoroutineDispatchers> coroutineDispatchersProvider,
      Provider<CoroutineScope> cryptoCoroutineScopeProvider) {
    this.userIdProvider = userIdProvider;
    this.accountDataServiceProvider = accountDataServiceProvider;
    this.outgoingGossipingRequestManagerProvider = outgoingGossipingRequestManagerProvider;
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
    this.cryptoCoroutineScopeProvider = cryptoCoroutineScopeProvider;
  }

  @Override
  public GossipingManager get() {
    // Java evaluates arguments left to right, so the providers are resolved in this order, user id
    // first and scope last, and any side effects of resolving them follow the same order.
    return newInstance(
        userIdProvider.get(),
        accountDataServiceProvider.get(),
        outgoingGossipingRequestManagerProvider.get(),
        coroutineDispatchersProvider.get(),
        cryptoCoroutineScopeProvider.get());
  }

  public static GossipingManagerFactory create(
      Provider<String> userIdProvider,
      Provider<AccountDataService> accountDataServiceProvider,
      Provider<OutgoingGossipingRequestManager> outgoingGossipingRequestManagerProvider,
      Provider<CoroutineDispatchers> coroutineDispatchersProvider,
      Provider<CoroutineScope> cryptoCoroutineScopeProvider) {
    return new GossipingManagerFactory(userIdProvider, accountDataServiceProvider, outgoingGossipingRequestManagerProvider, coroutineDispatchersProvider, cryptoCoroutineScopeProvider);
  }

  /**
   * Bypasses the providers, so callers that already hold all five values can build a manager
   * directly.
   */
  public static GossipingManager newInstance(
      String userId,
      AccountDataService accountDataService,
      OutgoingGossipingRequestManager outgoingGossipingRequestManager,
      CoroutineDispatchers coroutineDispatchers,
      CoroutineScope cryptoCoroutineScope) {
    return new GossipingManager(userId, accountDataService, outgoingGossipingRequestManager, coroutineDispatchers, cryptoCoroutineScope);
  }
}
