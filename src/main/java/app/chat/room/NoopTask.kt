/*
 * Action whose execute does nothing, used when no work is needed.
 */
package app.chat.room

import app.base.action.ActionBase

class NoopTask : ActionBase() {
	override fun execute() {

	}
}
