/*
 * Event holding an isSilent flag for a device deregistration, readable through isSilent().
 */
package africa.roam.horizontal.jobqueue.device;

public class DeviceDeregistrationStarted {

    private boolean isSilent;

    public DeviceDeregistrationStarted(boolean isSilent) {
        this.isSilent = isSilent;
    }

    public boolean isSilent() {
        return isSilent;
    }
}
