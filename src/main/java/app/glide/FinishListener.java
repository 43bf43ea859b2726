/*
 * Pair of callbacks with no arguments, onStart and onFinish, both left to implementers.
 */
package app.glide;

public interface FinishListener {
    public void onStart();

    public void onFinish();
}
