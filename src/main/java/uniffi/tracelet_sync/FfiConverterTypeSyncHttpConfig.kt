/*
 * Serializes a SyncHttpConfig field by field: Ints as four big-endian bytes, booleans as one byte,
 * and nullable fields with a presence flag first.
 */
package uniffi.tracelet_sync

import java.io.DataOutputStream

/**
 * Writes the config's fields in declaration order.
 *
 * @suppress
 */
object FfiConverterTypeSyncHttpConfig : FfiConverterRustBuffer<SyncHttpConfig> {
    /**
     * The reader on the other side expects exactly this order, so adding, dropping or reordering a
     * write shifts every later field.
     */
    override fun write(value: SyncHttpConfig, buf: DataOutputStream) {
        FfiConverterOptionalString.write(value.`url`, buf)
        buf.writeInt(value.`method`)
        // headers is always written as a map, even when empty, while params and extras may be
        // written as absent.
        FfiConverterMapStringString.write(value.`headers`, buf)
        buf.writeBoolean(value.`batchSync`)
        buf.writeInt(value.`maxBatchSize`)
        buf.writeBoolean(value.`autoSync`)
        buf.writeInt(value.`maxRetries`)
        buf.writeInt(value.`retryBackoffBase`)
        buf.writeInt(value.`retryBackoffCap`)
        FfiConverterOptionalSequenceString.write(value.`sslPinningCertificates`, buf)
        FfiConverterOptionalSequenceString.write(value.`sslPinningFingerprints`, buf)
        FfiConverterOptionalString.write(value.`httpRootProperty`, buf)
        FfiConverterOptionalMapStringString.write(value.`params`, buf)
        FfiConverterOptionalMapStringString.write(value.`extras`, buf)
        buf.writeBoolean(value.`disableAutoSyncOnCellular`)
        buf.writeBoolean(value.`enableDeltaCompression`)
        buf.writeInt(value.`deltaCoordinatePrecision`)
        buf.writeInt(value.`locationsOrderDirection`)
    }
}
