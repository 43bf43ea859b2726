/*
 * Declares ContextProvider as an implementation of d_2, with no members of its own.
 */
package app.context

import app.context.d_2

class ContextProvider : d_2
