/*
 * Fills the six dependency fields of an UpdateTrustWorker by assigning them directly, one static
 * method per field. injectMembers itself sets nothing, so a worker gets its dependencies only
 * through explicit calls to these static methods.
 */
package app.crypto.crosssigning;

import app.crypto.crosssigning.mapper.CrossSigningKeysMapper;
import app.crypto.crosssigning2.CryptoStore;
import dagger.MembersInjector;
import io.realm.RealmConfiguration;
import org.matrix.android.sdk.internal.crypto.crosssigning.UpdateTrustWorker;

public final class UpdateTrustWorkerInjector implements MembersInjector<UpdateTrustWorker> {
  @Override
  public void injectMembers(UpdateTrustWorker instance) {
    // Members are set through the static inject methods below.
  }

  public static void injectCrossSigningService(UpdateTrustWorker instance,
      CrossSigningService crossSigningService) {
    instance.crossSigningService = crossSigningService;
  }

  /**
   * This and injectSessionRealmConfiguration take the same type but write different fields;
   * calling the wrong one compiles and silently swaps the two configurations.
   */
  public static void injectRealmConfiguration(UpdateTrustWorker instance,
      RealmConfiguration realmConfiguration) {
    instance.realmConfiguration = realmConfiguration;
  }

  public static void injectMyUserId(UpdateTrustWorker instance, String myUserId) {
    instance.myUserId = myUserId;
  }

  public static void injectCrossSigningKeysMapper(UpdateTrustWorker instance,
      CrossSigningKeysMapper crossSigningKeysMapper) {
    instance.crossSigningKeysMapper = crossSigningKeysMapper;
  }

  public static void injectSessionRealmConfiguration(UpdateTrustWorker instance,
      RealmConfiguration sessionRealmConfiguration) {
    instance.sessionRealmConfiguration = sessionRealmConfiguration;
  }

  public static void injectCryptoStore(UpdateTrustWorker instance, CryptoStore cryptoStore) {
    instance.cryptoStore = cryptoStore;
  }
}
