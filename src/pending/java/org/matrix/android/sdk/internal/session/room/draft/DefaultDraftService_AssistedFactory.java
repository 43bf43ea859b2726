/*
 * Turns a room id into a DraftService. The Inject constructor receives three providers once, and
 * each create call resolves them and hands their values to the DefaultDraftService constructor,
 * after the room id.
 */
package org.matrix.android.sdk.internal.session.room.draft;

import javax.inject.Inject;
import javax.inject.Provider;

import org.matrix.android.sdk.api.session.room.send.DraftService;
import org.matrix.android.sdk.internal.task.TaskExecutor;
import org.matrix.android.sdk.internal.util.MatrixCoroutineDispatchers;

/**
 * Implements DefaultDraftService.Factory, so callers pass only the room id. The other constructor
 * arguments come from injected providers.
 */
public final class DefaultDraftService_AssistedFactory implements DefaultDraftService.Factory {
  private final Provider<DraftRepository> draftRepository;

  private final Provider<TaskExecutor> taskExecutor;

  private final Provider<MatrixCoroutineDispatchers> coroutineDispatchers;

  @Inject
  public DefaultDraftService_AssistedFactory(Provider<DraftRepository> draftRepository,
      Provider<TaskExecutor> taskExecutor, Provider<MatrixCoroutineDispatchers> coroutineDispatchers) {
    this.draftRepository = draftRepository;
    this.taskExecutor = taskExecutor;
    this.coroutineDispatchers = coroutineDispatchers;
  }

  @Override
  public DraftService create(String roomId) {
    // Providers are read on every call, so each service gets whatever each provider returns at
    // that moment; roomId is passed through without any check.
    return new DefaultDraftService(roomId, draftRepository.get(), taskExecutor.get(), coroutineDispatchers.get());
  }
}
