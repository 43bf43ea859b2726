package app.base.action;

/**
 * An action to run later, such as what to do once permissions are granted or refused.
 */
public abstract class ActionBase {
    public abstract void execute();
}
