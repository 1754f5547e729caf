package uniffi.tracelet_sync

import uniffi.tracelet_core.TraceletException

/**
 * Takes a JSON array of records and returns it with each latitude and longitude replaced by its
 * delta from the record before, as an integer at `precision` decimal places.
 */
@Throws(TraceletException::class)
fun `encodeDeltas`(`batchJson`: kotlin.String, `precision`: kotlin.Int): kotlin.String {
    return FfiConverterString.lift(
    uniffiRustCallWithError(TraceletExceptionExternalErrorHandler) { _status ->
    UniffiLib.uniffi_tracelet_sync_fn_func_encode_deltas(
        FfiConverterString.lower(`batchJson`),`precision`,_status
    )
})
}
