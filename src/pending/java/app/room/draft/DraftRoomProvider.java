/*
 * Creates a draft controller for each room. It holds three providers, and for each roomId passed
 * to create it resolves them and builds a DefaultDraftService for that room.
 */
package app.room.draft;

import javax.inject.Provider;

import org.app.client.sdk.internal.session.room.draft.DefaultDraftService;
import org.app.client.sdk.internal.session.room.draft.DefaultDraftService.DraftServiceFactory;

import org.app.client.sdk.api.session.room.draft.RoomDraftController;

import org.matrix.android.sdk.internal.task.TaskExecutor;

import org.app.client.sdk.internal.util.CoroutineDispatchers;

public final class DraftRoomProvider implements DraftServiceFactory {
  public final Provider<DraftRepository> draftRepository;

  public final Provider<TaskExecutor> taskExecutor;

  public final Provider<CoroutineDispatchers> coroutineDispatchers;

  public DraftRoomProvider(
      Provider<DraftRepository> draftRepository,
      Provider<TaskExecutor> taskExecutor,
      Provider<CoroutineDispatchers> coroutineDispatchers) {
    this.draftRepository = draftRepository;
    this.taskExecutor = taskExecutor;
    this.coroutineDispatchers = coroutineDispatchers;
  }

  /**
   * Every call resolves all three providers again. Two rooms get the same repository, executor or
   * dispatchers only if those providers return shared instances, and roomId is passed on without
   * any check.
   */
  @Override
  public RoomDraftController create(String roomId) {
    return new DefaultDraftService(roomId, draftRepository.get(), taskExecutor.get(), coroutineDispatchers.get());
  }
}
