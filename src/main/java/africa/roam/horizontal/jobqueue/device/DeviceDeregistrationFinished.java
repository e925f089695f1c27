/*
 * Success event for device deregistration, carrying the job's isSilent flag unchanged.
 */
package africa.roam.horizontal.jobqueue.device;

public class DeviceDeregistrationFinished {

    private boolean isSilent;

    public DeviceDeregistrationFinished(boolean isSilent) {
        this.isSilent = isSilent;
    }

    public boolean isSilent() {
        return isSilent;
    }
}
