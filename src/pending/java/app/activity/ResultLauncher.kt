package app.activity

import androidx.activity.result.contract.ActivityResultContract
import app.activity.f_2

class ResultLauncher<I, O> : f_2<Unit>() {
    val resultContract: ActivityResultContract<I, O>
        get() = throw NullPointerException()
}
