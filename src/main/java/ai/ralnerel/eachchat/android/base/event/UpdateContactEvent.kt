/*
 * Marker class with no fields or members, so instances carry nothing beyond their type.
 */
package ai.ralnerel.eachchat.android.base.event

class UpdateContactEvent
