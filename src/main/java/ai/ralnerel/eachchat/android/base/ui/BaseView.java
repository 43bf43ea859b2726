/*
 * Screen operations a presenter calls; BaseActivityV2 has matching public methods.
 */
package ai.ralnerel.eachchat.android.base.ui;

public interface BaseView<T> {

    boolean isFinishing();

    void showLoading(String s);

    void dismissLoading();

    void showToast(String message, boolean b);
}
