package ai.ralnerel.eachchat.android.chat.backup

/**
 * Mode passed to the secure backup bootstrap.
 */
enum class SetupMode {
    CROSS_SIGNING_ONLY,
    /**
     * The mode that startInitializeFlow passes to the bootstrap.
     */
    NORMAL,
    PASSPHRASE_RESET,
    PASSPHRASE_AND_NEEDED_SECRETS_RESET,
    HARD_RESET
}
