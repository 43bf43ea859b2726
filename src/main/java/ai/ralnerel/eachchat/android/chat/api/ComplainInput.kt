package ai.ralnerel.eachchat.android.chat.api

/**
 * Carries the complaint strings, matrix id and room id posted by submitComplain.
 */
data class ComplainInput(
        val complains: List<String>,
        val matrixId: String,
        val roomId: String

)
