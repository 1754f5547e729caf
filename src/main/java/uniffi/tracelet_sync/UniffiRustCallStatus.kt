package uniffi.tracelet_sync

import com.sun.jna.Structure

// Outcome of a call into Rust: code 0 is success, 1 an error whose details
// are in `error_buf`, and 2 an unexpected error (panic).
@Structure.FieldOrder("code", "error_buf")
internal open class UniffiRustCallStatus : Structure() {
    /**
     * Any code other than 0, 1 or 2 makes isSuccess, isError and isPanic all false.
     */
    @JvmField var `code`: Byte = 0
    @JvmField var `error_buf`: RustBuffer.ByValue = RustBuffer.ByValue()

    /**
     * JNA needs the ByValue subclass to pass this struct by value and not as a pointer.
     */
    class ByValue : UniffiRustCallStatus(), Structure.ByValue

    companion object {
        /**
         * Builds a by-value status from a given code and error buffer.
         */
        fun create(`code`: Byte, `errorBuf`: RustBuffer.ByValue): ByValue {
            val callStatus = ByValue()
            callStatus.`code` = `code`
            callStatus.`error_buf` = errorBuf
            return callStatus
        }
    }

    fun isSuccess(): Boolean {
        return code == 0.toByte()
    }

    fun isError(): Boolean {
        return code == 1.toByte()
    }

    fun isPanic(): Boolean {
        return code == 2.toByte()
    }
}
