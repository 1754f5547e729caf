package uniffi.tracelet_sync

import java.io.ByteArrayOutputStream
import java.io.DataOutputStream

/**
 * Lowers a value by writing it big-endian into a new RustBuffer of exactly its size.
 *
 * @suppress
 */
interface FfiConverterRustBuffer<KotlinType> {
    fun write(value: KotlinType, buf: DataOutputStream)

    fun lower(value: KotlinType): RustBuffer.ByValue {
        val bytes = ByteArrayOutputStream()
        write(value, DataOutputStream(bytes))
        return RustBuffer.fromBytes(bytes.toByteArray())
    }
}
