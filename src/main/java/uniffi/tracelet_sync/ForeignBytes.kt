package uniffi.tracelet_sync

import com.sun.jna.Pointer
import com.sun.jna.Structure

/**
 * Bytes that Kotlin owns, lent to rustbuffer_from_bytes.
 *
 * @suppress
 */
@Structure.FieldOrder("len", "data")
open class ForeignBytes : Structure() {
    @JvmField var `len`: kotlin.Int = 0
    @JvmField var `data`: Pointer? = null

    class ByValue : ForeignBytes(), Structure.ByValue
}
