/*
 * Open base class with no members, extended by the singleton events BackEvent, DismissEvent and
 * TapEvent.
 */
package app.event

open class UiEvent
