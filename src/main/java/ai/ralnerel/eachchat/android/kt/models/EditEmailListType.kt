/*
 * TypeToken capturing EditEmailList so Gson keeps its full generic type.
 */
package ai.ralnerel.eachchat.android.kt.models

import com.google.gson.reflect.TypeToken

class EditEmailListType : TypeToken<EditEmailList>()
