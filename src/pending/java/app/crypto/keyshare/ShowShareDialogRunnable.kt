/*
 * Defers a showShareDialog call for one user into a Runnable.
 */
package app.crypto.keyshare

class ShowShareDialogRunnable(
    private val helper: KeyShareDialogHelper,
    private val userId: String
) : Runnable {
    override fun run() {
        helper.showShareDialog(userId)
    }
}
