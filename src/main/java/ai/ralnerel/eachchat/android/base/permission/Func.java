package ai.ralnerel.eachchat.android.base.permission;

/**
 * What to do once permissions are granted or refused.
 */
public abstract class Func {
    protected abstract void call();
}
