package uniffi.tracelet_sync

/**
 * @suppress
 */
object FfiConverterUInt {
    /**
     * Reinterprets the 32 bits as unsigned, so -1 lifts to 4294967295.
     */
    fun lift(value: kotlin.Int): kotlin.UInt = value.toUInt()
}
