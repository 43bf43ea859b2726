/*
 * Reacts to each new map of manager matrix IDs to LiveData by observing every entry. It attaches a
 * per-ID observer that forwards that entry's values to the layout.
 */
package app.contact.relationship

import ai.ralnerel.eachchat.android.contact.relationship.ReportingRelationshipActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

class ManagerAvatarsObserver(val activity: ReportingRelationshipActivity) : Observer<Map<String, LiveData<String>>> {

    override fun onChanged(managerAvatars: Map<String, LiveData<String>>) {
        for (matrixId in managerAvatars.keys) {
            // Each observer is tied to the activity's lifecycle and is removed when the activity
            // is destroyed.
            managerAvatars[matrixId]?.observe(activity, ManagerAvatarObserver(matrixId, this, managerAvatars))
        }
    }


}
