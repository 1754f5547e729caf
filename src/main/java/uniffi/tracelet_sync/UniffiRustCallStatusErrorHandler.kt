package uniffi.tracelet_sync

// Lifts the error buffer of a failed Rust call into a value of type E.
interface UniffiRustCallStatusErrorHandler<E> {
    /**
     * The implementation takes ownership of error_buf and must free it when the buffer is not
     * used.
     */
    fun lift(error_buf: RustBuffer.ByValue): E;
}
