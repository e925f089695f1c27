/*
 * Empty marker event for the start of device registration.
 */
package africa.roam.horizontal.jobqueue.device;

public class DeviceRegistrationStarted {
}
