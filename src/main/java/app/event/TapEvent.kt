/*
 * Declares a data-less singleton event that extends UiEvent, with one shared instance.
 */
package app.event

object TapEvent : UiEvent()
