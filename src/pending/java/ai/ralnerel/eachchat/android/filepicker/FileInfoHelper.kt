/*
 * Data-binding adapter for the "icon" attribute that loads a drawable resource id into an
 * ImageView through Glide.
 */
package ai.ralnerel.eachchat.android.filepicker

import ai.ralnerel.eachchat.android.base.R
import ai.ralnerel.eachchat.android.base.glide.GlideApp

import android.widget.ImageView

import androidx.databinding.BindingAdapter

import kotlin.jvm.JvmStatic

@Suppress("UNUSED")
object FileInfoHelper {

    @BindingAdapter("icon")
    @JvmStatic
    fun loadIcon(imageView: ImageView, icon: Int) {
        GlideApp.with(imageView.context)
                .load(icon)
                .error(R.mipmap.format_other)
                .into(imageView)
    }
}
