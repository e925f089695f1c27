/*
 * Turns one field description into the matching Field subclass, choosing between two input shapes
 * that are fixed at construction. With fromApi true, parse reads the API shape. It takes the type
 * from type, lets the id override it for two special ids, and fills the shared properties into a
 * plain Field. It then copies those into a new subclass instance and adds that type's own keys.
 * With fromApi false, it reads a stored shape whose type is under mType and hands the whole object
 * to getAs with the chosen subclass.
 */
package africa.roam.horizontal.deserializers;

import africa.roam.horizontal.objects.lookups.Field;
import africa.roam.horizontal.objects.lookups.FieldCheckbox;
import africa.roam.horizontal.objects.lookups.FieldDate;
import africa.roam.horizontal.objects.lookups.FieldFile;
import africa.roam.horizontal.objects.lookups.FieldMapLink;
import africa.roam.horizontal.objects.lookups.FieldNumber;
import africa.roam.horizontal.objects.lookups.FieldPhoneNumber;
import africa.roam.horizontal.objects.lookups.FieldSelect;
import africa.roam.horizontal.objects.lookups.FieldSelectTree;
import africa.roam.horizontal.objects.lookups.FieldText;
import africa.roam.horizontal.objects.lookups.FieldTextArea;
import africa.roam.horizontal.objects.lookups.FieldTime;

/**
 * Deserialize the Field object coming from the API
 *
 */

public class FieldDeserializer extends BaseDeserializer<Field> {
    /**
     * Fixed per instance: true selects parseApi and false selects parseStored, so one instance
     * reads only one of the two shapes.
     */
    private boolean fromApi;

    public FieldDeserializer(boolean fromApi) {
        this.fromApi = fromApi;
    }

    @Override
    public Field parse() {
        return fromApi ? parseApi() : parseStored();
    }

    private Field parseStored() {
        Field field;
        // The stored shape keeps the type under mType, not under the API's type key, so the two
        // readers are not interchangeable.
        Field.Type type = getFieldType("mType");
        switch (type) {
            case TEXT:
                field = getAs(FieldText.class);
                break;

            case NUMBER:
                field = getAs(FieldNumber.class);
                break;

            case SELECT:
                field = getAs(FieldSelect.class);
                break;

            case TEXTAREA:
                field = getAs(FieldTextArea.class);
                break;

            case CHECKBOX:
                field = getAs(FieldCheckbox.class);
                break;

            case MOBILE_NUMBER:
                field = getAs(FieldPhoneNumber.class);
                break;

            case FILE:
                field = getAs(FieldFile.class);
                break;

            case MAP_LINK:
                field = getAs(FieldMapLink.class);
                break;

            case TIME:
                field = getAs(FieldTime.class);
                break;

            case DATE:
                field = getAs(FieldDate.class);
                break;

            case SELECT_TREE:
                field = getAs(FieldSelectTree.class);
                break;

            // NUMBER_FLOAT, NUMBER_INT and any type without its own case are read as the base
            // Field class here, while parseApi builds a FieldNumber for the two number types.
            case NUMBER_FLOAT:
            case NUMBER_INT:
            default:
                field = getAs(Field.class);
                break;
        }
        return field;
    }

