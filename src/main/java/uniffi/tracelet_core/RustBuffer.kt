package uniffi.tracelet_core

import com.sun.jna.Pointer
import com.sun.jna.Structure

/**
 * The core library's own buffer type, laid out like the sync library's.
 *
 * @suppress
 */
@Structure.FieldOrder("capacity", "len", "data")
open class RustBuffer : Structure() {
    @JvmField var `capacity`: kotlin.Long = 0
    @JvmField var `len`: kotlin.Long = 0
    @JvmField var `data`: Pointer? = null

    class ByValue : RustBuffer(), Structure.ByValue
}
