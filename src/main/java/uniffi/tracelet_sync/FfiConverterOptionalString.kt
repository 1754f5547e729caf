/*
 * Writes a nullable string as a presence boolean, then its length-prefixed UTF-8 bytes if
 * non-null.
 */
package uniffi.tracelet_sync

import java.io.DataOutputStream

/**
 * @suppress
 */
object FfiConverterOptionalString : FfiConverterRustBuffer<kotlin.String?> {
    override fun write(value: kotlin.String?, buf: DataOutputStream) {
        buf.writeBoolean(value != null)
        value?.let { FfiConverterString.write(it, buf) }
    }
}
