/*
 * Turns an error buffer from this sync library into the core library's exception by rebuilding it
 * as the core buffer type and handing it to the core lifter.
 */
package uniffi.tracelet_sync

import uniffi.tracelet_core.TraceletException

object TraceletExceptionExternalErrorHandler : UniffiRustCallStatusErrorHandler<uniffi.tracelet_core.TraceletException> {
    override fun lift(error_buf: RustBuffer.ByValue): uniffi.tracelet_core.TraceletException {
        // Copy the buffer into the core library's RustBuffer type before lifting
        return TraceletException.ErrorHandler.lift(
            uniffi.tracelet_core.RustBuffer.ByValue().apply {
                // Only the three fields are reassigned, so both buffers refer to the same data.
                capacity = error_buf.capacity
                len = error_buf.len
                data = error_buf.data
            }
        )
    }
}
