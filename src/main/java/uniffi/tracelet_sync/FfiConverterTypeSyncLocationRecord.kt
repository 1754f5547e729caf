/*
 * Serializes one SyncLocationRecord: id as eight bytes, the six doubles as eight bytes each,
 * booleans as one byte, strings length-prefixed.
 */
package uniffi.tracelet_sync

import java.io.DataOutputStream

/**
 * Writes the record's fields in declaration order.
 *
 * @suppress
 */
object FfiConverterTypeSyncLocationRecord : FfiConverterRustBuffer<SyncLocationRecord> {
    override fun write(value: SyncLocationRecord, buf: DataOutputStream) {
        buf.writeLong(value.`id`)
        // A null uuid writes a single 0 byte, so the timestamp starts nine bytes in, right after
        // the id.
        FfiConverterOptionalString.write(value.`uuid`, buf)
        FfiConverterString.write(value.`timestamp`, buf)
        buf.writeDouble(value.`latitude`)
        buf.writeDouble(value.`longitude`)
        buf.writeDouble(value.`accuracy`)
        buf.writeDouble(value.`speed`)
        buf.writeDouble(value.`heading`)
        buf.writeDouble(value.`altitude`)
        buf.writeBoolean(value.`isMock`)
        buf.writeBoolean(value.`isMoving`)
        FfiConverterString.write(value.`activity`, buf)
        FfiConverterString.write(value.`event`, buf)
        FfiConverterOptionalString.write(value.`routeContext`, buf)
        FfiConverterOptionalString.write(value.`address`, buf)
    }
}
