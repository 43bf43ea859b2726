/*
 * Declares an empty class with no members, state or behavior.
 */
package app.chat.room.base

class Placeholder
