/*
 * Builds UploadTimeline objects for Dagger from four providers: room API, sync token store,
 * Monarchy and event bus. create and the constructor only store the providers. get resolves every
 * provider on each call and forwards the values to newInstance, which calls the UploadTimeline
 * constructor. Callers that already hold the four values can call newInstance directly and skip
 * the providers.
 */
package app.matrix.timeline.upload;

import app.room.RoomApi;
import app.sync.factory.SyncTokenStore;
import dagger.internal.Factory;
import com.zhuinden.monarchy.Monarchy;
import javax.inject.Provider;
import org.greenrobot.eventbus.EventBus;

public final class UploadTimelineFactory implements Factory<UploadTimeline> {

  public final Provider<RoomApi> roomApiProvider;

  public final Provider<SyncTokenStore> tokenStoreProvider;

  public final Provider<Monarchy> monarchyProvider;

  public final Provider<EventBus> eventBusProvider;

  public UploadTimelineFactory(Provider<RoomApi> roomAPIProvider,
      Provider<SyncTokenStore> tokenStoreProvider, Provider<Monarchy> monarchyProvider,
      Provider<EventBus> eventBusProvider) {
    this.roomApiProvider = roomAPIProvider;
    this.tokenStoreProvider = tokenStoreProvider;
    this.monarchyProvider = monarchyProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public UploadTimeline get() {
    // Arguments are evaluated left to right, so the providers are asked in the order room API,
    // token store, Monarchy, event bus. An exception from one stops the rest, and no
    // UploadTimeline is created.
    return newInstance(roomApiProvider.get(), tokenStoreProvider.get(),
        monarchyProvider.get(), eventBusProvider.get());
  }

  public static UploadTimelineFactory create(
      Provider<RoomApi> roomAPIProvider,
      Provider<SyncTokenStore> tokenStoreProvider,
      Provider<Monarchy> monarchyProvider,
      Provider<EventBus> eventBusProvider) {
    return new UploadTimelineFactory(roomAPIProvider, tokenStoreProvider, monarchyProvider,
        eventBusProvider);
  }

  /** Proxies {@link UploadTimeline#UploadTimeline(RoomApi, SyncTokenStore, Monarchy, EventBus)}. */
  public static UploadTimeline newInstance(RoomApi roomAPI, SyncTokenStore tokenStore,
      Monarchy monarchy, EventBus eventBus) {
    return new UploadTimeline(roomAPI, tokenStore, monarchy, eventBus);
  }
}
