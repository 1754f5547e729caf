package uniffi.tracelet_core

import com.sun.jna.Structure

/**
 * Outcome of a call into the core library: code 0 is success.
 *
 * @suppress
 */
@Structure.FieldOrder("code", "error_buf")
internal open class UniffiRustCallStatus : Structure() {
    @JvmField var `code`: Byte = 0
    @JvmField var `error_buf`: RustBuffer.ByValue = RustBuffer.ByValue()
}
