/*
 * Event holding the LookupOption list from a successful LookupOptionsGet; the list is kept and
 * returned by reference, not copied.
 */
package africa.roam.horizontal.jobqueue.lookups;

import africa.roam.horizontal.objects.lookups.LookupOption;

import java.util.ArrayList;

public class LookupOptionsGetFinished
{
    private ArrayList<LookupOption> options;

    public LookupOptionsGetFinished(ArrayList<LookupOption> options)
    {
        this.options = options;
    }

    public ArrayList<LookupOption> getOptions()
    {
        return options;
    }
}
