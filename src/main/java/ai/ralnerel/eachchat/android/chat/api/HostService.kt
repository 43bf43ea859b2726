package ai.ralnerel.eachchat.android.chat.api

/**
 * Declares the HostService interface, which has only an empty companion object.
 */
interface HostService {

    companion object {
    }
}
