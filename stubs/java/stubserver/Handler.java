/* Replacement server for this build (stand-in for the app's backends): a request handler. */
package stubserver;

/**
 * Computes an answer from the request and the server's state. For the gateway the returned
 * object becomes the envelope's "data"; for a takeout path it is the whole JSON answer. Gson
 * serializes it (JsonElement, Map, List or a plain object). Throw ApiError for an error answer.
 */
public interface Handler {
    Object handle(Req req);
}
