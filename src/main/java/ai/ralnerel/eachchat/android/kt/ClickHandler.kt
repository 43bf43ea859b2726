/*
 * Lets bindings route view clicks; the default onClick does nothing.
 */
package ai.ralnerel.eachchat.android.kt

import android.view.View

interface ClickHandler {
    fun onClick(view: View) {

    }
}
