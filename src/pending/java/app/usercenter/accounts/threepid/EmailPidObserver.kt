package app.usercenter.accounts.threepid

import c.s.G
import c.s.J
import org.gallarel.android.sdk.api.session.identity.ThreePid

// Passes the first e-mail entry of the three-pid list (or null) on to the mediator.
class EmailPidObserver<T>(val mediator: G<ThreePid.a_2?>) :
        J<List<ThreePid>> {
    /**
     * An empty list, or one with no ThreePid.a_2 entry, passes null to the mediator.
     */
    override fun a(obj: List<ThreePid>) {
        mediator.b(
            obj.firstOrNull { it is ThreePid.a_2 } as? ThreePid.a_2
        )
    }

}
