/*
 * Holds a mutable view model reference and a Matrix id for a String-result Matrix callback.
 */
package app.contact.info

import org.matrix.android.sdk.api.MatrixCallback

class UserViewHolder : MatrixCallback<String> {

    var viewModel: MoreUserInfoViewModel? = null
    var matrixId: String? = null
}
