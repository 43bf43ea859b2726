/*
 * Request body for asking whether a third-party account is bound, with Gson writing bindType under
 * the JSON key bind_type.
 */
package app.usercenter.api

import com.google.gson.annotations.SerializedName

data class BoundStatusInput(
        @SerializedName("bind_type")
        val bindType: String,
){
    companion object{
        fun createWeixin(): BoundStatusInput {
            return BoundStatusInput("weixin")
        }

        fun createAlipay(): BoundStatusInput {
            return BoundStatusInput("alipay")
        }
    }
}
