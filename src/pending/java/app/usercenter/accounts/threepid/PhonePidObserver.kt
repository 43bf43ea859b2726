package app.usercenter.accounts.threepid

import c.s.G
import c.s.J
import org.gallarel.android.sdk.api.session.identity.ThreePid

// Passes the first phone number entry of the three-pid list (or null) on to the mediator.
class PhonePidObserver<T> (val mediator: G<ThreePid.b_2?>) :
    J<List<ThreePid>> {
    /**
     * An empty list, or one with no ThreePid.b_2 entry, passes null to the mediator.
     */
    override fun a(obj: List<ThreePid>) {
        mediator.b(
            obj.firstOrNull { it is ThreePid.b_2 } as? ThreePid.b_2
        )
    }
}
