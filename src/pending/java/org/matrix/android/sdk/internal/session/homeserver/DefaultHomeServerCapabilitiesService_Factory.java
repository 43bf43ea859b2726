/*
 * Provides DefaultHomeServerCapabilitiesService, whose only dependency is a Monarchy instance.
 * get() takes it from the provider and builds a new service through newInstance.
 */
package org.matrix.android.sdk.internal.session.homeserver;

import com.zhuinden.monarchy.Monarchy;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultHomeServerCapabilitiesService_Factory implements Factory<DefaultHomeServerCapabilitiesService> {
  private final Provider<Monarchy> monarchyProvider;

  public DefaultHomeServerCapabilitiesService_Factory(Provider<Monarchy> monarchyProvider) {
    this.monarchyProvider = monarchyProvider;
  }

  @Override
  public DefaultHomeServerCapabilitiesService get() {
    // A new service object is created on each call. Whether the Monarchy is shared depends on the
    // provider's binding.
    return newInstance(monarchyProvider.get());
  }

  public static DefaultHomeServerCapabilitiesService_Factory create(
      Provider<Monarchy> monarchyProvider) {
    return new DefaultHomeServerCapabilitiesService_Factory(monarchyProvider);
  }

  public static DefaultHomeServerCapabilitiesService newInstance(Monarchy monarchy) {
    return new DefaultHomeServerCapabilitiesService(monarchy);
  }
}
