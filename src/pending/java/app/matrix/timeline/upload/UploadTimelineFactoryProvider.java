/*
 * Supplies an UploadTimelineTaskProvider to Dagger; that object later builds a per-room uploads
 * service. get passes the three Provider objects on unresolved, so the task executor, uploads task
 * and crypto service are looked up only when createUploadTimeline runs for a room. Each get call
 * returns a new UploadTimelineTaskProvider wrapping the same three providers.
 */
package app.matrix.timeline.upload;

import org.matrix.android.sdk.api.session.crypto.CryptoService;
import org.matrix.android.sdk.internal.task.TaskExecutor;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class UploadTimelineFactoryProvider implements Factory<UploadTimelineTaskProvider> {
  public final Provider<TaskExecutor> taskExecutorProvider;
  public final Provider<GetUploadsTask> getUploadsTaskProvider;
  public final Provider<CryptoService> cryptoServiceProvider;

  public UploadTimelineFactoryProvider(Provider<TaskExecutor> taskExecutorProvider,
          Provider<GetUploadsTask> getUploadsTaskProvider,
          Provider<CryptoService> cryptoServiceProvider) {
    this.taskExecutorProvider = taskExecutorProvider;
    this.getUploadsTaskProvider = getUploadsTaskProvider;
    this.cryptoServiceProvider = cryptoServiceProvider;
  }

  @Override
  public UploadTimelineTaskProvider get() {
    // No provider is asked here. The returned object resolves all three on each
    // createUploadTimeline call instead.
    return newInstance(taskExecutorProvider, getUploadsTaskProvider, cryptoServiceProvider);
  }

  public static UploadTimelineFactoryProvider create(Provider<TaskExecutor> taskExecutorProvider,
          Provider<GetUploadsTask> getUploadsTaskProvider,
          Provider<CryptoService> cryptoServiceProvider) {
    return new UploadTimelineFactoryProvider(taskExecutorProvider, getUploadsTaskProvider, cryptoServiceProvider);
  }

  /** Proxies {@link UploadTimelineTaskProvider#UploadTimelineTaskProvider(Provider, Provider, Provider)} */
  public static UploadTimelineTaskProvider newInstance(Provider<TaskExecutor> taskExecutor,
          Provider<GetUploadsTask> getUploadsTask, Provider<CryptoService> cryptoService) {
    return new UploadTimelineTaskProvider(taskExecutor, getUploadsTask, cryptoService);
  }
}
