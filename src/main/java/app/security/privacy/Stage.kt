/*
 * A two-state marker type whose integer codes are converted by forStage.
 */
package app.security.privacy

sealed class Stage {

    companion object {
        /**
         * Any value other than 0 or 1, such as 5, yields InitialStage.
         */
        fun forStage(stage: Int): Stage = when(stage) {
            0 -> InitialStage
            1 -> FinalStage
            else -> InitialStage
        }
    }

    object InitialStage : Stage()

    object FinalStage : Stage()
}
