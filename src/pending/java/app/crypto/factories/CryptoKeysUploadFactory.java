package app.crypto.factories;

import app.crypto.service.MyDeviceInfoHolder;
import app.crypto.service.OlmDevice;
import h.a.d_2;
import l.a.a_2;

/**
 * Builds a new CryptoKeysUpload on every get(). Four of the five supplier fields are read at call
 * time.
 */
public final class CryptoKeysUploadFactory implements d_2<CryptoKeysUpload> {
  public final a_2<String> userIdProvider;

  public final a_2<OlmDevice> olmDeviceProvider;

  public final a_2<MyDeviceInfoHolder> myDeviceInfoHolderProvider;

  public final a_2<UploadSigningKeysTask> uploadSigningKeysTaskProvider;

  public final a_2<UploadSignaturesTask> uploadSignaturesTaskProvider;

  public CryptoKeysUploadFactory(a_2<String> userIdProvider,
      a_2<OlmDevice> olmDeviceProvider, a_2<MyDeviceInfoHolder> myDeviceInfoHolderProvider,
      a_2<UploadSigningKeysTask> uploadSigningKeysTaskProvider,
      a_2<UploadSignaturesTask> uploadSignaturesTaskProvider) {
    this.userIdProvider = userIdProvider;
    this.olmDeviceProvider = olmDeviceProvider;
    this.myDeviceInfoHolderProvider = myDeviceInfoHolderProvider;
    this.uploadSigningKeysTaskProvider = uploadSigningKeysTaskProvider;
    this.uploadSignaturesTaskProvider = uploadSignaturesTaskProvider;
  }

  @Override
  public CryptoKeysUpload get() {
    // The holder field is not read here. It is passed through h.a.c_2.a, so CryptoKeysUpload
    // receives an h.a_2 wrapper rather than a MyDeviceInfoHolder.
    return newInstance(userIdProvider.get(), olmDeviceProvider.get(), h.a.c_2.a(myDeviceInfoHolderProvider), uploadSigningKeysTaskProvider.get(), uploadSignaturesTaskProvider.get());
  }

  public static CryptoKeysUploadFactory create(a_2<String> userIdProvider,
      a_2<OlmDevice> olmDeviceProvider, a_2<MyDeviceInfoHolder> myDeviceInfoHolderProvider,
      a_2<UploadSigningKeysTask> uploadSigningKeysTaskProvider, a_2<UploadSignaturesTask> uploadSignaturesTaskProvider) {
    return new CryptoKeysUploadFactory(userIdProvider, olmDeviceProvider, myDeviceInfoHolderProvider, uploadSigningKeysTaskProvider, uploadSignaturesTaskProvider);
  }

  /**
   * Callers passing ready values must supply the h.a_2 wrapper for the holder, not the holder
   * itself.
   */
  public static CryptoKeysUpload newInstance(String userId, OlmDevice olmDevice,
      h.a_2<MyDeviceInfoHolder> myDeviceInfoHolder, UploadSigningKeysTask uploadSigningKeysTask,
      UploadSignaturesTask uploadSignaturesTask) {
    return new CryptoKeysUpload(userId, olmDevice, myDeviceInfoHolder, uploadSigningKeysTask, uploadSignaturesTask);
  }
}
