package app.contact

import c.s.G
import c.s.J

class DisabledGateObserver(
    private val liveData: G<Boolean>,
    private val viewModel: UserViewModel
) : J<Boolean> {
    /**
     * While true, gives the inverse of the contact-added flag, unset counting as not added.
     */
    override fun a(value: Boolean) {

        if (value) {
            liveData.b(!(viewModel.contactAddedFlag.a() ?: false))
        } else {
            liveData.b(false)
        }
    }
}
