/*
 * Failure event for device deregistration. It keeps the response meta through
 * BaseNetworkResponseFailed and adds the isSilent flag that the job was created with.
 */
package africa.roam.horizontal.jobqueue.device;

import africa.roam.horizontal.jobqueue.BaseNetworkResponseFailed;
import africa.roam.horizontal.objects.ResponseMeta;

public class DeviceDeregistrationFailed extends BaseNetworkResponseFailed {

    private boolean isSilent;

    public DeviceDeregistrationFailed(ResponseMeta meta, boolean isSilent) {
        super(meta);
        this.isSilent = isSilent;
    }

    public boolean isSilent() {
        return isSilent;
    }
}
