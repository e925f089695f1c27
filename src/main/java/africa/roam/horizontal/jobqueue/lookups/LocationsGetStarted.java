/*
 * Event type with no fields, so only its class tells it apart from other events.
 */
package africa.roam.horizontal.jobqueue.lookups;

public class LocationsGetStarted
{

    public LocationsGetStarted()
    { }
}
