// Replacement of the app's backend: the form of one endpoint's handler.
package stubserver;

/** One endpoint: returns a JSON-able value or a Resp. */
@FunctionalInterface
interface Handler {
    Object handle(Req q) throws Exception;
}
