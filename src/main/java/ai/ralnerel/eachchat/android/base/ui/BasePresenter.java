/*
 * Memberless marker type that presenters in this package can implement.
 */
package ai.ralnerel.eachchat.android.base.ui;

public interface BasePresenter {
}
