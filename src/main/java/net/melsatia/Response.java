/*
 * Pairs an OkHttp response with a decoded body of type T; the success check and toString both
 * defer to the OkHttp response.
 */
package net.melsatia;


public final class Response<T> {
    public final T body;
    public final okhttp3.Response rawResponse;

    public Response(okhttp3.Response rawResponse, Object body) {
        this.rawResponse = rawResponse;
        // The cast is unchecked, so a body of the wrong type fails only where it is later used as
        // T.
        this.body = (T) body;
    }

    public final boolean isSuccessful() {
        return rawResponse.isSuccessful();
    }

    @Override
    public final String toString() {
        return rawResponse.toString();
    }
}
