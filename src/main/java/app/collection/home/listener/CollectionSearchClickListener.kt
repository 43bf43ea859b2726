/*
 * Title bar text action that, when tapped, posts TextShowBean(false) on the default EventBus;
 * whichever subscriber receives that event decides what changes on screen.
 */
package app.collection.home.listener

import ai.ralnerel.eachchat.android.base.ui.TitleBar
import ai.ralnerel.eachchat.android.collection.v2.home.CollectionHomeFragment
import android.view.View
import app.event.TextShowBean
import org.greenrobot.eventbus.EventBus

class CollectionSearchClickListener(private val fragment: CollectionHomeFragment,text:String) : TitleBar.TextAction(text) {

    override fun onAction(view: View) {
        EventBus.getDefault().post(TextShowBean(false))
    }

}
