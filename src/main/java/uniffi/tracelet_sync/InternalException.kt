package uniffi.tracelet_sync

/**
 * A failure inside the binding itself, not one that the native side declares.
 */
class InternalException(message: kotlin.String) : kotlin.Exception(message)
