/*
 * Wraps another OkHttp RequestBody so uploads report progress while passing type, length and bytes
 * through unchanged. writeTo puts an inner CountingSink between the delegate and the real sink.
 * Each chunk that sink forwards adds to a running count, which is turned into a percentage of the
 * total length and sent to the listener.
 */
package com.telvovik.ipivi.data.remote.dto;

import com.telvovik.ipivi.util2.CommonUtilsKt;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

public final class CountingRequestBody extends RequestBody {

    private final RequestBody delegate;

    private final ProgressListener progressListener;

    public CountingRequestBody(RequestBody delegate, ProgressListener progressListener) {
        this.delegate = delegate;
        this.progressListener = progressListener;
    }

    @Override
    public long contentLength() {
        try {
            // The delegate's length is asked for again on every progress update, because
            // CountingSink calls this method per write.
            return this.delegate.contentLength();
        } catch (IOException e) {
            CommonUtilsKt.logError(this, e);
            // An IOException is passed to CommonUtilsKt.logError and replaced by -1, so callers
            // see a length rather than an exception.
            return -1;
        }
    }

    @Override
    public MediaType contentType() {
        return this.delegate.contentType();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // Each call builds a new CountingSink whose count starts at 0, so writing the body a
        // second time reports progress from zero again.
        BufferedSink bufferedSink = Okio.buffer(new CountingSink(sink));
        this.delegate.writeTo(bufferedSink);
        // The flush is required: without it, bytes still held in the Okio buffer never reach
        // CountingSink or the real sink, and progress would stop short of 100.
        bufferedSink.flush();
    }

    public final class CountingSink extends ForwardingSink {
        private long bytesWritten;

        public CountingSink(Sink delegate) {
            super(delegate);
        }

        @Override
        public void write(Buffer source, long byteCount) throws IOException {
            // The chunk is forwarded before it is counted, so a failed write never raises
            // bytesWritten.
            super.write(source, byteCount);
            this.bytesWritten += byteCount;
            ProgressListener listener = progressListener;
            // A null listener skips reporting, but bytes are still counted and written.
            if (listener != null) {
                // progress in percent of the total body length
                listener.onRequestProgress((double) this.bytesWritten / (double) CountingRequestBody.this.contentLength() * (double) 100);
            }

        }
    }
}
