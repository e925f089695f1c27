/*
 * Builds a LookupOption from six string keys. parent_slug and parent_group point to the option
 * above it, and children_group names the group of the options below it, which lets options be
 * linked into a hierarchy.
 */
package africa.roam.horizontal.deserializers;

import africa.roam.horizontal.objects.lookups.LookupOption;

/**
 * Deserialize the Lookup object coming from the API
 *
 */

public class LookupOptionDeserializer extends BaseDeserializer<LookupOption> {
    @Override
    public LookupOption parse() {
        LookupOption lookupOption = new LookupOption();
        lookupOption.setGroup(getString("group"));
        lookupOption.setSlug(getString("slug"));
        lookupOption.setTitle(getString("title"));
        lookupOption.setParentSlug(getString("parent_slug"));
        lookupOption.setParentGroup(getString("parent_group"));
        lookupOption.setChildrenGroup(getString("children_group"));
        return lookupOption;
    }

}
