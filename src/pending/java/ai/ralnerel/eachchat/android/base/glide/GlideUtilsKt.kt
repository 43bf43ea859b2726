@file:JvmName("GlideUtilsKt")

package ai.ralnerel.eachchat.android.base.glide

import ai.ralnerel.eachchat.android.base.BaseModule

import org.matrix.android.sdk.api.session.content.ContentUrlResolver

// Turns an mxc:// content URI into a thumbnail URL; any other value is returned unchanged
fun String?.resolveMxc(): String? {
    return this?.takeIf {
        it.startsWith("mxc://")
    }?.let {
        BaseModule.matrixHolder.session?.contentUrlResolver()?.resolveThumbnail(it, 250, 250, ContentUrlResolver.ThumbnailMethod.SCALE) ?: it
    } ?: this
}
