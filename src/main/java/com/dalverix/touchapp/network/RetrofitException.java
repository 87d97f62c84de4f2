package com.dalverix.touchapp.network;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.ResponseBody;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * The one error type requests end with (see RxErrorHandlingCallAdapterFactory). kind tells a failed
 * connection (NETWORK) from a non-2xx answer (HTTP) and anything else (UNEXPECTED). For HTTP the
 * response and its parsed error body are kept.
 */
public class RetrofitException extends RuntimeException {

    public enum Kind {
        NETWORK,
        HTTP,
        UNEXPECTED
    }

    private static final Pattern CODE_NUMBER = Pattern.compile("(?:ERR)?(\\d+)");

    private final Kind kind;
    private final Response<?> response;
    private final ApiError errorBody;

    private RetrofitException(String message, Throwable cause, Kind kind, Response<?> response, ApiError errorBody) {
        super(message, cause);
        this.kind = kind;
        this.response = response;
        this.errorBody = errorBody;
    }

    /**
     * The error body can be read from the network only once, so it is read here: its JSON fills the
     * ApiError, and the kept response gets a copy of the text, which readers of
     * getResponse().errorBody() can still read once, and so does its raw() response.
     */
    public static RetrofitException httpError(String url, Response<?> response, Retrofit retrofit) {
        String message = response.code() + " " + response.message() + " (" + url + ")";
        ResponseBody body = response.errorBody();
        if (body == null) {
            return new RetrofitException(message, null, Kind.HTTP, response, null);
        }
        String text;
        try {
            text = body.string();
        } catch (IOException e) {
            return new RetrofitException(message, e, Kind.HTTP, response, null);
        }
        okhttp3.Response raw = response.raw().newBuilder().body(ResponseBody.create(body.contentType(), text)).build();
        Response<?> kept = Response.error(ResponseBody.create(body.contentType(), text), raw);
        return new RetrofitException(message, null, Kind.HTTP, kept, parseErrorBody(text, response.code()));
    }

    public static RetrofitException networkError(IOException exception) {
        return new RetrofitException(exception.getMessage(), exception, Kind.NETWORK, null, null);
    }

    public static RetrofitException unexpectedError(Throwable exception) {
        return new RetrofitException(exception.getMessage(), exception, Kind.UNEXPECTED, null, null);
    }

    /**
     * Reads {"status":..., "code":..., "errorCode":"ERRxxx", "message": "ERRxxx" or {"key":"ERRxxx"}}.
     * A message object gives its first value, as ApiObserver reads it; errorCode defaults to that
     * message. Returns null when the text is not a JSON object.
     */
    public static ApiError parseErrorBody(String text, int httpCode) {
        try {
            JSONObject json = new JSONObject(text);
            ApiError error = new ApiError();
            JSONObject messageObject = json.optJSONObject("message");
            if (messageObject != null) {
                Iterator<String> keys = messageObject.keys();
                error.message = keys.hasNext() ? messageObject.optString(keys.next(), null) : null;
            } else {
                error.message = json.optString("message", null);
            }
            error.errorCode = json.optString("errorCode", error.message);
            // code is the number of an ERRnnn code ("ERR123" or 123); without one, the HTTP status.
            Matcher number = CODE_NUMBER.matcher(json.optString("code", String.valueOf(error.errorCode)));
            error.code = number.matches() ? Integer.parseInt(number.group(1)) : httpCode;
            error.status = json.optString("status", null);
            return error;
        } catch (JSONException e) {
            return null;
        }
    }

    public Kind getKind() {
        return kind;
    }

    /** The HTTP response for kind HTTP, otherwise null. */
    public Response<?> getResponse() {
        return response;
    }

    /** The parsed error body for kind HTTP, or null when there is none. */
    public ApiError getErrorBody() {
        return errorBody;
    }

    public ApiError getErrorResponse() {
        return errorBody;
    }
}
