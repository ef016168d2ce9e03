/*
 * Stand-in for com.tamic.novate.request.NovateRequestBody of the Novate HTTP client (not served by
 * any registry): wraps a RequestBody and reports upload progress to an UpLoadCallback while okhttp
 * writes it.
 */
package com.tamic.novate.request;

import com.tamic.novate.download.UpLoadCallback;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

public class NovateRequestBody extends RequestBody {

    private final RequestBody requestBody;
    private final UpLoadCallback callback;

    public NovateRequestBody(RequestBody requestBody, UpLoadCallback callback) {
        this.requestBody = requestBody;
        this.callback = callback;
    }

    @Override
    public MediaType contentType() {
        return requestBody.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return requestBody.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        final long total = contentLength();
        final long start = System.currentTimeMillis();
        final long[] written = {0};
        final int[] lastProgress = {-1};
        BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);
                written[0] += byteCount;
                int progress = total > 0 ? (int) (written[0] * 100 / total) : 0;
                if (progress != lastProgress[0] && progress < 100) {
                    lastProgress[0] = progress;
                    report(progress, written[0], start, false);
                }
            }
        });
        requestBody.writeTo(counting);
        counting.flush();
        report(100, written[0], start, true);
    }

    private void report(int progress, long written, long start, boolean done) {
        if (callback == null) {
            return;
        }
        long millis = Math.max(1, System.currentTimeMillis() - start);
        callback.onProgress(this, progress, written * 1000 / millis, done);
    }
}
