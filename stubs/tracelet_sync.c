/* Stand-in for the native tracelet_sync engine, written from the Kotlin binding's calls alone: it
 * reads the lowered config and records, sends them as JSON with libcurl, and delta-encodes
 * coordinates. Values in buffers are big-endian; buffers handed in belong to the call. */
#include <cjson/cJSON.h>
#include <curl/curl.h>
#include <math.h>
#include <stdint.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

typedef struct { uint64_t capacity, len; uint8_t *data; } RustBuffer;
typedef struct { int32_t len; uint8_t *data; } ForeignBytes;
typedef struct { int8_t code; RustBuffer error_buf; } RustCallStatus;

RustBuffer ffi_tracelet_sync_rustbuffer_alloc(uint64_t size, RustCallStatus *st) {
    RustBuffer buf = {size, 0, malloc(size ? size : 1)};
    return buf;
}

RustBuffer ffi_tracelet_sync_rustbuffer_from_bytes(ForeignBytes bytes, RustCallStatus *st) {
    RustBuffer buf = ffi_tracelet_sync_rustbuffer_alloc(bytes.len, st);
    memcpy(buf.data, bytes.data, bytes.len);
    buf.len = bytes.len;
    return buf;
}

void ffi_tracelet_sync_rustbuffer_free(RustBuffer buf, RustCallStatus *st) { free(buf.data); }

RustBuffer ffi_tracelet_sync_rustbuffer_reserve(RustBuffer buf, uint64_t additional, RustCallStatus *st) {
    if (buf.len + additional > buf.capacity) {
        buf.capacity = buf.len + additional;
        buf.data = realloc(buf.data, buf.capacity);
    }
    return buf;
}

/* A TraceletException: code 1, and the message as a String in error_buf. */
static void fail(RustCallStatus *st, const char *msg) {
    uint32_t n = strlen(msg);
    st->code = 1;
    st->error_buf = ffi_tracelet_sync_rustbuffer_alloc(n + 4, st);
    uint8_t *p = st->error_buf.data;
    p[0] = n >> 24, p[1] = n >> 16, p[2] = n >> 8, p[3] = n;
    memcpy(p + 4, msg, n);
    st->error_buf.len = n + 4;
}

/* A handle is the manager's address; the manager counts the handles given out to it. */
typedef struct { int64_t handles; } Manager;

uint64_t uniffi_tracelet_sync_fn_constructor_syncmanager_new(RustCallStatus *st) {
    Manager *m = malloc(sizeof *m);
    m->handles = 1;
    return (uintptr_t)m;
}

uint64_t uniffi_tracelet_sync_fn_clone_syncmanager(uint64_t handle, RustCallStatus *st) {
    __atomic_add_fetch(&((Manager *)(uintptr_t)handle)->handles, 1, __ATOMIC_SEQ_CST);
    return handle;
}

void uniffi_tracelet_sync_fn_free_syncmanager(uint64_t handle, RustCallStatus *st) {
    Manager *m = (Manager *)(uintptr_t)handle;
    if (__atomic_sub_fetch(&m->handles, 1, __ATOMIC_SEQ_CST) == 0) free(m);
}

typedef struct { const uint8_t *p, *end; } Reader;

static uint64_t rd(Reader *r, int n) {
    uint64_t v = 0;
    while (n--) v = v << 8 | (r->p < r->end ? *r->p++ : 0);
    return v;
}

static double rd_f64(Reader *r) {
    uint64_t bits = rd(r, 8);
    double d;
    memcpy(&d, &bits, 8);
    return d;
}

static char *rd_str(Reader *r) {
    uint32_t n = rd(r, 4);
    char *s = calloc(n + 1, 1);
    for (uint32_t i = 0; i < n; i++) s[i] = rd(r, 1);
    return s;
}

static cJSON *rd_json_str(Reader *r) {
    char *s = rd_str(r);
    cJSON *item = cJSON_CreateString(s);
    free(s);
    return item;
}

static cJSON *rd_opt_json_str(Reader *r) { return rd(r, 1) ? rd_json_str(r) : cJSON_CreateNull(); }

