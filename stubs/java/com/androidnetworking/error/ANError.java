// Stand-in for Fast Android Networking (not served here): the error handed to request listeners.
package com.androidnetworking.error;

/**
 * A failed request. The detail names the kind of failure: "connectionError" (no answer),
 * "responseFromServerError" (an answer with a non-2xx code, whose code and body are kept),
 * "parseError" (an answer that is not the JSON asked for) or "requestCancelledError" (cancelled
 * by tag).
 */
public class ANError extends Exception {

    public static final String CONNECTION_ERROR = "connectionError";
    public static final String RESPONSE_FROM_SERVER_ERROR = "responseFromServerError";
    public static final String PARSE_ERROR = "parseError";
    public static final String REQUEST_CANCELLED_ERROR = "requestCancelledError";

    private final String errorDetail;
    private final int errorCode;
    private final String errorBody;

    public ANError(String errorDetail, int errorCode, String errorBody, Throwable cause) {
        super(errorCode != 0 ? errorDetail + " (" + errorCode + ")" : errorDetail, cause);
        this.errorDetail = errorDetail;
        this.errorCode = errorCode;
        this.errorBody = errorBody;
    }

    public String getErrorDetail() {
        return errorDetail;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorBody() {
        return errorBody;
    }
}
