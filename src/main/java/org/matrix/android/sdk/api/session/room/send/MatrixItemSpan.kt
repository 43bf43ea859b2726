package org.matrix.android.sdk.api.session.room.send

import org.matrix.android.sdk.api.util.MatrixItem

/**
 * A span of composed text that stands for a Matrix item (a mentioned user).
 */
interface MatrixItemSpan {
    val matrixItem: MatrixItem
}
