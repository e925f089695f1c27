package africa.roam.horizontal.objects;

/**
 * What a Retrofit call of the job path returns: the response's meta and its parsed data.
 */
public class BaseResponseWrapper<T> {
    private ResponseMeta mMeta;
    private T mData;

    public ResponseMeta getMeta() {
        return mMeta;
    }

    public void setMeta(ResponseMeta meta) {
        mMeta = meta;
    }

    public T getData() {
        return mData;
    }

    public void setData(T data) {
        mData = data;
    }
}
