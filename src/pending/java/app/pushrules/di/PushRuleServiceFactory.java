/*
 * Builds a PushRuleProcessor from a PushRuleService, a ConditionResolver and a user id. Despite
 * this factory's name, the PushRuleService is one of its inputs, not its product.
 */
package app.pushrules.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import org.chat.android.sdk.api.pushrules.ConditionResolver;

public final class PushRuleServiceFactory implements Factory<PushRuleProcessor> {
  /**
   * Supplies the PushRuleService handed to each new processor. Whether that service is shared
   * depends on how this provider is supplied.
   */
  public final Provider<PushRuleService> defaultPushRuleService;

  public final Provider<ConditionResolver> conditionResolver;

  public final Provider<String> userId;

  public PushRuleServiceFactory(
      Provider<PushRuleService> defaultPushRuleService,
      Provider<ConditionResolver> conditionResolver,
      Provider<String> userId) {
    this.defaultPushRuleService = defaultPushRuleService;
    this.conditionResolver = conditionResolver;
    this.userId = userId;
  }

  @Override
  public PushRuleProcessor get() {
    // Each call resolves the service, the resolver and the user id in that order and constructs a
    // new PushRuleProcessor from them.
    return newInstance(defaultPushRuleService.get(), conditionResolver.get(), userId.get());
  }

  public static PushRuleServiceFactory create(
      Provider<PushRuleService> defaultPushRuleService,
      Provider<ConditionResolver> conditionResolver,
      Provider<String> userId) {
    return new PushRuleServiceFactory(defaultPushRuleService, conditionResolver, userId);
  }

  public static PushRuleProcessor newInstance(PushRuleService defaultPushRuleService,
      ConditionResolver conditionResolver, String userId) {
    return new PushRuleProcessor(defaultPushRuleService, conditionResolver, userId);
  }
}
