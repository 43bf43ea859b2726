/*
 * Wraps a showShareDialog call for one user in a Runnable to run later.
 */
package app.crypto.keyshare

class ShowDeviceDialogRunnable(
    private val helper: KeyShareDialogHelper,
    private val userId: String
) : Runnable {
    override fun run() {
        helper.showShareDialog(userId)
    }
}
