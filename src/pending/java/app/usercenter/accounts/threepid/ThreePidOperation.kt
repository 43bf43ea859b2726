package app.usercenter.accounts.threepid

import q.g.a.a.a.k.k.d_2

/**
 * This class represents an operation on third-party:id
 */
sealed class ThreePidOperation {
    /**
     * OperationResultObserver shows a toast only for bindType "weixin" or "alipay"; null shows
     * none.
     */
    data class BindSuccess(val threePid: d_2?, val bindType:String? = null) : ThreePidOperation()
    class UnbindSuccess(val bindType:String? = null) : ThreePidOperation()
}
