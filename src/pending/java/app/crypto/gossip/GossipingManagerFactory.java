package app.crypto.gossip;

import app.chat.client.sdk.api.session.accountdata.AccountDataService;
import app.chat.client.sdk.internal.crypto.OutgoingGossipingRequestManager;
import app.chat.client.sdk.internal.util.CoroutineDispatchers;
import h.a.d_2;
import l.a.a_2;
import n.a.P;

/**
 * Builds a new GossipingManager on every get(). The constructor only stores the five supplier
 * fields, and they are read when get() runs.
 */
public final class GossipingManagerFactory implements d_2<GossipingManager> {
  public final a_2<String> userIdProvider;

  public final a_2<AccountDataService> accountDataServiceProvider;

  public final a_2<OutgoingGossipingRequestManager> outgoingGossipingRequestManagerProvider;

  public final a_2<CoroutineDispatchers> coroutineDispatchersProvider;

  public final a_2<P> cryptoCoroutineScopeProvider;

  public GossipingManagerFactory(
      a_2<String> userIdProvider,
      a_2<AccountDataService> accountDataServiceProvider,
      a_2<OutgoingGossipingRequestManager> outgoingGossipingRequestManagerProvider,
      a_2<CoroutineDispatchers> coroutineDispatchersProvider,
      a_2<P> cryptoCoroutineScopeProvider) {
    this.userIdProvider = userIdProvider;
    this.accountDataServiceProvider = accountDataServiceProvider;
    this.outgoingGossipingRequestManagerProvider = outgoingGossipingRequestManagerProvider;
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
    this.cryptoCoroutineScopeProvider = cryptoCoroutineScopeProvider;
  }

  @Override
  public GossipingManager get() {
    // The arguments follow newInstance's parameter order. All five types differ, so a swapped pair
    // fails to compile rather than passing the wrong value.
    return newInstance(
        userIdProvider.get(),
        accountDataServiceProvider.get(),
        outgoingGossipingRequestManagerProvider.get(),
        coroutineDispatchersProvider.get(),
        cryptoCoroutineScopeProvider.get());
  }

  public static GossipingManagerFactory create(
      a_2<String> userIdProvider,
      a_2<AccountDataService> accountDataServiceProvider,
      a_2<OutgoingGossipingRequestManager> outgoingGossipingRequestManagerProvider,
      a_2<CoroutineDispatchers> coroutineDispatchersProvider,
      a_2<P> cryptoCoroutineScopeProvider) {
    // Equivalent to calling the constructor with the same five arguments in the same order.
    return new GossipingManagerFactory(userIdProvider, accountDataServiceProvider, outgoingGossipingRequestManagerProvider, coroutineDispatchersProvider, cryptoCoroutineScopeProvider);
  }

  /**
   * Takes ready values instead of supplier fields. get() goes through here too, so both paths
   * construct GossipingManager the same way.
   */
  public static GossipingManager newInstance(
      String userId,
      AccountDataService accountDataService,
      OutgoingGossipingRequestManager outgoingGossipingRequestManager,
      CoroutineDispatchers coroutineDispatchers,
      P cryptoCoroutineScope) {
    return new GossipingManager(userId, accountDataService, outgoingGossipingRequestManager, coroutineDispatchers, cryptoCoroutineScope);
  }
}
