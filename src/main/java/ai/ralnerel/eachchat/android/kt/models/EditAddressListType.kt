/*
 * TypeToken capturing EditAddressList so Gson keeps its full generic type.
 */
package ai.ralnerel.eachchat.android.kt.models

import com.google.gson.reflect.TypeToken

class EditAddressListType : TypeToken<EditAddressList>()
