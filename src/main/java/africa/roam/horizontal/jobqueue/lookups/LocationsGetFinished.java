/*
 * Event carrying the tree options from a successful LocationsGet; the list reference is stored and
 * returned as given, not copied.
 */
package africa.roam.horizontal.jobqueue.lookups;

import africa.roam.horizontal.objects.lookups.FieldSelectTreeOption;

import java.util.ArrayList;

public class LocationsGetFinished
{
    private ArrayList<FieldSelectTreeOption> options;

    public LocationsGetFinished(ArrayList<FieldSelectTreeOption> options)
    {
        this.options = options;
    }

    public ArrayList<FieldSelectTreeOption> getOptions()
    {
        return options;
    }
}
