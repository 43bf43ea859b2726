/*
 * Contact error that keeps the matrix id it rejected.
 */
package ai.ralnerel.eachchat.android.kt.exception

class ContactChatInvalidMatrixIdError(
        var matrixId: String
) : ContactError()
