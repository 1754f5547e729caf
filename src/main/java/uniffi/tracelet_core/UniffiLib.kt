package uniffi.tracelet_core

import com.sun.jna.Native

// FFI function definitions for the core component
internal object UniffiLib {
    init {
        Native.register(UniffiLib::class.java, "tracelet_core")
    }

    external fun ffi_tracelet_core_rustbuffer_free(
        buf: RustBuffer.ByValue, uniffi_out_err: UniffiRustCallStatus,
    ): Unit
}