static cJSON *rd_map(Reader *r) {
    cJSON *map = cJSON_CreateObject();
    for (uint32_t n = rd(r, 4); n > 0; n--) {
        char *key = rd_str(r);
        cJSON_AddItemToObject(map, key, rd_json_str(r));
        free(key);
    }
    return map;
}

static cJSON *rd_record(Reader *r) {
    static const char *doubles[] = {"latitude", "longitude", "accuracy", "speed", "heading", "altitude"};
    cJSON *o = cJSON_CreateObject();
    cJSON_AddNumberToObject(o, "id", (double)(int64_t)rd(r, 8));
    cJSON_AddItemToObject(o, "uuid", rd_opt_json_str(r));
    cJSON_AddItemToObject(o, "timestamp", rd_json_str(r));
    for (int i = 0; i < 6; i++) cJSON_AddNumberToObject(o, doubles[i], rd_f64(r));
    cJSON_AddBoolToObject(o, "isMock", rd(r, 1));
    cJSON_AddBoolToObject(o, "isMoving", rd(r, 1));
    cJSON_AddItemToObject(o, "activity", rd_json_str(r));
    cJSON_AddItemToObject(o, "event", rd_json_str(r));
    cJSON_AddItemToObject(o, "routeContext", rd_opt_json_str(r));
    cJSON_AddItemToObject(o, "address", rd_opt_json_str(r));
    return o;
}

typedef struct {
    char *url, *root;
    cJSON *headers, *params;
    int32_t method, batch, max_batch, retries, delta, precision;
} Config;

/* Reads every field; those this stand-in does not act on are left to the real engine. */
static void rd_config(Reader *r, Config *c) {
    c->url = rd(r, 1) ? rd_str(r) : NULL;
    c->method = rd(r, 4);
    c->headers = rd_map(r);
    c->batch = rd(r, 1);
    c->max_batch = rd(r, 4);
    rd(r, 1);                                  /* autoSync */
    c->retries = rd(r, 4);
    rd(r, 8);                                  /* retryBackoffBase, retryBackoffCap */
    for (int i = 0; i < 2; i++)                /* sslPinningCertificates, sslPinningFingerprints */
        if (rd(r, 1)) for (uint32_t n = rd(r, 4); n > 0; n--) free(rd_str(r));
    c->root = rd(r, 1) ? rd_str(r) : NULL;
    c->params = rd(r, 1) ? rd_map(r) : NULL;
    if (rd(r, 1)) cJSON_Delete(rd_map(r));     /* extras */
    rd(r, 1);                                  /* disableAutoSyncOnCellular */
    c->delta = rd(r, 1);
    c->precision = rd(r, 4);
    rd(r, 4);                                  /* locationsOrderDirection */
}

/* Each latitude and longitude becomes round(value x 10^precision) less that of the record before. */
static void delta_encode(cJSON *records, int32_t precision) {
    static const char *keys[] = {"latitude", "longitude"};
    double scale = pow(10, precision);
    long long prev[2] = {0, 0};
    cJSON *rec;
    cJSON_ArrayForEach(rec, records) for (int k = 0; k < 2; k++) {
        cJSON *v = cJSON_GetObjectItem(rec, keys[k]);
        if (!cJSON_IsNumber(v)) continue;
        long long q = llround(v->valuedouble * scale);
        cJSON_SetNumberValue(v, (double)(q - prev[k]));
        prev[k] = q;
    }
}

static size_t discard(char *p, size_t size, size_t n, void *user) { return size * n; }

/* One request: 1 when the server answers 2xx, else 0 with the reason in err. */
static int send_body(Config *c, struct curl_slist *headers, const char *body, char *err) {
    CURL *curl = curl_easy_init();
    long status = 0;
    curl_easy_setopt(curl, CURLOPT_URL, c->url);
    curl_easy_setopt(curl, CURLOPT_CUSTOMREQUEST, c->method == 1 ? "PUT" : "POST");
    curl_easy_setopt(curl, CURLOPT_HTTPHEADER, headers);
    curl_easy_setopt(curl, CURLOPT_POSTFIELDS, body);
    curl_easy_setopt(curl, CURLOPT_WRITEFUNCTION, discard);
    CURLcode res = curl_easy_perform(curl);
    curl_easy_getinfo(curl, CURLINFO_RESPONSE_CODE, &status);
    curl_easy_cleanup(curl);
    if (res != CURLE_OK) snprintf(err, 256, "sync failed: %s", curl_easy_strerror(res));
    else if (status < 200 || status > 299) snprintf(err, 256, "sync failed: HTTP status %ld", status);
    else return 1;
    return 0;
}

