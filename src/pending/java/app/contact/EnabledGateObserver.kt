package app.contact

import c.s.G
import c.s.J

class EnabledGateObserver(
    private val liveData: G<Boolean>,
    private val viewModel: UserViewModel
) : J<Boolean> {
    /**
     * While false, follows the loading flag (unset counts as false); true always gives false.
     */
    override fun a(value: Boolean) {

        if (!value) {
            liveData.b(viewModel.loadingFlag.a() ?: false)
        } else {
            liveData.b(false)
        }
    }
}
