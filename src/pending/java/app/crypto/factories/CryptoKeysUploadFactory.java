/*
 * Supplies CryptoKeysUpload objects to Dagger from five inputs: a user id, an OlmDevice, a
 * MyDeviceInfoHolder, an UploadSigningKeysTask and an UploadSignaturesTask. get() resolves four of
 * the providers directly but wraps the holder's provider with DoubleCheck.lazy. As a result, the
 * holder is fetched only when the new CryptoKeysUpload first calls get() on that wrapper, and the
 * wrapper then caches it. Each get() call builds a new CryptoKeysUpload with its own new wrapper.
 */
package app.crypto.factories;

import app.crypto.service.MyDeviceInfoHolder;
import app.crypto.service.OlmDevice;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CryptoKeysUploadFactory implements Factory<CryptoKeysUpload> {
  public final Provider<String> userIdProvider;

  public final Provider<OlmDevice> olmDeviceProvider;

  /**
   * Because each get() creates a fresh dagger.Lazy around this provider, two uploads built by two
   * get() calls hold separate wrappers, and each wrapper calls the provider on its own first use.
   */
  public final Provider<MyDeviceInfoHolder> myDeviceInfoHolderProvider;

  public final Provider<UploadSigningKeysTask> uploadSigningKeysTaskProvider;

  public final Provider<UploadSignaturesTask> uploadSignaturesTaskProvider;

  public CryptoKeysUploadFactory(Provider<String> userIdProvider,
      Provider<OlmDevice> olmDeviceProvider, Provider<MyDeviceInfoHolder> myDeviceInfoHolderProvider,
      Provider<UploadSigningKeysTask> uploadSigningKeysTaskProvider,
      Provider<UploadSignaturesTask> uploadSignaturesTaskProvider) {
    this.userIdProvider = userIdProvider;
    this.olmDeviceProvider = olmDeviceProvider;
    this.myDeviceInfoHolderProvider = myDeviceInfoHolderProvider;
    this.uploadSigningKeysTaskProvider = uploadSigningKeysTaskProvider;
    this.uploadSignaturesTaskProvider = uploadSignaturesTaskProvider;
  }

  @Override
  public CryptoKeysUpload get() {
    // The holder field is not read here. It is passed through dagger.internal.DoubleCheck.a, so CryptoKeysUpload
    // receives an dagger.Lazy wrapper rather than a MyDeviceInfoHolder.
    return newInstance(userIdProvider.get(), olmDeviceProvider.get(), dagger.internal.DoubleCheck.lazy(myDeviceInfoHolderProvider), uploadSigningKeysTaskProvider.get(), uploadSignaturesTaskProvider.get());
  }

  public static CryptoKeysUploadFactory create(Provider<String> userIdProvider,
      Provider<OlmDevice> olmDeviceProvider, Provider<MyDeviceInfoHolder> myDeviceInfoHolderProvider,
      Provider<UploadSigningKeysTask> uploadSigningKeysTaskProvider, Provider<UploadSignaturesTask> uploadSignaturesTaskProvider) {
    // The provider order is user id, OlmDevice, holder, signing-keys task, signatures task. This
    // matches the constructor, and the five types differ, so a reordering fails to compile.
    return new CryptoKeysUploadFactory(userIdProvider, olmDeviceProvider, myDeviceInfoHolderProvider, uploadSigningKeysTaskProvider, uploadSignaturesTaskProvider);
  }

  /**
   * Callers passing ready values must supply the dagger.Lazy wrapper for the holder, not the holder
   * itself.
   */
  public static CryptoKeysUpload newInstance(String userId, OlmDevice olmDevice,
      dagger.Lazy<MyDeviceInfoHolder> myDeviceInfoHolder, UploadSigningKeysTask uploadSigningKeysTask,
      UploadSignaturesTask uploadSignaturesTask) {
    return new CryptoKeysUpload(userId, olmDevice, myDeviceInfoHolder, uploadSigningKeysTask, uploadSignaturesTask);
  }
}
