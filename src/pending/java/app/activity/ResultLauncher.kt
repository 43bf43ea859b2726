package app.activity

import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.ActivityResultLauncher

class ResultLauncher<I, O> : ActivityResultLauncher<Unit>() {
    val resultContract: ActivityResultContract<I, O>
        get() = throw NullPointerException()
}
