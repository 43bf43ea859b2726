/*
 * View model for the full-screen text that adds nothing to BaseViewModel.
 */
package fullscreen.text.listeners

import app.base.BaseViewModel

class FullScreenTextViewModel : BaseViewModel() {
}
