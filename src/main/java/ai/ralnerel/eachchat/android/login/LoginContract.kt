package ai.ralnerel.eachchat.android.login

/**
 * The old org-id login's contract (written from OldLoginActivity, which implements its View and calls LoginPresenter;
 * no file held it).
 */
interface LoginContract {

    interface View {
        /** A WeChat or Alipay code names no account yet: the user binds one. */
        fun needBindAccount(code: String?, platform: String?)

        fun loginSuccess()

        fun loginFail(message: String?, code: Int)
    }
}
