/*
 * Runs a block and turns any thrown Throwable into a null result.
 */
package ai.ralnerel.eachchat.android.matrix

import ai.ralnerel.eachchat.android.base.log.LogUtil

/**
 * 执行操作，出错时返回 null；message 不为空时记录错误日志
 */
inline fun <A> tryOrNull(message: String? = null, operation: () -> A): A? {
    return try {
        operation()
    } catch (t: Throwable) {
        if (message != null) {
            LogUtil.e(t.message, message)
        }
        // A null result can also mean the block itself returned null.
        null
    }
}
