/*
 * Observes the room's power-levels state event, stores its parsed PowerLevelsContent in
 * activity.powerLevels, and checks one of four marks from the level needed to send
 * m.room.encryption. A level of 100 selects oneIV, 50 selects twoIV, 0 selects threeIV, and any
 * other or missing value selects fourIV.
 */
package app.room.setting.info

import ai.ralnerel.eachchat.android.chat.room.setting.feature.CommonSelectActivity
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.Observer
import app.attachment.ViewIds
import org.matrix.android.sdk.api.session.events.model.Event
import org.matrix.android.sdk.api.session.room.model.PowerLevelsContent
import org.matrix.android.sdk.api.util.Optional
import org.matrix.android.sdk.internal.di.MoshiProvider
import timber.log.Timber

class PowerLevelsObserver(private val activity:CommonSelectActivity) : Observer<Optional<Event>> {

    override fun onChanged(it: Optional<Event>) {
        try {
            // If the event or its events entry is missing, the !! or the cast to Map throws. The
            // catch then skips the whole update, leaving powerLevels and the marks unchanged.
            var type = it!!.getOrNull()?.content!!.get("events") as  Map<String ,Any>
            // A parse failure is logged and stores null in activity.powerLevels, replacing any
            // earlier value.
            activity.powerLevels = try {
                MoshiProvider.providesMoshi().adapter(PowerLevelsContent::class.java).fromJsonValue(it.getOrNull()?.content)
            } catch (e: Exception) {
                Timber.e(e, "To model failed : $e")
                null
            }

            // Without a parsed model, the check marks are not touched.
            if (activity.powerLevels==null) return

            // The power level required for "m.room.encryption" selects the checked option
            if (type.get("m.room.encryption") == 50.0) {
                activity.findViewById<ImageView>(ViewIds.oneIV)!!.visibility = View.GONE
                activity.findViewById<ImageView>(ViewIds.twoIV)!!.visibility = View.VISIBLE
                activity.findViewById<ImageView>(ViewIds.threeIV)!!.visibility = View.GONE
                activity.findViewById<ImageView>(ViewIds.fourIV)!!.visibility = View.GONE
            } else if (type.get("m.room.encryption") == 100.0) {
                activity.findViewById<ImageView>(ViewIds.oneIV)!!.visibility = View.VISIBLE
                activity.findViewById<ImageView>(ViewIds.twoIV)!!.visibility = View.GONE
                activity.findViewById<ImageView>(ViewIds.threeIV)!!.visibility = View.GONE
                activity.findViewById<ImageView>(ViewIds.fourIV)!!.visibility = View.GONE
            } else if (type.get("m.room.encryption") == 0.0) {
                activity.findViewById<ImageView>(ViewIds.oneIV)!!.visibility = View.GONE
                activity.findViewById<ImageView>(ViewIds.twoIV)!!.visibility = View.GONE
                activity.findViewById<ImageView>(ViewIds.threeIV)!!.visibility = View.VISIBLE
                activity.findViewById<ImageView>(ViewIds.fourIV)!!.visibility = View.GONE
            } else {
                activity.findViewById<ImageView>(ViewIds.oneIV)!!.visibility = View.GONE
                activity.findViewById<ImageView>(ViewIds.twoIV)!!.visibility = View.GONE
                activity.findViewById<ImageView>(ViewIds.threeIV)!!.visibility = View.GONE
                activity.findViewById<ImageView>(ViewIds.fourIV)!!.visibility = View.VISIBLE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
