/*
 * Builds PusherWorkerTask instances from seven providers: a work manager provider, Monarchy, a
 * session id string, a KeyRotator, a push gateway notify task, a remove pusher task and a task
 * executor. get() resolves all seven at call time and forwards them through newInstance. Each call
 * therefore yields a new task, while whether the inner dependencies are shared is left to their
 * bindings.
 */
package app.session.pushers;

import app.auth2.PushGatewayNotifyTask;
import dagger.internal.Factory;
import com.zhuinden.monarchy.Monarchy;
import javax.inject.Provider;
import app.work.WorkManagerProvider;
import org.matrix.android.sdk.internal.task.TaskExecutor;

public final class PusherWorkerFactory implements Factory<PusherWorkerTask> {
  public final Provider<WorkManagerProvider> workManagerProvider;

  public final Provider<Monarchy> monarchyProvider;

  /**
   * This is a plain String binding that is read again on every get() call, so each built task gets
   * whatever session id the provider returns at that moment.
   */
  public final Provider<String> sessionIdProvider;

  /**
   * Holds a KeyRotator, which newInstance passes as the fourth constructor argument of
   * PusherWorkerTask.
   */
  public final Provider<KeyRotator> getPusherTaskProvider;

  public final Provider<PushGatewayNotifyTask> pushGatewayNotifyTaskProvider;

  public final Provider<RemovePusherTask> removePusherTaskProvider;

  public final Provider<TaskExecutor> taskExecutorProvider;

  public PusherWorkerFactory(Provider<WorkManagerProvider> workManagerProvider,
      Provider<Monarchy> monarchyProvider, Provider<String> sessionIdProvider,
      Provider<KeyRotator> getPusherTaskProvider,
      Provider<PushGatewayNotifyTask> pushGatewayNotifyTaskProvider,
      Provider<RemovePusherTask> removePusherTaskProvider,
      Provider<TaskExecutor> taskExecutorProvider) {
    this.workManagerProvider = workManagerProvider;
    this.monarchyProvider = monarchyProvider;
    this.sessionIdProvider = sessionIdProvider;
    this.getPusherTaskProvider = getPusherTaskProvider;
    this.pushGatewayNotifyTaskProvider = pushGatewayNotifyTaskProvider;
    this.removePusherTaskProvider = removePusherTaskProvider;
    this.taskExecutorProvider = taskExecutorProvider;
  }

  @Override
  public PusherWorkerTask get() {
    // Providers are resolved in parameter order, from the work manager down to the task executor;
    // a failing provider leaves no partly built task.
    return newInstance(workManagerProvider.get(), monarchyProvider.get(), sessionIdProvider.get(), getPusherTaskProvider.get(), pushGatewayNotifyTaskProvider.get(), removePusherTaskProvider.get(), taskExecutorProvider.get());
  }

  public static PusherWorkerFactory create(Provider<WorkManagerProvider> workManagerProvider,
      Provider<Monarchy> monarchyProvider, Provider<String> sessionIdProvider,
      Provider<KeyRotator> getPusherTaskProvider,
      Provider<PushGatewayNotifyTask> pushGatewayNotifyTaskProvider,
      Provider<RemovePusherTask> removePusherTaskProvider,
      Provider<TaskExecutor> taskExecutorProvider) {
    return new PusherWorkerFactory(workManagerProvider, monarchyProvider, sessionIdProvider, getPusherTaskProvider, pushGatewayNotifyTaskProvider, removePusherTaskProvider, taskExecutorProvider);
  }

  public static PusherWorkerTask newInstance(WorkManagerProvider workManager, Monarchy monarchy,
      String sessionId, KeyRotator getPusherTask,
      PushGatewayNotifyTask pushGatewayNotifyTask, RemovePusherTask removePusherTask,
      TaskExecutor taskExecutor) {
    return new PusherWorkerTask(workManager, monarchy, sessionId, getPusherTask, pushGatewayNotifyTask, removePusherTask, taskExecutor);
  }
}
