/*
 * Login error whose message embeds the offending matrix id.
 */
package ai.ralnerel.eachchat.android.kt.exception

class InvalidMatrixIdError(matrixId: String): LoginException("Invalid matrix id: $matrixId")
