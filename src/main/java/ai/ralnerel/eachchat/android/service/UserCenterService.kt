package ai.ralnerel.eachchat.android.service

import com.alibaba.android.arouter.facade.template.IProvider

/**
 * The user centre's service of the router (route "/user_center/service/password/change"): told of each password
 * login, it decides whether to remind the user to change an initial password.
 */
interface UserCenterService : IProvider {

    /** After a password login: the organisation's auth type, the password used and its initial-password pattern. */
    fun changePassword(authType: String, password: String, initPasswordRegex: String?)
}
