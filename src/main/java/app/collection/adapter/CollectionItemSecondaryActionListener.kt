/*
 * Click handler that opens the text detail screen for the bean through CollectionNavigator, then
 * reports the click to analytics.
 */
package app.collection.adapter

import ai.ralnerel.eachchat.android.collection.bean.CollectionBean
import ai.ralnerel.eachchat.android.collection.v2.CollectionAdapter

import android.view.View

import com.analysys.allgro.plugin.ASMProbeHelp

import app.collection.CollectionNavigator

class CollectionItemSecondaryActionListener(
  private val adapter: CollectionAdapter,
  private val bean: CollectionBean
): View.OnClickListener {
  override fun onClick(v: View?) {
    // A navigation failure is only printed, so the tracking call below still runs.
    try {
      CollectionNavigator.openTextDetail(adapter.context, bean)
    } catch (e: Exception) {
      e.printStackTrace()
    }
    try {
      ASMProbeHelp.getInstance().trackViewOnClick(v, false)
    } catch (e: Throwable) {
    }
  }
}
