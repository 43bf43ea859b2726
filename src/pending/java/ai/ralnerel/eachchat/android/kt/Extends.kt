/*
 * Top-level helpers for URL normalisation, input validation, one-shot LiveData observation, and
 * resolving a user's avatar, display name and home server host from local stores.
 */
package ai.ralnerel.eachchat.android.kt

import ai.ralnerel.eachchat.android.base.BaseModule
import ai.ralnerel.eachchat.android.base.bean.contacts.User
import ai.ralnerel.eachchat.android.base.glide.resolveMxc
import ai.ralnerel.eachchat.android.base.store.SPUtils
import ai.ralnerel.eachchat.android.base.store.helper.user.UserStoreHelper
import ai.ralnerel.eachchat.android.kt.room.AppDatabase

import android.net.Uri
import android.util.Patterns

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

import java.net.URL

/**
 * 判断url规范
 */
fun String.isValidUrl(): Boolean = try {
    // Only checks that java.net.URL can parse the string; any exception yields false.
    URL(this)
    true
} catch (e: Throwable) {
    false
}

fun String.ensureProtocol(): String = if (isNotEmpty() && !startsWith("http")) {
    "https://$this"
} else {
    this
}

fun String.ensureTrailingSlash(): String = if (isNotEmpty() && !endsWith("/")) {
    "$this/"
} else {
    this
}

fun isPhoneNumber(number: String?): Boolean = !number.isNullOrEmpty() && Patterns.PHONE.matcher(number).matches()

fun isEmailAddress(address: String?): Boolean = !address.isNullOrEmpty() && Patterns.EMAIL_ADDRESS.matcher(address).matches()

fun <T> LiveData<T>.observeOnce(lifecycleOwner: LifecycleOwner, observer: Observer<T>) =
        observe(lifecycleOwner, object : Observer<T> {
            override fun onChanged(t: T) {
                observer.onChanged(t)
                // The wrapper removes itself after the first delivered value, so observer runs at
                // most once.
                removeObserver(this)
            }
        })

fun getUserAvatar(matrixAvatar: String?, matrixId: String): String? {
    return if (!matrixAvatar.isNullOrEmpty()){
        resolveMxc(matrixAvatar)
    }else{
        return null
    }
}

/**
 * Lookup order: an empty id returns the given name, then a local contact's main title, then a
 * stored user's non-empty display name, otherwise the given name.
 */
fun getUserDisplayName(matrixDisplayName: String?, matrixId: String): String? {
    if (matrixId.isEmpty()) {
        return matrixDisplayName
    }
    val contact = AppDatabase.getInstance(BaseModule.getContext()).contactDao().getContactByMatrixId(matrixId)
    if (contact != null) {
        return contact.mainTitle
    }
    val user: User? = UserStoreHelper.getBriefUserByMatrixId(matrixId)
    if (user != null && !user.displayName.isNullOrEmpty()) {
        return user.displayName
    } else {
        return matrixDisplayName
    }
}

fun getMatrixHomeServer():String{
    val homeServer = SPUtils.get("home_server_url", "https://matrix.homeserver.example")
    return Uri.parse(homeServer as String).host.toString()
}

fun getKeywordStr(oldStr:String?,keyword:String?):String{
    if (oldStr.isNullOrEmpty()) {
        return ""
    }
    if (keyword.isNullOrEmpty()) {
        return oldStr
    }
    // Wraps every case-sensitive occurrence of keyword in an HTML font tag, for display through
    // htmlText.
    return oldStr.replace(keyword, "<font color='#24B36B'>$keyword</font>")
}
