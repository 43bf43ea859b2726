package org.matrix.android.sdk.api.session.room.tags

import org.matrix.android.sdk.api.MatrixCallback
import org.matrix.android.sdk.api.util.Cancelable

/**
 * The tags of a room (m.tag account data).
 */
interface TagsService {

    fun addTag(tag: String, order: Double?, callback: MatrixCallback<Unit>): Cancelable

    fun deleteTag(tag: String, callback: MatrixCallback<Unit>): Cancelable
}
