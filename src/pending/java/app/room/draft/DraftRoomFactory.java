/*
 * Supplies a DraftRoomProvider for dependency injection. Unlike the other factories here, get does
 * not resolve its three providers. It passes the provider objects themselves to newInstance, and
 * DraftRoomProvider resolves them later, once per room, in create(roomId).
 */
package app.room.draft;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.matrix.android.sdk.internal.task.TaskExecutor;

import org.app.client.sdk.internal.util.CoroutineDispatchers;

public final class DraftRoomFactory implements Factory<DraftRoomProvider> {
  public final Provider<DraftRepository> draftRepository;

  public final Provider<TaskExecutor> taskExecutor;

  public final Provider<CoroutineDispatchers> coroutineDispatchers;

  public DraftRoomFactory(
      Provider<DraftRepository> draftRepository,
      Provider<TaskExecutor> taskExecutor,
      Provider<CoroutineDispatchers> coroutineDispatchers) {
    this.draftRepository = draftRepository;
    this.taskExecutor = taskExecutor;
    this.coroutineDispatchers = coroutineDispatchers;
  }

  /**
   * Each call returns a new DraftRoomProvider, but every one of them shares the same three
   * provider objects held by this factory.
   */
  @Override
  public DraftRoomProvider get() {
    // The providers themselves are handed over so each draft service gets fresh instances
    return newInstance(draftRepository, taskExecutor, coroutineDispatchers);
  }

  public static DraftRoomFactory create(
      Provider<DraftRepository> draftRepository,
      Provider<TaskExecutor> taskExecutor,
      Provider<CoroutineDispatchers> coroutineDispatchers) {
    return new DraftRoomFactory(draftRepository, taskExecutor, coroutineDispatchers);
  }

  /**
   * Takes providers rather than values, so a caller that uses this directly must supply Provider
   * wrappers too.
   */
  public static DraftRoomProvider newInstance(
      Provider<DraftRepository> draftRepository,
      Provider<TaskExecutor> taskExecutor,
      Provider<CoroutineDispatchers> coroutineDispatchers) {
    return new DraftRoomProvider(draftRepository, taskExecutor, coroutineDispatchers);
  }
}