uint32_t uniffi_tracelet_sync_fn_method_syncmanager_sync_batch_blocking(
    uint64_t handle, RustBuffer config, RustBuffer records, RustCallStatus *st) {
    Config c;
    Reader cr = {config.data, config.data + config.len}, rr = {records.data, records.data + records.len};
    rd_config(&cr, &c);
    int32_t n = rd(&rr, 4), size = !c.batch ? 1 : c.max_batch > 0 ? c.max_batch : n;
    uint32_t synced = 0;
    char err[256] = "", line[1024];
    struct curl_slist *headers = curl_slist_append(NULL, "Content-Type: application/json");
    cJSON *h;
    cJSON_ArrayForEach(h, c.headers) {
        snprintf(line, sizeof line, "%s: %s", h->string, h->valuestring);
        headers = curl_slist_append(headers, line);
    }
    if (!c.url || !*c.url) strcpy(err, "sync failed: no url configured");
    for (int32_t i = 0; !*err && i < n; i += size) {
        cJSON *body = c.params ? cJSON_Duplicate(c.params, 1) : cJSON_CreateObject();
        cJSON *batch = cJSON_AddArrayToObject(body, c.root ? c.root : "locations");
        for (int32_t j = i; j < i + size && j < n; j++) cJSON_AddItemToArray(batch, rd_record(&rr));
        if (c.delta) delta_encode(batch, c.precision);
        char *text = cJSON_PrintUnformatted(body);
        int ok = 0;
        for (int32_t attempt = 0; !ok && attempt <= c.retries; attempt++) ok = send_body(&c, headers, text, err);
        if (ok) synced += cJSON_GetArraySize(batch), *err = 0;
        free(text);
        cJSON_Delete(body);
    }
    curl_slist_free_all(headers);
    free(c.url);
    free(c.root);
    cJSON_Delete(c.headers);
    cJSON_Delete(c.params);
    free(config.data);
    free(records.data);
    uniffi_tracelet_sync_fn_free_syncmanager(handle, st);
    if (*err) fail(st, err);
    return *err ? 0 : synced;
}

RustBuffer uniffi_tracelet_sync_fn_func_encode_deltas(RustBuffer batch_json, int32_t precision, RustCallStatus *st) {
    RustBuffer out = {0, 0, NULL};
    cJSON *records = cJSON_ParseWithLength((const char *)batch_json.data, batch_json.len);
    free(batch_json.data);
    if (!cJSON_IsArray(records)) {
        fail(st, "encode_deltas failed: batchJson is not a JSON array");
    } else {
        delta_encode(records, precision);
        out.data = (uint8_t *)cJSON_PrintUnformatted(records);
        out.capacity = out.len = strlen((char *)out.data);
    }
    cJSON_Delete(records);
    return out;
}

/* No method of this component is async, so the future entry points exist only for the binding to
 * bind, and are never called. */
#define FUTURE(T, R)                                                                              \
    void ffi_tracelet_sync_rust_future_poll_##T(uint64_t h, void *callback, uint64_t data) {}       \
    void ffi_tracelet_sync_rust_future_cancel_##T(uint64_t h) {}                                    \
    void ffi_tracelet_sync_rust_future_free_##T(uint64_t h) {}                                      \
    R ffi_tracelet_sync_rust_future_complete_##T(uint64_t h, RustCallStatus *st) { R r = {0}; return r; }
FUTURE(u8, uint8_t) FUTURE(i8, int8_t) FUTURE(u16, uint16_t) FUTURE(i16, int16_t)
FUTURE(u32, uint32_t) FUTURE(i32, int32_t) FUTURE(u64, uint64_t) FUTURE(i64, int64_t)
FUTURE(f32, float) FUTURE(f64, double) FUTURE(rust_buffer, RustBuffer) FUTURE(void, uint8_t)
