package app.security.privacy.model

/**
 * The cross-signing set-up as CrossSigningViewModel.updateSigningState reads it.
 */
enum class CrossSigningState {
    Disabled,
    Incomplete,
    Pending,
    Complete
}
