/*
 * Writes a nullable map as one boolean presence byte, followed by the map's own encoding only when
 * it is non-null.
 */
package uniffi.tracelet_sync

import java.io.DataOutputStream

/**
 * @suppress
 */
object FfiConverterOptionalMapStringString : FfiConverterRustBuffer<kotlin.collections.Map<kotlin.String, kotlin.String>?> {
    override fun write(value: kotlin.collections.Map<kotlin.String, kotlin.String>?, buf: DataOutputStream) {
        buf.writeBoolean(value != null)
        value?.let { FfiConverterMapStringString.write(it, buf) }
    }
}
