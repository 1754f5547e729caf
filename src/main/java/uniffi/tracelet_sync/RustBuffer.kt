package uniffi.tracelet_sync

import com.sun.jna.Pointer
import com.sun.jna.Structure

/**
 * A byte buffer that the native library allocated. capacity is its size, len how much of it is in
 * use.
 *
 * @suppress
 */
@Structure.FieldOrder("capacity", "len", "data")
open class RustBuffer : Structure() {
    @JvmField var `capacity`: kotlin.Long = 0
    @JvmField var `len`: kotlin.Long = 0
    @JvmField var `data`: Pointer? = null

    class ByValue : RustBuffer(), Structure.ByValue

    companion object {
        /**
         * Copies bytes into a buffer from rustbuffer_alloc; the native call it is passed to
         * frees it.
         */
        internal fun fromBytes(bytes: kotlin.ByteArray): RustBuffer.ByValue {
            val buf = uniffiRustCall { status ->
                UniffiLib.ffi_tracelet_sync_rustbuffer_alloc(bytes.size.toLong(), status)
            }
            buf.`data`!!.write(0, bytes, 0, bytes.size)
            buf.`len` = bytes.size.toLong()
            return buf
        }

        internal fun free(buf: RustBuffer.ByValue) = uniffiRustCall { status ->
            UniffiLib.ffi_tracelet_sync_rustbuffer_free(buf, status)
        }
    }
}
