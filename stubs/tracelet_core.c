/* Stand-in for the native tracelet_core library: only the buffer release that the binding calls. */
#include <stdint.h>
#include <stdlib.h>

typedef struct { uint64_t capacity, len; uint8_t *data; } RustBuffer;
typedef struct { int8_t code; RustBuffer error_buf; } RustCallStatus;

void ffi_tracelet_core_rustbuffer_free(RustBuffer buf, RustCallStatus *status) {
    (void)status;
    free(buf.data);
}
