/*
 * Click handler for a search section's "see more" row: it opens the full name-search screen for
 * type 1 or 4 results, or the per-room count screen for type 2, passing the adapter's current
 * keyword.
 */
package app.chat.search

import ai.ralnerel.eachchat.android.base.search.SearchAllAdapter
import android.view.View
import com.analysys.allgro.plugin.ASMProbeHelp
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 查看更多点击
 */
class SearchMoreClickListener(
    private val adapter: SearchAllAdapter,
    private val item: SearchData
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when {
            // key_is_direct is true only for type 4, so one screen serves both types.
            item.type == 1 || item.type == 4 -> {
                ARouter.getInstance()
                    .build("/base/search/group/name")
                    .withString("key_search_word", adapter.keyword)
                    .withBoolean("key_is_direct", item.type == 4)
                    .navigation()
            }
            item.type == 2 -> {
                ARouter.getInstance()
                    .build("/base/search/group/count")
                    .withString("key_search_word", adapter.keyword)
                    .navigation()
            }
        }
        // Click tracking runs after any navigation, and any error it throws is swallowed so the
        // click still completes.
        try {
            ASMProbeHelp.getInstance().trackViewOnClick(v, false)
        } catch (e: Throwable) {
        }
    }
}
