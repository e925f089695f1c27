/*
 * Builds one node of a select tree: its id and slug, its title, a numeric parent_id and its child
 * nodes.
 */
package africa.roam.horizontal.deserializers;

import africa.roam.horizontal.objects.lookups.FieldSelectTreeOption;

/**
 * Deserialize the field select tree option object coming from the API
 *
 */

public class FieldSelectTreeOptionDeserializer extends BaseDeserializer<FieldSelectTreeOption> {
    @Override
    public FieldSelectTreeOption parse() {
        FieldSelectTreeOption fieldSelectTreeOption = new FieldSelectTreeOption();
        fieldSelectTreeOption.setId(getString("id"));
        fieldSelectTreeOption.setParentId(getLong("parent_id"));
        fieldSelectTreeOption.setSlug(getString("slug"));
        fieldSelectTreeOption.setTitle(getString("title"));
        // children is read with the same list getter that FieldDeserializer uses for a select
        // tree's options, so each node can hold further nodes to any depth.
        fieldSelectTreeOption.setChildren(getFieldSelectTreeOptionList("children"));
        return fieldSelectTreeOption;
    }

}
