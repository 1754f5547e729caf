/*
 * Writes a record list as an Int count, then each record in list order; an empty list is four zero
 * bytes.
 */
package uniffi.tracelet_sync

import java.io.DataOutputStream

/**
 * @suppress
 */
object FfiConverterSequenceTypeSyncLocationRecord : FfiConverterRustBuffer<kotlin.collections.List<SyncLocationRecord>> {
    override fun write(value: kotlin.collections.List<SyncLocationRecord>, buf: DataOutputStream) {
        buf.writeInt(value.size)
        value.forEach { FfiConverterTypeSyncLocationRecord.write(it, buf) }
    }
}
