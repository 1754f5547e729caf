package uniffi.tracelet_core

import java.nio.ByteBuffer

/**
 * An error that the native side reports, with its message.
 */
class TraceletException(message: kotlin.String) : kotlin.Exception(message) {
    /**
     * @suppress
     */
    companion object ErrorHandler {
        /**
         * Reads the message, a String (an Int byte count, then UTF-8), and frees the buffer
         * through the core library.
         */
        fun lift(error_buf: RustBuffer.ByValue): TraceletException {
            try {
                val bytes = ByteBuffer.wrap(error_buf.`data`!!.getByteArray(0, error_buf.`len`.toInt()))
                val message = ByteArray(bytes.getInt()).also { bytes.get(it) }
                return TraceletException(message.toString(Charsets.UTF_8))
            } finally {
                UniffiLib.ffi_tracelet_core_rustbuffer_free(error_buf, UniffiRustCallStatus())
            }
        }
    }
}
