package kr.co.talteren.android.activity.tab3.round;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

/**
 * Wraps a request body and reports, as it is written, how many of its bytes have gone out. The
 * listener is called on the thread that writes the request, not the main thread.
 */
public class CountingRequestBody extends RequestBody {

    private final int position;
    private final RequestBody delegate;
    private final Listener listener;

    public interface Listener {
        void onRequestProgress(int position, long bytesWritten, long contentLength);
    }

    public CountingRequestBody(int position, RequestBody delegate, Listener listener) {
        this.position = position;
        this.delegate = delegate;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return delegate.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return delegate.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        final long contentLength = contentLength();
        // Counts from zero on every write, so a body written twice reports twice.
        Sink countingSink = new ForwardingSink(sink) {
            long bytesWritten = 0;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);
                bytesWritten += byteCount;
                listener.onRequestProgress(position, bytesWritten, contentLength);
            }
        };
        BufferedSink bufferedSink = Okio.buffer(countingSink);
        delegate.writeTo(bufferedSink);
        bufferedSink.flush();
    }
}
