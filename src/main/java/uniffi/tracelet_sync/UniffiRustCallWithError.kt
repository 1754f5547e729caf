package uniffi.tracelet_sync

/**
 * Makes a native call with a fresh status, then throws what errorHandler lifts for code 1, or an
 * InternalException for a panic (code 2).
 *
 * @suppress
 */
internal inline fun <U, E : kotlin.Exception> uniffiRustCallWithError(
    errorHandler: UniffiRustCallStatusErrorHandler<E>,
    callback: (UniffiRustCallStatus) -> U,
): U {
    val status = UniffiRustCallStatus()
    val returnValue = callback(status)
    if (status.isError()) {
        throw errorHandler.lift(status.`error_buf`)
    }
    if (status.isPanic()) {
        throw InternalException("Rust panic")
    }
    return returnValue
}
