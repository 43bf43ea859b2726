package ai.ralnerel.eachchat.android.login

/**
 * The old org-id login's contract: OldLoginActivity implements its View and calls LoginPresenter.
 */
interface LoginContract {

    interface View {
        /** A WeChat or Alipay code names no account yet: the user binds one. */
        fun needBindAccount(code: String?, platform: String?)

        fun loginSuccess()

        fun loginFail(message: String?, code: Int)
    }
}
