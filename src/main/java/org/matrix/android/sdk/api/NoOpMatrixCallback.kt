package org.matrix.android.sdk.api

/**
 * A callback for callers that do not wait for the result.
 */
class NoOpMatrixCallback<T> : MatrixCallback<T>
