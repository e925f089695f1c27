/*
 * Empty event posted when device registration fails; it carries no response meta.
 */
package africa.roam.horizontal.jobqueue.device;

public class DeviceRegistrationFailed {
}
