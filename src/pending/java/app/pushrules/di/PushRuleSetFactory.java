/*
 * Builds a PushRuleService from five push-rule task objects plus a TaskExecutor and a Monarchy.
 * The constructor and create only store the seven providers. Each get call resolves all of them in
 * a fixed order and hands them to newInstance, which passes them positionally to the
 * PushRuleService constructor. Every dependency appears in the fields, both constructors, create,
 * get and newInstance, so adding or reordering one means changing all six together.
 */
package app.pushrules.di;

import com.zhuinden.monarchy.Monarchy;
import dagger.internal.Factory;
import javax.inject.Provider;
import app.session.pushers.AddPushRuleTask;
import app.session.pushers.GetPushRulesTask;
import app.session.pushers.RemovePushRuleTask;
import app.session.pushers.UpdatePushRuleActionsTask;
import app.session.pushers.UpdatePushRuleEnableStatusTask;
import org.matrix.android.sdk.internal.task.TaskExecutor;

public final class PushRuleSetFactory implements Factory<PushRuleService> {
  /**
   * The five task providers cover fetching rules, updating a rule's enable status, adding a rule,
   * updating a rule's actions and removing a rule. Each is resolved once per get call.
   */
  public final Provider<GetPushRulesTask> getPushRulesTask;

  public final Provider<UpdatePushRuleEnableStatusTask> updatePushRuleEnableStatusTask;

  public final Provider<AddPushRuleTask> addPushRuleTask;

  public final Provider<UpdatePushRuleActionsTask> updatePushRuleActionsTask;

  public final Provider<RemovePushRuleTask> removePushRuleTask;

  /**
   * The TaskExecutor is passed through unchanged. This class runs no tasks itself.
   */
  public final Provider<TaskExecutor> taskExecutor;

  public final Provider<Monarchy> monarchy;

  public PushRuleSetFactory(
      Provider<GetPushRulesTask> getPushRulesTask,
      Provider<UpdatePushRuleEnableStatusTask> updatePushRuleEnableStatusTask,
      Provider<AddPushRuleTask> addPushRuleTask,
      Provider<UpdatePushRuleActionsTask> updatePushRuleActionsTask,
      Provider<RemovePushRuleTask> removePushRuleTask,
      Provider<TaskExecutor> taskExecutor,
      Provider<Monarchy> monarchy) {
    this.getPushRulesTask = getPushRulesTask;
    this.updatePushRuleEnableStatusTask = updatePushRuleEnableStatusTask;
    this.addPushRuleTask = addPushRuleTask;
    this.updatePushRuleActionsTask = updatePushRuleActionsTask;
    this.removePushRuleTask = removePushRuleTask;
    this.taskExecutor = taskExecutor;
    this.monarchy = monarchy;
  }

  @Override
  public PushRuleService get() {
    // All seven providers are resolved on every call, even if the service later uses only some of
    // them. A provider that throws stops construction, and the ones after it are not resolved.
    return newInstance(
        getPushRulesTask.get(),
        updatePushRuleEnableStatusTask.get(),
        addPushRuleTask.get(),
        updatePushRuleActionsTask.get(),
        removePushRuleTask.get(),
        taskExecutor.get(),
        monarchy.get());
  }

  /**
   * Returns a new factory on each call rather than a shared one, because the factory holds
   * caller-supplied providers.
   */
  public static PushRuleSetFactory create(
      Provider<GetPushRulesTask> getPushRulesTask,
      Provider<UpdatePushRuleEnableStatusTask> updatePushRuleEnableStatusTask,
      Provider<AddPushRuleTask> addPushRuleTask,
      Provider<UpdatePushRuleActionsTask> updatePushRuleActionsTask,
      Provider<RemovePushRuleTask> removePushRuleTask,
      Provider<TaskExecutor> taskExecutor,
      Provider<Monarchy> monarchy) {
    return new PushRuleSetFactory(
        getPushRulesTask,
        updatePushRuleEnableStatusTask,
        addPushRuleTask,
        updatePushRuleActionsTask,
        removePushRuleTask,
        taskExecutor,
        monarchy);
  }

  /**
   * Arguments are passed in the same order as the PushRuleService constructor parameters. Two of
   * the task types take similar update roles, so swapping their positions would be caught only by
   * their differing types.
   */
  public static PushRuleService newInstance(GetPushRulesTask getPushRulesTask,
      UpdatePushRuleEnableStatusTask updatePushRuleEnableStatusTask,
      AddPushRuleTask addPushRuleTask,
      UpdatePushRuleActionsTask updatePushRuleActionsTask,
      RemovePushRuleTask removePushRuleTask, TaskExecutor taskExecutor, Monarchy monarchy) {
    return new PushRuleService(getPushRulesTask, updatePushRuleEnableStatusTask, addPushRuleTask, updatePushRuleActionsTask, removePushRuleTask, taskExecutor, monarchy);
  }
}
