package ai.ralnerel.eachchat.android.kt.models

import app.crypto.keyshare.SessionManager

/** True when the Matrix id is on the signed-in user's server ("@bob:localhost" for alice on localhost). */
fun isInternalUser(matrixId: String?): Boolean {
    val mine = SessionManager.getSessionId() ?: return false
    return matrixId != null && matrixId.substringAfter(':') == mine.substringAfter(':')
}
