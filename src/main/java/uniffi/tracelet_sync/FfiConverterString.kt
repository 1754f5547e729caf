package uniffi.tracelet_sync

import java.io.DataOutputStream

/**
 * A whole argument or result travels as its bare UTF-8 bytes; inside a buffer a String is an Int
 * byte count, then the bytes.
 *
 * @suppress
 */
object FfiConverterString : FfiConverterRustBuffer<kotlin.String> {
    override fun write(value: kotlin.String, buf: DataOutputStream) {
        val bytes = value.toByteArray(Charsets.UTF_8)
        buf.writeInt(bytes.size)
        buf.write(bytes)
    }
}
