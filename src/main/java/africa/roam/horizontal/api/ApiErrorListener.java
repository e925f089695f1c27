package africa.roam.horizontal.api;

/**
 * Told of each field error of a 422 response by ApiResponse.handleErrors: the field's key and its
 * messages joined with ", ".
 */
public interface ApiErrorListener {
    void onError(String fieldKey, String fieldValue);
}
