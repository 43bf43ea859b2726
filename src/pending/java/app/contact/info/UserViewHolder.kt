package app.contact.info

import q.g.a.a.a.b_2

/**
 * Carries the view model and Matrix ID of the shown user; both start null.
 */
class UserViewHolder : b_2<String> {

    var viewModel: MoreUserInfoViewModel? = null
    var matrixId: String? = null
}
