/*
 * Room type converters that store contact sub-record lists as JSON text and read them back with
 * Gson. Each revert method builds a new Gson and an anonymous TypeToken for its ArrayList element
 * type. Reading goes from column string to a typed list. Writing goes through the single
 * toJsonString for any object.
 */
package ai.ralnerel.eachchat.android.kt.models

import androidx.room.TypeConverter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import org.json.JSONException

object ContactConverter {
    @TypeConverter
    fun revertTelephoneList(json: String?): List<TelephoneBean?>? {
        var telephones: List<TelephoneBean>? = null
        try {
            // The anonymous TypeToken keeps the generic type, so Gson builds TelephoneBean items
            // instead of generic maps; a null or empty string gives null.
            telephones = Gson().fromJson(json, object : TypeToken<ArrayList<TelephoneBean?>?>() {}.type)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return telephones
    }

    @TypeConverter
    fun revertEmailList(json: String?): List<EmailBean?>? {
        var emails: List<EmailBean>? = null
        try {
            // Same approach as the telephone list, with EmailBean elements.
            emails = Gson().fromJson(json, object : TypeToken<ArrayList<EmailBean?>?>() {}.type)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return emails
    }

    @TypeConverter
    fun revertAddressList(json: String?): List<AddressBean?>? {
        var addressBeans: List<AddressBean>? = null
        try {
            // Same approach, producing AddressBean elements.
            addressBeans = Gson().fromJson(json, object : TypeToken<ArrayList<AddressBean?>?>() {}.type)

        } catch (e: JSONException) {
            e.printStackTrace()
        }

        return addressBeans
    }

    @TypeConverter
    fun revertDateList(json: String?): List<DateBean?>? {
        return try {
            // The explicit type argument keeps the result typed as a list of DateBean.
            Gson().fromJson<List<DateBean?>>(json, object : TypeToken<ArrayList<DateBean?>?>() {}.type)
        } catch (e: JSONException) {
            e.printStackTrace()
            null
        }
    }

    @TypeConverter
    fun revertUrlBean(json: String?): List<UrlBean?>? {
        return try {
            // Same pattern for UrlBean elements, with the result inferred from the return type.
            Gson().fromJson(json, object : TypeToken<ArrayList<UrlBean?>?>() {}.type)
        } catch (e: JSONException) {
            e.printStackTrace()
            null
        }
    }

    @TypeConverter
    fun revertImppList(json: String?): List<ImppBean?>? {
        return try {
            // Same pattern for ImppBean elements.
            Gson().fromJson(json, object : TypeToken<ArrayList<ImppBean?>?>() {}.type)
        } catch (e: JSONException) {
            e.printStackTrace()
            null
        }
    }

    @TypeConverter
    fun toJsonString(src: Any?): String {
        // Serializes any value; a null src produces the text "null", not a null string.
        return Gson().toJson(src)
    }

}
