package africa.roam.horizontal.jobqueue.user;

import africa.roam.horizontal.objects.ResponseMeta;

/**
 * Carries the failed login's ResponseMeta so subscribers can inspect it.
 */
public class FacebookLoginFailed {

    ResponseMeta responseMeta;

    public FacebookLoginFailed(ResponseMeta responseMeta) {
        this.responseMeta = responseMeta;
    }

    public ResponseMeta getResponseMeta() {
        return responseMeta;
    }
}
