/*
 * Holds the result of a NetworkRequest and acts as its listener: the callbacks are empty hooks for
 * subclasses, and the request fills in the exception and the response just before onComplete.
 * Until a response is set, getCode returns -1 and getResponse returns null.
 */
package africa.roam.networking;

import com.koushikdutta.ion.Response;

public class NetworkResponse {
    private Response<String> response;
    private Exception exception;

    public NetworkResponse() { }

    public int getCode() {
        int code = -1;
        if (response != null)
            code = response.getHeaders().code();

        return code;
    }

    public Exception getException() {
        return this.exception;
    }

    public String getResponse() {
        String result = null;
        if (response != null) {
            result = response.getResult();
        }

        return result;
    }

    public void onComplete() { }

    public void onFail() { }

    public void onStart() { }

    public void onSuccess() { }

    public void setException(Exception exception) {
        this.exception = exception;
    }

    public void setResponse(Response<String> response) {
        this.response = response;
    }

}
