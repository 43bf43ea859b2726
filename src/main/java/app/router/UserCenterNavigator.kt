/*
 * Opens user-center screens: both name methods share the name_set route and differ only in the
 * type extra, 0 or 1, and the security screen is always opened at stage 0.
 */
package app.router

object UserCenterNavigator {

    fun openNameEdit(originValue: String?) {
        Router.buildPostcard("/user_center/name_set")
            .withInt("type", 0)
            .withString("originValue", originValue)
            .navigation()
    }

    fun openNameSet(originValue: String?) {
        Router.buildPostcard("/user_center/name_set")
            .withInt("type", 1)
            .withString("originValue", originValue)
            .navigation()
    }

    fun openSecurity() {
        Router.buildPostcard("/user_center/security")
            .withInt("stage", 0)
            .navigation()
    }
}
