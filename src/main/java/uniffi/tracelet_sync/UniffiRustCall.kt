package uniffi.tracelet_sync

/**
 * A native call that declares no error type.
 *
 * @suppress
 */
internal inline fun <U> uniffiRustCall(callback: (UniffiRustCallStatus) -> U): U {
    return uniffiRustCallWithError(UniffiNullRustCallStatusErrorHandler, callback)
}
