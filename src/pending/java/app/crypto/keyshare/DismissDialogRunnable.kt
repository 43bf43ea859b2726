/*
 * Wraps dismissing one user's dialog in a Runnable so it can run later.
 */
package app.crypto.keyshare

class DismissDialogRunnable(
    private val helper: KeyShareDialogHelper,
    private val userId: String
) : Runnable {
    override fun run() {
        helper.dismissDialog(userId)
    }
}
