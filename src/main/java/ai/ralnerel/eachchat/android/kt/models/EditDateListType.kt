/*
 * TypeToken capturing EditDateList so Gson keeps its full generic type.
 */
package ai.ralnerel.eachchat.android.kt.models

import com.google.gson.reflect.TypeToken

class EditDateListType : TypeToken<EditDateList>()
