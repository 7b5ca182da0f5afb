// Stand-in for Fast Android Networking (not served here): a request built by AndroidNetworking, run with OkHttp.
package com.androidnetworking.common;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Sends the request on the given OkHttp client (or a shared default one) and hands the answer to
 * the listener on the main thread. Requests in flight are kept so they can be cancelled by tag.
 */
public class ANRequest {

    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    private static final OkHttpClient DEFAULT_CLIENT = new OkHttpClient();
    private static final List<ANRequest> RUNNING = new ArrayList<>();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final String method;
    private final String url;
    private final Headers headers;
    private final Map<String, String> queryParameters;
    private final String jsonBody;
    /**
     * Kept but never read: requests here go straight to OkHttp's dispatcher in the order they are
     * enqueued, whereas Fast Android Networking orders its queued requests by this priority.
     */
    private final Priority priority;
    private final Object tag;
    private final OkHttpClient okHttpClient;
    private Call call;
    private boolean cancelled;
    private boolean delivered;

    private ANRequest(Builder builder) {
        method = builder.method;
        url = builder.url;
        headers = builder.headers.build();
        queryParameters = builder.queryParameters;
        jsonBody = builder.jsonBody;
        priority = builder.priority;
        tag = builder.tag;
        okHttpClient = builder.okHttpClient != null ? builder.okHttpClient : DEFAULT_CLIENT;
    }

    /**
     * Cancels every request in flight whose tag equals the given one. Their listeners get an
     * ANError with the detail "requestCancelledError".
     */
    public static void cancelByTag(Object tag) {
        List<ANRequest> matching = new ArrayList<>();
        synchronized (RUNNING) {
            for (ANRequest request : RUNNING) {
                if (tag != null && tag.equals(request.tag)) {
                    matching.add(request);
                }
            }
        }
        for (ANRequest request : matching) {
            request.cancel();
        }
    }

    public void getAsJSONObject(JSONObjectRequestListener listener) {
        HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, String> parameter : queryParameters.entrySet()) {
            urlBuilder.addQueryParameter(parameter.getKey(), parameter.getValue());
        }
        RequestBody body = null;
        if (jsonBody != null) {
            body = RequestBody.create(jsonBody, JSON);
        } else if (!method.equals("GET")) {
            body = RequestBody.create(new byte[0], null);
        }
        Request request = new Request.Builder()
                .url(urlBuilder.build())
                .headers(headers)
                .method(method, body)
                .tag(tag)
                .build();

        synchronized (RUNNING) {
            RUNNING.add(this);
            call = okHttpClient.newCall(request);
        }
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(listener, null, new ANError(ANError.CONNECTION_ERROR, 0, null, e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                JSONObject answer = null;
                ANError error = null;
                String text = null;
                try (ResponseBody responseBody = response.body()) {
                    text = responseBody != null ? responseBody.string() : "";
                    if (!response.isSuccessful()) {
                        error = new ANError(ANError.RESPONSE_FROM_SERVER_ERROR, response.code(), text, null);
                    } else {
                        answer = new JSONObject(text);
                    }
                } catch (IOException e) {
                    error = new ANError(ANError.CONNECTION_ERROR, 0, null, e);
                } catch (JSONException e) {
                    error = new ANError(ANError.PARSE_ERROR, response.code(), text, e);
                }
                deliver(listener, answer, error);
            }
        });
    }

    /**
     * Cancels the call. A request not yet answered on the main thread ends with the cancelled
     * error instead.
     */
    public void cancel() {
        Call running;
        synchronized (RUNNING) {
            cancelled = true;
            running = call;
        }
        if (running != null) {
            running.cancel();
        }
    }

    private void deliver(JSONObjectRequestListener listener, JSONObject answer, ANError error) {
        mainHandler.post(() -> {
            synchronized (RUNNING) {
                if (delivered) {
                    return;
                }
                delivered = true;
                RUNNING.remove(this);
            }
            if (cancelled) {
                listener.onError(new ANError(ANError.REQUEST_CANCELLED_ERROR, 0, null, null));
            } else if (error != null) {
                listener.onError(error);
            } else {
                listener.onResponse(answer);
            }
        });
    }

    /**
     * Collects what the callers chain before build(): headers, query parameters, a JSON body,
     * the priority, a tag and the OkHttp client.
     */
    public static class Builder {
        private final String method;
        private final String url;
        private final Headers.Builder headers = new Headers.Builder();
        private final Map<String, String> queryParameters = new LinkedHashMap<>();
        private String jsonBody;
        private Priority priority = Priority.MEDIUM;
        private Object tag;
        private OkHttpClient okHttpClient;

        public Builder(String method, String url) {
            this.method = method;
            this.url = url;
        }

        public Builder addHeaders(String key, String value) {
            headers.add(key, value);
            return this;
        }

        public Builder addQueryParameter(String key, String value) {
            queryParameters.put(key, value);
            return this;
        }

        public Builder addJSONObjectBody(JSONObject jsonObject) {
            jsonBody = jsonObject != null ? jsonObject.toString() : null;
            return this;
        }

        public Builder setPriority(Priority priority) {
            this.priority = priority;
            return this;
        }

        public Builder setTag(Object tag) {
            this.tag = tag;
            return this;
        }

        public Builder setOkHttpClient(OkHttpClient okHttpClient) {
            this.okHttpClient = okHttpClient;
            return this;
        }

        public ANRequest build() {
            return new ANRequest(this);
        }
    }
}
