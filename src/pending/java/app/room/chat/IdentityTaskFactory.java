/*
 * Builds a CreateRoomBodyBuilder for dependency injection from six providers: the key store, the
 * cross-signing service, the device list manager, the identity store, the file uploader and the
 * access token provider. The constructor and create only keep the providers. get resolves each one
 * and passes the values through newInstance, the only place that calls the CreateRoomBodyBuilder
 * constructor.
 */
package app.room.chat;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.content.di.FileUploader;

import org.app.client.sdk.internal.crypto.DeviceListManager;

import org.app.client.sdk.api.session.crypto.crosssigning.CrossSigningService;

import org.app.client.sdk.internal.network.token.AccessTokenProvider;

import org.app.client.sdk.internal.session.identity.KeyStore;

import org.app.client.sdk.internal.session.identity.store.IdentityStore;

public final class IdentityTaskFactory implements Factory<CreateRoomBodyBuilder> {
  /**
   * Holds the KeyStore provider, which is passed first to newInstance and becomes the first
   * constructor argument.
   */
  public final Provider<KeyStore> ensureIdentityTokenTask;

  public final Provider<CrossSigningService> crossSigningService;

  public final Provider<DeviceListManager> deviceListManager;

  public final Provider<IdentityStore> identityStore;

  public final Provider<FileUploader> fileUploader;

  public final Provider<AccessTokenProvider> accessTokenProvider;

  public IdentityTaskFactory(
      Provider<KeyStore> ensureIdentityTokenTask,
      Provider<CrossSigningService> crossSigningService,
      Provider<DeviceListManager> deviceListManager,
      Provider<IdentityStore> identityStore,
      Provider<FileUploader> fileUploader,
      Provider<AccessTokenProvider> accessTokenProvider) {
    this.ensureIdentityTokenTask = ensureIdentityTokenTask;
    this.crossSigningService = crossSigningService;
    this.deviceListManager = deviceListManager;
    this.identityStore = identityStore;
    this.fileUploader = fileUploader;
    this.accessTokenProvider = accessTokenProvider;
  }

  /**
   * Resolves all six providers once per call, in field order. The built object gets whatever each
   * provider returns at that moment, and an exception from any provider stops the build.
   */
  @Override
  public CreateRoomBodyBuilder get() {
    return newInstance(
        ensureIdentityTokenTask.get(),
        crossSigningService.get(),
        deviceListManager.get(),
        identityStore.get(),
        fileUploader.get(),
        accessTokenProvider.get());
  }

  /**
   * Returns a new factory on each call and does not cache or share instances.
   */
  public static IdentityTaskFactory create(
      Provider<KeyStore> ensureIdentityTokenTask,
      Provider<CrossSigningService> crossSigningService,
      Provider<DeviceListManager> deviceListManager,
      Provider<IdentityStore> identityStore,
      Provider<FileUploader> fileUploader,
      Provider<AccessTokenProvider> accessTokenProvider) {
    return new IdentityTaskFactory(
        ensureIdentityTokenTask,
        crossSigningService,
        deviceListManager,
        identityStore,
        fileUploader,
        accessTokenProvider);
  }

  /**
   * Builds the CreateRoomBodyBuilder from values that are already resolved, in the same argument
   * order that get uses.
   */
  public static CreateRoomBodyBuilder newInstance(
      KeyStore ensureIdentityTokenTask,
      CrossSigningService crossSigningService,
      DeviceListManager deviceListManager,
      IdentityStore identityStore,
      FileUploader fileUploader,
      AccessTokenProvider accessTokenProvider) {
    return new CreateRoomBodyBuilder(
        ensureIdentityTokenTask,
        crossSigningService,
        deviceListManager,
        identityStore,
        fileUploader,
        accessTokenProvider);
  }
}
