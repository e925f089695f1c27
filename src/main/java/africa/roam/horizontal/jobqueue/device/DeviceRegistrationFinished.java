/*
 * Empty event posted once the device is registered and stored.
 */
package africa.roam.horizontal.jobqueue.device;

public class DeviceRegistrationFinished {

}
