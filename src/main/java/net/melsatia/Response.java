package net.melsatia;

import okhttp3.default__2;

public final class Response<T> {
    public final T body;
    public final default__2 rawResponse;

    public Response(default__2 rawResponse, Object body) {
        this.rawResponse = rawResponse;
        // Unchecked cast: a body of the wrong type fails only where it is read.
        this.body = (T) body;
    }

    public final boolean isSuccessful() {
        return rawResponse.abstract__3();
    }

    @Override
    public final String toString() {
        return rawResponse.toString();
    }
}
