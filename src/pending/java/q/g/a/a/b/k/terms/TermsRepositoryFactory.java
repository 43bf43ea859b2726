/*
 * Builds TermsRepository objects from nine injected dependencies. The constructor only stores the
 * providers; nothing is resolved until get, which pulls one instance from each provider and passes
 * them to newInstance. Only the unauthenticated OkHttpClient is handed over as a Lazy, so creating
 * the repository does not itself force that client to be built. The static create and newInstance
 * methods let callers wire the factory or build a repository directly from ready instances.
 */
package q.g.a.a.b.k.terms;

import javax.inject.Provider;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import okhttp3.OkHttpClient;

import app.matrix.android.sdk.impl.network.ApiModule;
import app.matrix.android.sdk.impl.session.user.accountdata.AccountDataDataSource;
import app.matrix.android.sdk.impl.session.user.accountdata.UpdateUserAccountDataTask;
import app.openid.di.GetOpenIdTokenTask;
import session.identity.di.IdentityRegisterTask;
import app.matrix.android.sdk.impl.util.CoroutineDispatchers;
import org.matrix.android.sdk.internal.task.TaskExecutor;

public final class TermsRepositoryFactory implements Factory<TermsRepository> {
  /**
   * Never called directly in get; it is wrapped with DoubleCheck.lazy, so the client is obtained
   * only when the resulting Lazy is first read.
   */
  public final Provider<OkHttpClient> unauthenticatedOkHttpClientProvider;

  public final Provider<AccountDataDataSource> accountDataDataSourceProvider;

  public final Provider<TermsApi> termsAPIProvider;

  public final Provider<ApiModule> retrofitFactoryProvider;

  public final Provider<GetOpenIdTokenTask> getOpenIdTokenTaskProvider;

  public final Provider<IdentityRegisterTask> identityRegisterTaskProvider;

  public final Provider<UpdateUserAccountDataTask> updateUserAccountDataTaskProvider;

  public final Provider<CoroutineDispatchers> coroutineDispatchersProvider;

  public final Provider<TaskExecutor> taskExecutorProvider;

  /**
   * Stores the providers without calling any of them, so constructing the factory creates no
   * dependencies.
   */
  public TermsRepositoryFactory(Provider<OkHttpClient> unauthenticatedOkHttpClientProvider,
      Provider<AccountDataDataSource> accountDataDataSourceProvider,
      Provider<TermsApi> termsAPIProvider, Provider<ApiModule> retrofitFactoryProvider,
      Provider<GetOpenIdTokenTask> getOpenIdTokenTaskProvider,
      Provider<IdentityRegisterTask> identityRegisterTaskProvider,
      Provider<UpdateUserAccountDataTask> updateUserAccountDataTaskProvider,
      Provider<CoroutineDispatchers> coroutineDispatchersProvider,
      Provider<TaskExecutor> taskExecutorProvider) {
    this.unauthenticatedOkHttpClientProvider = unauthenticatedOkHttpClientProvider;
    this.accountDataDataSourceProvider = accountDataDataSourceProvider;
    this.termsAPIProvider = termsAPIProvider;
    this.retrofitFactoryProvider = retrofitFactoryProvider;
    this.getOpenIdTokenTaskProvider = getOpenIdTokenTaskProvider;
    this.identityRegisterTaskProvider = identityRegisterTaskProvider;
    this.updateUserAccountDataTaskProvider = updateUserAccountDataTaskProvider;
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
    this.taskExecutorProvider = taskExecutorProvider;
  }

  @Override
  public TermsRepository get() {
    // Providers are called left to right in argument order, each once per get, so a provider that
    // returns a new object each time yields a new dependency for every repository built. The
    // OkHttpClient Lazy is also new per call, so this factory does not share a memoized client
    // between repositories.
    return newInstance(DoubleCheck.lazy(unauthenticatedOkHttpClientProvider), accountDataDataSourceProvider.get(), termsAPIProvider.get(), retrofitFactoryProvider.get(), getOpenIdTokenTaskProvider.get(), identityRegisterTaskProvider.get(), updateUserAccountDataTaskProvider.get(), coroutineDispatchersProvider.get(), taskExecutorProvider.get());
  }

  public static TermsRepositoryFactory create(
      Provider<OkHttpClient> unauthenticatedOkHttpClientProvider,
      Provider<AccountDataDataSource> accountDataDataSourceProvider,
      Provider<TermsApi> termsAPIProvider, Provider<ApiModule> retrofitFactoryProvider,
      Provider<GetOpenIdTokenTask> getOpenIdTokenTaskProvider,
      Provider<IdentityRegisterTask> identityRegisterTaskProvider,
      Provider<UpdateUserAccountDataTask> updateUserAccountDataTaskProvider,
      Provider<CoroutineDispatchers> coroutineDispatchersProvider,
      Provider<TaskExecutor> taskExecutorProvider) {
    // Returns a new factory on each call; it holds no state beyond the providers, so separate
    // factories built from the same providers behave the same.
    return new TermsRepositoryFactory(unauthenticatedOkHttpClientProvider, accountDataDataSourceProvider, termsAPIProvider, retrofitFactoryProvider, getOpenIdTokenTaskProvider, identityRegisterTaskProvider, updateUserAccountDataTaskProvider, coroutineDispatchersProvider, taskExecutorProvider);
  }

  public static TermsRepository newInstance(Lazy<OkHttpClient> unauthenticatedOkHttpClient,
      AccountDataDataSource accountDataDataSource, TermsApi termsAPI, ApiModule retrofitFactory,
      GetOpenIdTokenTask getOpenIdTokenTask, IdentityRegisterTask identityRegisterTask,
      UpdateUserAccountDataTask updateUserAccountDataTask,
      CoroutineDispatchers coroutineDispatchers, TaskExecutor taskExecutor) {
    // The Lazy is passed on without calling get, so building the repository does not by itself
    // create an OkHttpClient.
    return new TermsRepository(unauthenticatedOkHttpClient, accountDataDataSource, termsAPI, retrofitFactory, getOpenIdTokenTask, identityRegisterTask, updateUserAccountDataTask, coroutineDispatchers, taskExecutor);
  }
}
