package africa.roam.networking;

/**
 * The HTTP method of a NetworkRequest, as the verb Ion's load(method, url) takes.
 */
public enum RequestType {
    GET("GET"),
    POST("POST"),
    PUT("PUT"),
    DELETE("DELETE");

    private final String verb;

    RequestType(String verb) {
        this.verb = verb;
    }

    public String getVerb() {
        return verb;
    }
}
