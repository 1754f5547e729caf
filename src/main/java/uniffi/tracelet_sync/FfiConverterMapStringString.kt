/*
 * Writes a string map as an Int entry count, then each key and value as length-prefixed UTF-8, in
 * the map's iteration order.
 */
package uniffi.tracelet_sync

import java.io.DataOutputStream

/**
 * @suppress
 */
object FfiConverterMapStringString : FfiConverterRustBuffer<kotlin.collections.Map<kotlin.String, kotlin.String>> {
    override fun write(value: kotlin.collections.Map<kotlin.String, kotlin.String>, buf: DataOutputStream) {
        buf.writeInt(value.size)
        value.forEach { (k, v) ->
            FfiConverterString.write(k, buf)
            FfiConverterString.write(v, buf)
        }
    }
}