    private Field parseApi() {
        Field field;
        Field.Type fieldType = getFieldType("type");
        String apiFieldId = getString("id");

        // The id takes precedence over the declared type. A field with id entity-contacts becomes
        // a phone number field and one with id map-link becomes a map link field, whatever type
        // says.
        if ("entity-contacts".equals(apiFieldId)) {
            fieldType = Field.Type.MOBILE_NUMBER;
        } else if ("map-link".equals(apiFieldId)) {
            fieldType = Field.Type.MAP_LINK;
        }

        // The shared properties are read once into this plain Field. Each subclass case below
        // starts by copying them with copy, and the default case returns this object as it is.
        Field fieldPartial = new Field();
        fieldPartial.setDisplay(getBoolean("display"));
        fieldPartial.setName(getString("name"));
        fieldPartial.setRequired(getBoolean("required"));
        fieldPartial.setId(apiFieldId);
        fieldPartial.setOldId(getLong("old_id"));
        fieldPartial.setLabel(getString("label"));
        fieldPartial.setRenderHints(getHashmap("renderHints"));

        switch (fieldType) {
            case TEXT:
                FieldText fieldText = new FieldText();
                fieldText.copy(fieldPartial);
                field = fieldText;
                break;

            case NUMBER_FLOAT:
            case NUMBER_INT:
            // All three number types share one FieldNumber builder for min, max, step, direction,
            // unit and formats, and only the decimal flag differs.
            case NUMBER: {
                FieldNumber fieldNumber = new FieldNumber();
                fieldNumber.copy(fieldPartial);
                fieldNumber.setMin(getLong("min"));
                fieldNumber.setMax(getLong("max"));
                fieldNumber.setStep(getInt("step"));
                fieldNumber.setDirection(getDirection("dir"));
                fieldNumber.setUnit(getUnit("unit", "unit_position"));
                fieldNumber.setFormats(getFormats("format"));

                // For NUMBER, is_decimal decides. NUMBER_FLOAT forces true and NUMBER_INT forces
                // false without reading is_decimal, so type NUMBER_INT with is_decimal true still
                // gives a non-decimal field.
                if (Field.Type.NUMBER == fieldType) {
                    fieldNumber.setDecimal(getBoolean("is_decimal"));
                } else if (Field.Type.NUMBER_FLOAT == fieldType) {
                    fieldNumber.setDecimal(true);
                } else if (Field.Type.NUMBER_INT == fieldType) {
                    fieldNumber.setDecimal(false);
                }

                field = fieldNumber;
                break;
            }

            case SELECT: {
                FieldSelect fieldSelect = new FieldSelect();
                fieldSelect.copy(fieldPartial);
                fieldSelect.setDefaultOption(getString("default_option"));
                fieldSelect.setOptions(getSelectOptions("options", "slugs"));
                fieldSelect.setMultiple(getBoolean("multiple"));
                fieldSelect.setOtherFieldKey(getString("other"));
                fieldSelect.setChildrenFieldKey(getString("children"));
                fieldSelect.setOtherFieldValue(getString("otherValue"));
                fieldSelect.setChildNodeKey(getString("child_node"));
                fieldSelect.setGroup(getString("group"));
                field = fieldSelect;
                break;
            }

            case TEXTAREA: {
                FieldTextArea fieldTextArea = new FieldTextArea();
                fieldTextArea.copy(fieldPartial);
                fieldTextArea.setMax(getInt("max"));
                field = fieldTextArea;
                break;
            }

            case CHECKBOX: {
                FieldCheckbox fieldCheckbox = new FieldCheckbox();
                fieldCheckbox.copy(fieldPartial);
                field = fieldCheckbox;
                break;
            }

            case MOBILE_NUMBER: {
                FieldPhoneNumber fieldPhoneNumber = new FieldPhoneNumber();
                fieldPhoneNumber.copy(fieldPartial);
                // The phone field reads max and min as ints, while the number field above reads
                // them as longs.
                fieldPhoneNumber.setMax(getInt("max"));
                fieldPhoneNumber.setMin(getInt("min"));
                field = fieldPhoneNumber;
                break;
            }

            case FILE: {
                FieldFile fieldFile = new FieldFile();
                fieldFile.copy(fieldPartial);
                fieldFile.setAllowedExtensions(getStringList("ext"));
                field = fieldFile;
                break;
            }

            case MAP_LINK:
                FieldMapLink fieldMapLink = new FieldMapLink();
                fieldMapLink.copy(fieldPartial);
                field = fieldMapLink;
                break;

            case TIME:
                FieldTime fieldTime = new FieldTime();
                fieldTime.copy(fieldPartial);
                fieldTime.setDefault(getString("default"));
                field = fieldTime;
                break;

            case DATE:
                FieldDate fieldDate = new FieldDate();
                fieldDate.copy(fieldPartial);
                field = fieldDate;
                break;

            case SELECT_TREE:
                FieldSelectTree fieldSelectTree = new FieldSelectTree();
                fieldSelectTree.copy(fieldPartial);
                fieldSelectTree.setDefaultOption(getString("default_option"));
                fieldSelectTree.setOptions(getFieldSelectTreeOptionList("options"));
                field = fieldSelectTree;
                break;

            // Any type without a case here keeps the plain partial Field, with only the shared
            // properties set.
            default:
                field = fieldPartial;
        }

        return field;
    }

}
