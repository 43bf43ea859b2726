package app.usercenter.accounts.threepid

import org.matrix.android.sdk.api.session.identity.ThreePid

/**
 * This class represents an operation on third-party:id
 */
sealed class ThreePidOperation {
    /**
     * OperationResultObserver shows a toast only for bindType "weixin" or "alipay"; null shows
     * none.
     */
    data class BindSuccess(val threePid: ThreePid?, val bindType:String? = null) : ThreePidOperation()
    class UnbindSuccess(val bindType:String? = null) : ThreePidOperation()
}
