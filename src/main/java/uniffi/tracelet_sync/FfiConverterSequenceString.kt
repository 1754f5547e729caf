/*
 * Writes a string list as an Int count followed by each element's byte count and UTF-8 bytes, in
 * list order.
 */
package uniffi.tracelet_sync

import java.io.DataOutputStream

/**
 * @suppress
 */
object FfiConverterSequenceString : FfiConverterRustBuffer<kotlin.collections.List<kotlin.String>> {
    override fun write(value: kotlin.collections.List<kotlin.String>, buf: DataOutputStream) {
        buf.writeInt(value.size)
        value.forEach { FfiConverterString.write(it, buf) }
    }
}
