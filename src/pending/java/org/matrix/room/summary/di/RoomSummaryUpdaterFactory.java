/*
 * Supplies RoomSummaryUpdater objects for dependency injection from five inputs: a user id String,
 * display-name and avatar resolvers, an EventDecryptor and a CrossSigningService. get() resolves
 * all five providers and passes them to newInstance, which calls the constructor, so each call
 * builds a new updater.
 */
package org.matrix.room.summary.di;

import app.chat.client.sdk.internal.crypto.EventDecryptor;
import app.crypto.crosssigning.CrossSigningService;
import app.room.RoomAvatarResolver;
import app.room.membership.factory.RoomDisplayNameResolver;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class RoomSummaryUpdaterFactory implements Factory<RoomSummaryUpdater> {
  /**
   * Held as a plain Provider<String>; the value is not checked here, so a null or empty id reaches
   * RoomSummaryUpdater unchanged.
   */
  public final Provider<String> userIdProvider;

  public final Provider<RoomDisplayNameResolver> roomDisplayNameResolverProvider;

  public final Provider<RoomAvatarResolver> roomAvatarResolverProvider;

  /**
   * This is the EventDecryptor from app.chat.client.sdk.internal.crypto, a different type from the
   * TimelineEventDecryptor that EventDecryptorFactory builds.
   */
  public final Provider<EventDecryptor> eventDecryptorProvider;

  public final Provider<CrossSigningService> crossSigningServiceProvider;

  public RoomSummaryUpdaterFactory(Provider<String> userIdProvider,
      Provider<RoomDisplayNameResolver> roomDisplayNameResolverProvider,
      Provider<RoomAvatarResolver> roomAvatarResolverProvider,
      Provider<EventDecryptor> eventDecryptorProvider,
      Provider<CrossSigningService> crossSigningServiceProvider) {
    this.userIdProvider = userIdProvider;
    this.roomDisplayNameResolverProvider = roomDisplayNameResolverProvider;
    this.roomAvatarResolverProvider = roomAvatarResolverProvider;
    this.eventDecryptorProvider = eventDecryptorProvider;
    this.crossSigningServiceProvider = crossSigningServiceProvider;
  }

  @Override
  public RoomSummaryUpdater get() {
    // Providers are asked in field order, user id first and cross-signing service last; if one
    // throws, the later ones are not asked.
    return newInstance(userIdProvider.get(), roomDisplayNameResolverProvider.get(), roomAvatarResolverProvider.get(), eventDecryptorProvider.get(), crossSigningServiceProvider.get());
  }

  public static RoomSummaryUpdaterFactory create(Provider<String> userIdProvider,
      Provider<RoomDisplayNameResolver> roomDisplayNameResolverProvider,
      Provider<RoomAvatarResolver> roomAvatarResolverProvider,
      Provider<EventDecryptor> eventDecryptorProvider,
      Provider<CrossSigningService> crossSigningServiceProvider) {
    return new RoomSummaryUpdaterFactory(userIdProvider, roomDisplayNameResolverProvider, roomAvatarResolverProvider, eventDecryptorProvider, crossSigningServiceProvider);
  }

  public static RoomSummaryUpdater newInstance(String userId,
      RoomDisplayNameResolver roomDisplayNameResolver, RoomAvatarResolver roomAvatarResolver,
      EventDecryptor eventDecryptor, CrossSigningService crossSigningService) {
    return new RoomSummaryUpdater(userId, roomDisplayNameResolver, roomAvatarResolver, eventDecryptor, crossSigningService);
  }
}
