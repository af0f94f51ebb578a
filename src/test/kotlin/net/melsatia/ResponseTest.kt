/*
 * Builds okhttp3 responses with a chosen status code, wraps each in a Response with or without a
 * body, and passes them through a Callback. The test then checks that the body is carried
 * unchanged and that isSuccessful follows the raw code.
 */
package net.melsatia

import okhttp3.Protocol
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

// A call's result reaches the callback as a Response that carries the body and the HTTP outcome
class ResponseTest {
    /**
     * okhttp3's Builder needs a request, a protocol, a code and a message before build succeeds;
     * only the code varies here.
     */
    private fun raw(code: Int) = okhttp3.Response.Builder()
        .request(Request.Builder().url("http://localhost/").build())
        .protocol(Protocol.HTTP_1_1).code(code).message("m").build()

    @Test
    fun theCallbackGetsTheBodyAndTheOutcome() {
        val results = mutableListOf<Response<*>>()
        val callback = object : Callback<String> {
            override fun onFailure(th: Throwable) {}
            override fun onSuccess(response: Response<*>) { results += response }
        }
        callback.onSuccess(Response<String>(raw(200), "body"))
        // A null body is accepted; with code 404, isSuccessful is false.
        callback.onSuccess(Response<String>(raw(404), null))
        assertEquals("body", results[0].body)
        assertTrue(results[0].isSuccessful)
        assertFalse(results[1].isSuccessful)
    }
}
