/*
 * Supplies DefaultUploadsService_AssistedFactory objects to Dagger. It holds providers for the
 * task executor, the get-uploads task and the crypto service. get passes those providers through
 * unresolved, so none of the three values is fetched until the resulting factory's create method
 * runs for a particular room id. The static create wraps providers into this factory, and
 * newInstance builds the assisted factory directly.
 */
package org.matrix.android.sdk.internal.session.room.uploads;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.matrix.android.sdk.api.session.crypto.CryptoService;
import org.matrix.android.sdk.internal.task.TaskExecutor;

public final class DefaultUploadsService_AssistedFactory_Factory implements Factory<DefaultUploadsService_AssistedFactory> {
  private final Provider<TaskExecutor> taskExecutorProvider;

  private final Provider<GetUploadsTask> getUploadsTaskProvider;

  private final Provider<CryptoService> cryptoServiceProvider;

  public DefaultUploadsService_AssistedFactory_Factory(Provider<TaskExecutor> taskExecutorProvider,
      Provider<GetUploadsTask> getUploadsTaskProvider,
      Provider<CryptoService> cryptoServiceProvider) {
    this.taskExecutorProvider = taskExecutorProvider;
    this.getUploadsTaskProvider = getUploadsTaskProvider;
    this.cryptoServiceProvider = cryptoServiceProvider;
  }

  @Override
  public DefaultUploadsService_AssistedFactory get() {
    // No provider's get is called here; resolution is deferred to
    // DefaultUploadsService_AssistedFactory.create and happens once per room service built.
    return newInstance(taskExecutorProvider, getUploadsTaskProvider, cryptoServiceProvider);
  }

  public static DefaultUploadsService_AssistedFactory_Factory create(
      Provider<TaskExecutor> taskExecutorProvider, Provider<GetUploadsTask> getUploadsTaskProvider,
      Provider<CryptoService> cryptoServiceProvider) {
    return new DefaultUploadsService_AssistedFactory_Factory(taskExecutorProvider, getUploadsTaskProvider, cryptoServiceProvider);
  }

  public static DefaultUploadsService_AssistedFactory newInstance(
      Provider<TaskExecutor> taskExecutorProvider, Provider<GetUploadsTask> getUploadsTaskProvider,
      Provider<CryptoService> cryptoServiceProvider) {
    // A new assisted factory is built on each call.
    return new DefaultUploadsService_AssistedFactory(taskExecutorProvider, getUploadsTaskProvider, cryptoServiceProvider);
  }
}
