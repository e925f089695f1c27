/*
 * Base loader that runs the subclass's load() on a background thread and keeps the last result, so
 * a restarted loader redelivers it instead of loading again.
 */
package africa.roam.horizontal.loaders;

import android.content.Context;

import androidx.loader.content.AsyncTaskLoader;

public abstract class BaseAsyncLoader<T> extends AsyncTaskLoader<T> {

    private T data;

    public BaseAsyncLoader(Context context) {
        super(context);
    }

    @Override
    public T loadInBackground() {
        data = load();
        return data;
    }

    @Override
    protected void onStartLoading() {
        super.onStartLoading();

        // A null result is not cached, so each start reloads until load returns something.
        if (data != null) {
            deliverResult(data);
        } else {
            forceLoad();
        }
    }

    public abstract T load();
}
