/*
 * Positive-button handler for the delete-favorite dialog; asks the preview view model to delete
 * the activity's current collection.
 */
package app.preview.action

import android.view.View

class DeleteFavoriteListener(val owner: MoreActionListener) : View.OnClickListener {

    override fun onClick(v: View?) {
        owner.activity.viewModel.deleteCollection(owner.activity.collectionId)
    }
}
