package com.vungle.warren;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;

/**
 * A request body whose data is held in a buffer; the buffer's size is reported as the content length.
 */
public final class CountingRequestBody extends RequestBody {

    /**
     * Used only for its content type; the bytes come from the buffer.
     */
    public final RequestBody body;
    public final Buffer buffer;

    public CountingRequestBody(RequestBody delegate, Buffer buffer) {
        super();
        body = delegate;
        this.buffer = buffer;
    }

    /**
     * Reports the bytes currently buffered, so it falls to 0 once writeTo has drained them.
     */
    @Override
    public final long contentLength() {
        return buffer.size();
    }

    @Override
    public final MediaType contentType() {
       return body.contentType();
    }

    /**
     * readByteString consumes the buffer, so a second call writes no bytes.
     */
    @Override
    public final void writeTo(BufferedSink sink) throws IOException {
        sink.write(buffer.readByteString());
    }
}
