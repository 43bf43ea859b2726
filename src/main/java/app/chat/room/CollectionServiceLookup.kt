/*
 * Resolves the CollectionService from the ARouter path "/collection/service" per call.
 */
package app.chat.room

import ai.ralnerel.eachchat.android.service.CollectionService
import com.alibaba.android.arouter.launcher.ARouter

object CollectionServiceLookup : () -> CollectionService? {
    override fun invoke(): CollectionService? {
        return ARouter.getInstance()
            .build("/collection/service")
            .navigation() as? CollectionService
    }
}
