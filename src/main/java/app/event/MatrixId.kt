/*
 * Wraps one mutable string, and equality is by reference because this is not a data class.
 */
package app.event

class MatrixId(var matrixId: String)
