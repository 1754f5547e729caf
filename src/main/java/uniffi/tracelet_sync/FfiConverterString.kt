package uniffi.tracelet_sync

import java.io.DataOutputStream

/**
 * A whole argument or result travels as its bare UTF-8 bytes; inside a buffer a String is an Int
 * byte count, then the bytes.
 *
 * @suppress
 */
object FfiConverterString : FfiConverterRustBuffer<kotlin.String> {
    fun lift(value: RustBuffer.ByValue): kotlin.String {
        try {
            return value.`data`?.getByteArray(0, value.`len`.toInt())?.toString(Charsets.UTF_8) ?: ""
        } finally {
            RustBuffer.free(value)
        }
    }

    override fun lower(value: kotlin.String): RustBuffer.ByValue = RustBuffer.fromBytes(value.toByteArray(Charsets.UTF_8))

    override fun write(value: kotlin.String, buf: DataOutputStream) {
        val bytes = value.toByteArray(Charsets.UTF_8)
        buf.writeInt(bytes.size)
        buf.write(bytes)
    }
}
