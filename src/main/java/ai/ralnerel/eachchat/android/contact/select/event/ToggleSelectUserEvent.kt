/*
 * Carries the matrix id of a user whose selection should be toggled.
 */
package ai.ralnerel.eachchat.android.contact.select.event

class ToggleSelectUserEvent(var matrixId: String? = null)
