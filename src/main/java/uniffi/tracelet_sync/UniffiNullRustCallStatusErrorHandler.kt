/*
 * Frees any error buffer, then returns a generic InternalException, so the buffer is never leaked.
 */
package uniffi.tracelet_sync

object UniffiNullRustCallStatusErrorHandler : UniffiRustCallStatusErrorHandler<InternalException> {
    override fun lift(error_buf: RustBuffer.ByValue): InternalException {
        RustBuffer.free(error_buf)
        return InternalException("Unexpected CALL_ERROR")
    }
}
