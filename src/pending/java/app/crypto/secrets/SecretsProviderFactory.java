/*
 * Supplies WarnOnUnknownDevicesRepository objects to Dagger with no inputs. All callers share one
 * factory, but get() builds a new repository on every call.
 */
package app.crypto.secrets;

import dagger.internal.Factory;

public final class SecretsProviderFactory implements Factory<WarnOnUnknownDevicesRepository> {
  @Override
  public WarnOnUnknownDevicesRepository get() {
    return provideInstance();
  }

  public static SecretsProviderFactory getInstance() {
    return SingletonHolder.getInstance();
  }

  public static WarnOnUnknownDevicesRepository provideInstance() {
    return new WarnOnUnknownDevicesRepository();
  }

  // Holds the single shared factory instance.
  private static final class SingletonHolder {
    /**
     * The JVM creates this once, when SingletonHolder is first touched through getInstance(), so
     * every caller receives the same factory.
     */
    public static final SecretsProviderFactory INSTANCE = new SecretsProviderFactory();

    public static SecretsProviderFactory getInstance() {
      return INSTANCE;
    }
  }
}
