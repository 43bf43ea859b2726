/*
 * TypeToken capturing EditPhoneList so Gson keeps its full generic type.
 */
package ai.ralnerel.eachchat.android.kt.models

import com.google.gson.reflect.TypeToken

class EditTelephoneListType : TypeToken<EditPhoneList>()
