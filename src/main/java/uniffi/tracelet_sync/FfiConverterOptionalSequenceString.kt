/*
 * Writes a nullable string list as a presence boolean, then, if present, a count and
 * length-prefixed strings.
 */
package uniffi.tracelet_sync

import java.io.DataOutputStream

/**
 * @suppress
 */
object FfiConverterOptionalSequenceString : FfiConverterRustBuffer<kotlin.collections.List<kotlin.String>?> {
    override fun write(value: kotlin.collections.List<kotlin.String>?, buf: DataOutputStream) {
        buf.writeBoolean(value != null)
        value?.let { FfiConverterSequenceString.write(it, buf) }
    }
}
