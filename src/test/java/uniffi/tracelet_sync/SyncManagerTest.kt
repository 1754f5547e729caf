/*
 * Exercises SyncManager and encodeDeltas against a loopback HTTP server that records each request
 * and answers with the status field's code.
 */
package uniffi.tracelet_sync

import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.Collections
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows
import uniffi.tracelet_core.TraceletException

class SyncManagerTest {
    private class Request(val method: String, val apiKey: String?, val body: String)

    /**
     * Synchronized because the server's handler thread adds entries while the test thread reads
     * them.
     */
    private val requests = Collections.synchronizedList(mutableListOf<Request>())
    private var status = 200
    /**
     * Port 0 lets the system pick a free port, which the config then reads from server.address.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            val body = exchange.requestBody.readAllBytes().decodeToString()
            requests += Request(exchange.requestMethod, exchange.requestHeaders.getFirst("X-Api-Key"), body)
            // Length -1 sends no response body, so only the status code matters.
            exchange.sendResponseHeaders(status, -1)
            exchange.close()
        }
        start()
    }
    private val config = SyncHttpConfig("http://127.0.0.1:${server.address.port}/locations", 0, mapOf(), true, 100, false, 0, 1, 10, null, null, null, null, null, false, false, 5, 0)
    private val records = listOf(52.52, 52.5203).mapIndexed { i, latitude ->
        SyncLocationRecord(i + 1L, null, "t$i", latitude, 13.405, 5.0, 0.0, 0.0, 0.0, false, true, "still", "location", null, null)
    }

    /**
     * JUnit makes a new instance, and with it a new server, for each test, so each server is
     * stopped here.
     */
    @AfterEach
    fun stopServer() = server.stop(0)

    @Test
    fun `sync sends the records and returns their count`() {
        val synced = SyncManager().use {
            it.syncBatchBlocking(config.copy(method = 1, headers = mapOf("X-Api-Key" to "k1"), httpRootProperty = "points", params = mapOf("device" to "d1")), records)
        }
        assertEquals(2u, synced)
        val request = requests.single()
        assertEquals("PUT", request.method)
        assertEquals("k1", request.apiKey)
        // Expects the params at the top level of the body and the records under the
        // httpRootProperty key.
        assertTrue(request.body.startsWith("""{"device":"d1","points":[{"id":1,"""), request.body)
        assertTrue(request.body.contains(""""id":2,"""), request.body)
    }

    @Test
    fun `a call after close throws`() {
        val manager = SyncManager()
        manager.close()
        assertThrows<IllegalStateException> { manager.syncBatchBlocking(config, records) }
    }

    @Test
    fun `encodeDeltas replaces coordinates by deltas`() {
        val encoded = encodeDeltas("""[{"latitude":52.52,"longitude":13.405},{"latitude":52.5203,"longitude":13.4049}]""", 5)
        // At precision 5 the first point is scaled whole, 52.52 to 5252000, and the second holds
        // differences: 52.5203 - 52.52 = 0.0003 gives 30, and 13.4049 - 13.405 = -0.0001 gives
        // -10.
        assertEquals("""[{"latitude":5252000,"longitude":1340500},{"latitude":30,"longitude":-10}]""", encoded)
    }

    @Test
    fun `failures come back as TraceletException`() {
        SyncManager().use { manager ->
            assertThrows<TraceletException> { manager.syncBatchBlocking(config.copy(url = null), records) }
            status = 500
            val e = assertThrows<TraceletException> { manager.syncBatchBlocking(config.copy(maxRetries = 2), records) }
            assertTrue(e.message!!.contains("500"), e.message)
            // Three requests in all: the null-url call reaches no server, and with maxRetries 2
            // the failing call is tried three times.
            assertEquals(3, requests.size)
        }
        assertThrows<TraceletException> { encodeDeltas("""{"latitude":1}""", 5) }
    }

    @Test
    fun `batch size and delta compression shape the requests`() {
        SyncManager().use { manager ->
            assertEquals(2u, manager.syncBatchBlocking(config.copy(maxBatchSize = 1), records))
            assertEquals(2, requests.size)
            manager.syncBatchBlocking(config.copy(enableDeltaCompression = true), records)
        }
        // requests[2] is the third request, the compressed one, which carries the same deltas that
        // encodeDeltas produces.
        assertTrue(requests[2].body.contains(""""latitude":5252000,""") && requests[2].body.contains(""""latitude":30,"""), requests[2].body)
    }
}
