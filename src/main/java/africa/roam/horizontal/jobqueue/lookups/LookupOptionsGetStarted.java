/*
 * Event holding a group, parentSlug and parentGroup, taken in the same order as the
 * LookupOptionsGet constructor; only getters are exposed, so nothing changes them after
 * construction.
 */
package africa.roam.horizontal.jobqueue.lookups;

public class LookupOptionsGetStarted
{
    private String group, parentSlug, parentGroup;

    public LookupOptionsGetStarted(String group, String parentSlug, String parentGroup)

    {
        this.group = group;
        this.parentSlug = parentSlug;
        this.parentGroup = parentGroup;
    }

    public String getGroup()
    {
        return group;
    }

    public String getParentSlug()
    {
        return parentSlug;
    }

    public String getParentGroup()
    {
        return parentGroup;
    }
}
