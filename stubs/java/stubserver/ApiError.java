/* Replacement server for this build (stand-in for the app's backends): an error answer. */
package stubserver;

/**
 * Thrown by a handler to answer with an error: the gateway sends {"code": code, "msg": msg,
 * "data": null}; a takeout path sends {"result": String.valueOf(code), "error": msg}.
 */
public class ApiError extends RuntimeException {

    public final int code;

    public ApiError(int code, String msg) {
        super(msg);
        this.code = code;
    }

    /** 400: a field is missing or malformed. */
    public static ApiError bad(String msg) {
        return new ApiError(400, msg);
    }

    /** 404: the record named by the request does not exist. */
    public static ApiError notFound(String msg) {
        return new ApiError(404, msg);
    }
}
