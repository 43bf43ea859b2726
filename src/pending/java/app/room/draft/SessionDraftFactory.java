/*
 * Builds a DraftRepository for dependency injection from a Monarchy provider and a
 * RealmSessionProvider provider. get resolves both once per call, and newInstance passes them to
 * the DraftRepository constructor.
 */
package app.room.draft;

import com.zhuinden.monarchy.Monarchy;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.app.client.sdk.internal.database.RealmSessionProvider;

public final class SessionDraftFactory implements Factory<DraftRepository> {
  public final Provider<Monarchy> monarchy;

  public final Provider<RealmSessionProvider> realmSession;

  public SessionDraftFactory(
          Provider<Monarchy> monarchy,
          Provider<RealmSessionProvider> realmSession) {
    this.monarchy = monarchy;
    this.realmSession = realmSession;
  }

  /**
   * Each call yields a new DraftRepository, so any sharing has to come from the scope of whoever
   * calls this.
   */
  @Override
  public DraftRepository get() {
    return newInstance(monarchy.get(), realmSession.get());
  }

  public static SessionDraftFactory create(
          Provider<Monarchy> monarchy,
          Provider<RealmSessionProvider> realmSession) {
    return new SessionDraftFactory(monarchy, realmSession);
  }

  public static DraftRepository newInstance(Monarchy monarchy, RealmSessionProvider realmSession) {
    return new DraftRepository(monarchy, realmSession);
  }
}
