/*
 * Builds HTTP requests fluently and sends them with the Ion library. Subclasses set the base URL
 * with domain, path segments with route and routes, and a NetworkResponse listener with
 * setListener; callers add query params, body arguments, files, headers and a user agent. Then
 * get, post, put or delete records the verb and calls send, which notifies onStart, builds the URL
 * with getUrl, attaches a multipart or JSON body and returns the Ion future. Its callback copies
 * the outcome into the listener. State builds up on the instance, so reusing it resends earlier
 * values.
 */
package africa.roam.networking;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.Response;
import com.koushikdutta.ion.builder.Builders;

import java.io.File;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public abstract class NetworkRequest {

    /**
     * Body values: multipart parameters when formEncoded is set, otherwise a JSON object
     * serialized by Gson.
     */
    private HashMap<String, Object> arguments;
    private Context context;
    private boolean formEncoded = false;
    private HashMap<String, String> headers;
    private NetworkResponse listener;
    private String baseUrl;
    /**
     * Query-string values that getUrl appends; files are sent only in form mode.
     */
    private HashMap<String, Object> params;
    private HashMap<String, Uri> files;
    private RequestType requestType;
    private ArrayList<Object> routes;
    private String userAgentValue;

    public NetworkRequest(Context context) {
        this.context = context;
    }

    /**
     * Creates the map lazily and ignores null or empty keys, returning the map so callers can
     * reassign their field; a null value is still stored under a valid key.
     */
    private <T> HashMap<String, T> putIfNotEmpty(HashMap<String, T> map, String key, T value) {
        if (!TextUtils.isEmpty(key)) {

            if (map == null)
                map = new HashMap<String, T>();

            map.put(key, value);
        }

        return map;
    }

    /**
     * Cancels every request that Ion's default instance has grouped under this context.
     */
    public static void endAll(Context context) {
        if (context != null) {
            Ion.getDefault(context).cancelAll(context);
        }
    }

    /**
     * Blocks the calling thread until the future finishes. Returns the String result, or null when
     * interrupted, failed, or when the future does not yield an Ion Response.
     */
    public static String waitForResponse(Future future) {
        String response = null;
        Object object;
        try {
            object = ((Response) future.get()).getResult();
            if (object instanceof String) {
                response = (String) object;
            }
        } catch (InterruptedException e) {
        } catch (ExecutionException e) {
        } catch (ClassCastException e) { }

        return response;
    }

    public NetworkRequest argument(String key, Object value) {
        this.arguments = putIfNotEmpty(arguments, key, value);
        return this;
    }

    public NetworkRequest arguments(HashMap<String, Object> newArgs) {
        this.arguments = mergeMap(arguments, newArgs);
        return this;
    }

    public NetworkRequest asForm() {
        this.formEncoded = true;
        return this;
    }

    /**
     * Each verb method sets requestType before send, because send reads it to pick the HTTP verb.
     */
    public Future delete() {
        requestType = RequestType.DELETE;
        return this.send();
    }

    protected NetworkRequest domain(String baseUrl) {
        this.baseUrl = baseUrl;
        return this;
    }

    public NetworkRequest file(String name, Uri uri) {
        this.files = putIfNotEmpty(files, name, uri);
        return this;
    }

    public NetworkRequest files(HashMap<String, Uri> newFiles) {
        this.files = mergeMap(files, newFiles);
        return this;
    }

    public Future get() {
        requestType = RequestType.GET;
        return this.send();
    }

    public Context getContext() {
        return this.context;
    }

    /**
     * Drops one trailing slash from baseUrl, appends each route as a "/" segment, then adds params
     * as a query string with encoded values and raw keys. Base "api/", routes "users" and 5, and
     * param q="a b" give "api/users/5?q=a+b". Query order follows HashMap iteration, not insertion
     * order.
     */
    protected String getUrl() {
        String url = this.baseUrl;

        if (url.endsWith("/")) {
            url = url.substring(0, url.length() - 1);
        }

        if (routes != null && !routes.isEmpty()) {
            for (Object route: routes) {
                url += "/" + route;
            }
        }

        if (params != null && !params.isEmpty()) {
            boolean firstParam = true;
            Iterator<Map.Entry<String, Object>> it = params.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<String, Object> entry = it.next();

                if (firstParam) {
                    url += "?";
                    firstParam = false;
                } else {
                    url += "&";
                }

                url += entry.getKey() + "=" + URLEncoder.encode(String.valueOf(entry.getValue()));
            }
        }

        return url;
    }

    /**
     * Unlike the other setters, a null or empty key is stored as given.
     */
    public NetworkRequest header(String key, String value) {
        if (this.headers == null) {
            this.headers = new HashMap<String, String>();
        }
        this.headers.put(key, value);
        return this;
    }

    public NetworkRequest param(String key, Object value) {
        this.params = putIfNotEmpty(params, key, value);
        return this;
    }

    public NetworkRequest params(HashMap<String, Object> newParams) {
        this.params = mergeMap(params, newParams);
        return this;
    }

    public Future post() {
        requestType = RequestType.POST;
        return this.send();
    }

    public Future put() {
        requestType = RequestType.PUT;
        return this.send();
    }

    /**
     * Segments are appended in call order.
     */
    protected NetworkRequest route(Object route) {
        if (routes == null)
            routes = new ArrayList<Object>();

        routes.add(route);

        return this;
    }

    protected NetworkRequest routes(Object... routes) {
        for (Object route: routes) {
            this.route(route);
        }

        return this;
    }

    protected void setListener(NetworkResponse listener) {
        this.listener = listener;
    }

    public NetworkRequest userAgent(String userAgent) {
        this.userAgentValue = userAgent;
        return this;
    }

    /**
     * Entries from additions overwrite equal keys in target. Null or empty additions return target
     * unchanged, even when it is null.
     */
    private <T> HashMap<String, T> mergeMap(HashMap<String, T> target, HashMap<String, T> additions) {
        if (additions != null && !additions.isEmpty()) {

            if (target == null)
                target = new HashMap<String, T>();

            target.putAll(additions);
        }

        return target;
    }

    @SuppressWarnings("unchecked")
    private Future send() {
        // Captured in a final local so the callback keeps the listener that was set at send time.
        final NetworkResponse listener = this.listener;

        if (listener != null) {
            // onStart runs on the caller's thread before the request is built.
            listener.onStart();
        }

        Builders.Any.B requestBuilder = Ion.with(this.context).load(requestType.getVerb(), getUrl());

        if (!TextUtils.isEmpty(userAgentValue)) {
            requestBuilder.userAgent(userAgentValue);
        }

        if (formEncoded) {

            if (files != null && !files.isEmpty()) {
                for (Map.Entry<String, Uri> entry : files.entrySet()) {
                    String key = entry.getKey();
                    Uri uri = entry.getValue();

                    // Each Uri becomes a File through its getPath().
                    requestBuilder.setMultipartFile(key, new File(uri.getPath()));
                }
            }

            if (arguments != null && !arguments.isEmpty()) {
                for (Map.Entry<String, Object> entry : arguments.entrySet()) {
                    String key = entry.getKey();
                    Object value = entry.getValue();

                    if (value != null) {
                        // A list value sends one multipart part per item under the same key, and a
                        // null value sends an empty string.
                        if (value instanceof ArrayList<?>) {
                            for (Object item : ((ArrayList<?>) value).toArray()) {
                                requestBuilder.setMultipartParameter(key, item.toString());
                            }
                        } else {
                            requestBuilder.setMultipartParameter(key, value.toString());
                        }
                    } else {
                        requestBuilder.setMultipartParameter(key, "");
                    }
                }
            }

        } else {
            // Outside form mode files are ignored, and with no arguments no body is set.
            if (arguments != null && !arguments.isEmpty()) {
                requestBuilder.setJsonObjectBody(new Gson().toJsonTree(arguments).getAsJsonObject());
            }
        }

        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                requestBuilder.addHeader(entry.getKey(), entry.getValue());
            }
        }

        // The body is read as a String; returning the Ion future lets waitForResponse cast its
        // result to Response.
        com.koushikdutta.async.future.Future<Response<String>> future = requestBuilder.asString().withResponse();
        future.setCallback(new ResponseCallback(listener));
        return future;
    }

    /**
     * Sets the exception and the response on the listener and then calls onComplete; this callback
     * does not call onSuccess or onFail.
     */
    private class ResponseCallback implements FutureCallback<Response<String>> {
        private NetworkResponse listener;

        public ResponseCallback(NetworkResponse listener) {
            this.listener = listener;
        }

        public void onCompleted(Exception e, Response<String> response) {
            if (listener != null) {
                listener.setException(e);
                listener.setResponse(response);
                listener.onComplete();
            }
        }
    }

}
