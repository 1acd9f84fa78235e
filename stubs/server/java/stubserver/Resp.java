// Replacement of the app's backend: a non-JSON answer (HTML pages, images, status codes) that a handler returns.
package stubserver;

import java.nio.charset.StandardCharsets;

/** A non-JSON answer. */
final class Resp {
    final int status;
    final String contentType;
    final byte[] body;

    Resp(int status, String contentType, byte[] body) {
        this.status = status;
        this.contentType = contentType;
        this.body = body;
    }

    static Resp html(String s) {
        return new Resp(200, "text/html; charset=utf-8", s.getBytes(StandardCharsets.UTF_8));
    }
}
