/*
 * Base event for a failed network job, carrying its ResponseMeta; the alert failure events extend
 * it. getMessage falls back to a generic string resource when the meta or its message is null or
 * empty, and getCode falls back to CODE_UNKNOWN when there is no meta.
 */
package africa.roam.horizontal.jobqueue;

import africa.roam.horizontal.R;
import africa.roam.horizontal.objects.ResponseMeta;

import android.content.Context;
import android.text.TextUtils;

public class BaseNetworkResponseFailed {

    private ResponseMeta meta;

    public BaseNetworkResponseFailed() {
    }

    public BaseNetworkResponseFailed(ResponseMeta meta) {
        this.meta = meta;
    }

    public ResponseMeta getMeta() {
        return meta;
    }

    public void setMeta(ResponseMeta meta) {
        this.meta = meta;
    }

    public String getMessage(Context context) {
        String message = null;
        if (meta != null) {
            message = meta.getMessage();
        }

        if (TextUtils.isEmpty(message)) {
            message = context.getString(R.string.error_network_generic);
        }

        return message;
    }

    public int getCode() {
        return meta != null ? meta.getCode() : BaseInjectorJob.CODE_UNKNOWN;
    }

    /**
     * False only for code 401. A 498 also posts an authentication event but keeps code 498, so it
     * returns true here, as do cancels and ignored codes, which carry 0.
     */
    public boolean shouldShowError() {
        return getCode() != BaseInjectorJob.CODE_AUTHENTICATION_ERROR;
    }

    @Override
    public String toString() {
        return "BaseNetworkResponseFailed{" +
                "mMeta=" + meta +
                '}';
    }
}
