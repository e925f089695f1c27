/*
 * Models one form field described by the API and builds it from JSON. The static fromApi reads the
 * shared attributes into a temporary Field, chooses a Type from the "type" string or from two
 * special ids, then creates the matching subclass, copies the shared attributes into it and adds
 * type-specific settings. Defaults and similar data sit in a lazily created extras map that
 * subclasses read back and convert. Subclasses supply their Type and a view helper; the base gives
 * UNKNOWN and no helper.
 */
package africa.roam.horizontal.objects.lookups;

import africa.roam.horizontal.enums.ListingType;
import africa.roam.horizontal.objects.NumberUnit;
import africa.roam.horizontal.ui.helpers.FieldView;
import africa.roam.networking.JsonHelper;

import android.util.Log;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class Field implements Cloneable{

  public static final String EXTRA_DEFAULT_VALUE = "default_value";

  private static final String TAG = "Field";
  private boolean mDisplay;
  private boolean mEditable;
  /**
   * Created on the first addExtra, so it is null until something is stored; getExtra and clone
   * allow for that.
   */
  private HashMap<String, Object> mExtras;
  private String mId;
  private String mKey;
  private String mLabel;
  private String mName;
  private long mOldId;
  private boolean mQuickPost;
  /**
   * Parsed from the "renderHints" object; copy and clone share the same map instance with the
   * source.
   */
  private HashMap<String, Object> mRenderHints;
  private boolean mRequired;
  /**
   * The initializer calls the overridable getType, and Java dispatches to the subclass override
   * even during construction, so a FieldDate starts out as DATE.
   */
  private Type mType = getType();

  /**
   * Applies the single-object fromApi to each element of the array through JsonHelper.loop.
   */
  public static ArrayList<Field> fromApi(JSONArray array) {
    return JsonHelper.loop(array, new JsonHelper.LoopListener() {
      @Override
      public Object getItem(JSONObject object) {
        return Field.fromApi(object);
      }
    });
  }

  public void addExtra(String key, Object value) {
    if (mExtras == null) {
      mExtras = new HashMap<>();
    }
    mExtras.put(key, value);
  }

  /**
   * Extras, including any default, are not carried over, and render hints are shared by reference
   * rather than duplicated.
   */
  public void copy(Field field) {
    setOldId(field.getOldId());
    setId(field.getId());
    setRequired(field.isRequired());
    setDisplay(field.isDisplay());
    setName(field.getName());
    // getLabelOptions returns the same mLabel as getLabel.
    setLabel(field.getLabelOptions());
    setKey(field.getKey());
    setRenderHints(field.getRenderHints());
    setEditable(field.isEditable());
    setQuickPost(field.isQuickPost());
  }

  public Object getDefaultValue() {
    return getExtra(EXTRA_DEFAULT_VALUE);
  }

  /**
   * A missing default, or one stored as another type such as a Double, gives an empty string.
   */
  public String getDefaultValueAsString() {
    Object value = getDefaultValue();
    if (value != null && value instanceof String) {
      return (String) value;
    } else {
      return "";
    }
  }

  /**
   * The cast to T is unchecked, so a wrong stored type is not caught here; the ClassCastException
   * appears where the caller uses the result, as in FieldFile.getFileId. No extras or no key gives
   * null.
   */
  @SuppressWarnings("unchecked")
  @Nullable
  public <T> T getExtra(String key) {
    if (mExtras != null && mExtras.containsKey(key)) {
      return (T) mExtras.get(key);
    } else {
      return null;
    }
  }

  @Nullable
  public String getId() {
    return mId;
  }

  @Nullable
  public String getKey() {
    return mKey;
  }

  public String getLabel() {
    return mLabel;
  }

  @Nullable
  public String getLabelOptions() {
    return mLabel;
  }

  public String getName() {
    return mName;
  }

  public long getOldId() {
    return mOldId;
  }

  @Nullable
  public HashMap<String, Object> getRenderHints() {
    return mRenderHints;
  }

  /**
   * Each subclass overrides this with a constant; a plain Field, including one returned by fromApi
   * for an unhandled type, reports UNKNOWN.
   */
  @NonNull
  public Type getType() {
    return Type.UNKNOWN;
  }

  /**
   * listingType is ignored; the call goes to the two-argument overload that subclasses override.
   */
  @Nullable
  public FieldView getViewHelper(@Nullable ViewGroup root, @Nullable boolean refresh,
      @Nullable ListingType listingType) {
    return getViewHelper(root, refresh);
  }

  public boolean isDisplay() {
    return mDisplay;
  }

  public boolean isEditable() {
    return mEditable;
  }

  /**
   * True only for a Boolean true under "premiumOnly". No map, an empty map or no key gives false,
   * and a value of another type, such as the string "true", is logged and gives false too.
   */
  public boolean isPremium() {
    if (mRenderHints == null || mRenderHints.isEmpty() || !mRenderHints.containsKey(
        "premiumOnly")) {
      return false;
    }

    try {
      return (Boolean) mRenderHints.get("premiumOnly");
    } catch (ClassCastException e) {
      Log.e(TAG, e.getMessage(), e);
      return false;
    }
  }

  public boolean isQuickPost() {
    return mQuickPost;
  }

  public boolean isRequired() {
    return mRequired;
  }

  /**
   * Defaults are looked up by this field's name, not its id or key. If the name is absent from the
   * map, extras stay untouched. The value goes through setDefaultValue, so a select turns its
   * slugs into options.
   */
  public void setDefault(HashMap<String, Object> defaults) {
    if (defaults != null && defaults.containsKey(mName)) {
      setDefaultValue(defaults.get(mName));
    }
  }

  /**
   * Copies the strings into an Object map so that the overridable setDefault, including overrides
   * such as FieldMobileNumber's, handles them.
   */
  public final void setDefaultStrings(HashMap<String, String> defaults) {
    if (defaults == null) {
      return;
    }
    HashMap<String, Object> objects = new HashMap<>();
    for (Map.Entry<String, String> entry : defaults.entrySet()) {
      objects.put(entry.getKey(), entry.getValue());
    }
    setDefault(objects);
  }

  public void setDefaultValue(Object defaultValue) {
    addExtra(EXTRA_DEFAULT_VALUE, defaultValue);
  }

  public void setDisplay(boolean display) {
    mDisplay = display;
  }

  public void setEditable(boolean editable) {
    mEditable = editable;
  }

  public void setId(String id) {
    mId = id;
  }

  public void setKey(String key) {
    mKey = key;
  }

  public void setLabel(String label) {
    mLabel = label;
  }

  public void setName(String name) {
    mName = name;
  }

  public void setOldId(long oldId) {
    mOldId = oldId;
  }

  public void setQuickPost(boolean quickPost) {
    mQuickPost = quickPost;
  }

  public void setRenderHints(HashMap<String, Object> renderHints) {
    mRenderHints = renderHints;
  }

  public void setRequired(boolean required) {
    mRequired = required;
  }

  @NonNull
  @Override
  public String toString() {
    return "Field{" +
        "mDisplay=" + mDisplay +
        ", mRequired=" + mRequired +
        ", mId='" + mId + '\'' +
        ", mName='" + mName + '\'' +
        ", mOldId=" + mOldId +
        ", mLabel=" + mLabel +
        ", mType=" + mType +
        ", mKey='" + mKey + '\'' +
        ", mExtras=" + mExtras +
        '}';
  }

  /**
   * Shared attributes are read once into a plain Field and copied into the chosen subclass, which
   * then reads only its own keys. A missing editable flag defaults to true and a missing quickPost
   * flag defaults to false.
   */
  public static Field fromApi(JSONObject object) {
    Field field = new Field();
    JsonHelper helper = new JsonHelper(object);
    // Unknown and null type strings fall back to TEXT, so they become a FieldText; only an empty
    // string maps to UNKNOWN.
    Type type = Type.fromApi(helper.getString("type"));
    String id = helper.getString("id");

    // These ids override the declared type; for example, an entry with id "map-link" becomes a map
    // link field whatever its "type" says.
    if ("entity-contacts".equals(id)) {
      type = Type.MOBILE_NUMBER;
    } else if ("map-link".equals(id)) {
      type = Type.MAP_LINK;
    }

    field.setDisplay(helper.getBoolean("display"));
    field.setName(helper.getString("name"));
    field.setRequired(helper.getBoolean("required"));
    field.setId(id);
    field.setOldId(helper.getLong("old_id"));
    field.setLabel(helper.getString("label"));
    field.setRenderHints(helper.getHashMap("renderHints"));
    field.setEditable(helper.getBoolean("editable", true));
    field.setQuickPost(helper.getBoolean("quickPost", false));

    // UNKNOWN, PASSWORD, NUMBER_RANGE and YEAR_RANGE have no case here and return the plain Field,
    // whose view helper is null.
    switch (type) {
      case CHECKBOX:
        FieldCheckbox checkbox = new FieldCheckbox();
        checkbox.copy(field);
        return checkbox;
      case DATE:
        FieldDate date = new FieldDate();
        date.copy(field);
        return date;
      case FILE:
        FieldFile file = new FieldFile();
        file.copy(field);
        file.setAllowedExtensions(helper.getStringList("ext"));
        return file;
      case MAP_LINK:
        FieldMapLink mapField = new FieldMapLink();
        mapField.copy(field);
        return mapField;
      case MOBILE_NUMBER:
        FieldPhoneNumber phoneNumberField = new FieldPhoneNumber();
        phoneNumberField.copy(field);
        phoneNumberField.setMax(helper.getInt("max"));
        phoneNumberField.setMin(helper.getInt("min"));
        return phoneNumberField;
      // All three numeric types share one FieldNumber setup and differ only in how the decimal
      // flag is set below.
      case NUMBER:
      case NUMBER_FLOAT:
      case NUMBER_INT:
        FieldNumber numberField = new FieldNumber();
        numberField.copy(field);
        numberField.setMin(helper.getLong("min"));
        numberField.setMax(helper.getLong("max"));
        numberField.setStep(helper.getInt("step"));
        numberField.setDirection(FieldNumber.Direction.fromApi(helper.getString("dir")));
        numberField.setUnit(NumberUnit.fromApi(helper.getString("unit"), helper.getString("unit_position")));
        numberField.setFormats(FieldNumber.Format.fromApi(helper.getStringList("format")));
        // Only plain "number" reads is_decimal; "float" forces decimal and "int" forces whole
        // numbers, so type "int" with is_decimal true still gives a non-decimal field.
        if (type == Type.NUMBER) {
          numberField.setDecimal(helper.getBoolean("is_decimal"));
        } else if (type == Type.NUMBER_FLOAT) {
          numberField.setDecimal(true);
        } else if (type == Type.NUMBER_INT) {
          numberField.setDecimal(false);
        }
        return numberField;
      case SELECT:
        FieldSelect select = new FieldSelect();
        select.copy(field);
        select.setDefaultOption(helper.getString("default_option"));
        select.setOptions(
            FieldSelectOption.fromApi(
                helper.getHashMap("options"),
                helper.getHashMap("slugs")));
        select.setMultiple(helper.getBoolean("multiple"));
        select.setOtherFieldKey(helper.getString("other"));
        select.setChildrenFieldKey(helper.getString("children"));
        select.setOtherFieldValue(helper.getString("otherValue"));
        select.setChildNodeKey(helper.getString("child_node"));
        select.setGroup(helper.getString("group"));
        return select;
      case SELECT_TREE:
        FieldSelectTree selectTree = new FieldSelectTree();
        selectTree.copy(field);
        selectTree.setDefaultOption(helper.getString("default_option"));
        selectTree.setOptions(FieldSelectTreeOption.fromApi(helper.getArray("options")));
        return selectTree;
      case TEXTAREA:
        FieldTextArea textArea = new FieldTextArea();
        textArea.copy(field);
        textArea.setMax(helper.getInt("max"));
        return textArea;
      case TEXT:
        FieldText text = new FieldText();
        text.copy(field);
        return text;
      case TIME:
        FieldTime time = new FieldTime();
        time.copy(field);
        // Of the types handled here, only the time field reads a default straight from the JSON.
        time.setDefault(helper.getString("default"));
        return time;
      default:
        return field;
    }
  }

  /**
   * super.clone is shallow, so the extras map is duplicated to keep extras later added to the
   * clone, such as a default or a file id, out of the original; the stored values and the render
   * hints stay shared.
   */
  @NonNull
  @Override
  public Field clone() throws CloneNotSupportedException {
    Field field = (Field) super.clone();
    field.setType(getType());

    if (mExtras != null) {
      field.setExtras(new HashMap<String, Object>(mExtras));
    }

    return field;
  }

  @Nullable
  public FieldView getViewHelper(@Nullable ViewGroup root, @Nullable boolean refresh) {
    return null;
  }

  private void setExtras(HashMap<String, Object> extras) {
    mExtras = extras;
  }

  private void setType(Type type) {
    mType = type;
  }

  /**
   * Maps API type strings to field kinds; matching ignores case, so "Select" gives SELECT.
   */
  public enum Type {
    UNKNOWN(""),
    MOBILE_NUMBER("mobile_number"),
    PASSWORD("password"),
    TEXT("text"),
    TEXTAREA("textarea"),
    NUMBER("number"),
    NUMBER_INT("int"),
    NUMBER_FLOAT("float"),
    SELECT("select"),
    CHECKBOX("checkbox"),
    NUMBER_RANGE("numberRange"),
    YEAR_RANGE("yearRange"),
    FILE("file"),
    MAP_LINK("map_link"),
    TIME("time"),
    DATE("date"),
    SELECT_TREE("select_tree");

    private String mServerString;

    Type(String serverString) {
      mServerString = serverString;
    }

    /**
     * Returns the first constant whose string matches; no match gives TEXT, not UNKNOWN.
     */
    public static Type fromApi(String serverString) {
      for (Type type : values()) {
        if (type.getServerString().equalsIgnoreCase(serverString)) {
          return type;
        }
      }

      return TEXT;
    }

    @Deprecated
    public static Type fromServer(String serverString) {
      return fromApi(serverString);
    }

    public String getServerString() {
      return mServerString;
    }
  }

  /**
   * One field value with its key, type and extras; setExtras keeps the given map itself, so later
   * addExtra calls write into the caller's map.
   */
  public static class Value {
    public static final String IN_MULTI_SELECT_FIELD = "in_multi_select_field";
    private HashMap<String, Object> mExtras;
    private String mKey;
    private Type mType;
    private Object mValue;

    public void addExtra(String key, Object value) {
      if (mExtras == null) {
        mExtras = new HashMap<>();
      }
      mExtras.put(key,value);
    }

    /**
     * Requires addExtra or setExtras to have run first, since only they create the map; hasExtra
     * is the null-safe check.
     */
    public Object getExtra(String key) {
      return mExtras.get(key);
    }

    public HashMap<String, Object> getExtras() {
      return mExtras;
    }

    public String getKey() {
      return mKey;
    }

    public Type getType() {
      return mType;
    }

    public Object getValue() {
      return mValue;
    }

    public boolean hasExtra(String key) {
      if (mExtras == null) {
        return false;
      }
      return mExtras.containsKey(key);
    }

    public boolean hasValue() {
      return mValue != null;
    }

    public void setExtras(final HashMap<String, Object> extras) {
      mExtras = extras;
    }

    public void setKey(String key) {
      mKey = key;
    }

    public void setType(Type type) {
      mType = type;
    }

    public void setValue(Object value) {
      mValue = value;
    }

    @NonNull
    @Override
    public String toString() {
      return "Value{" +
          "mType=" + mType +
          ", mKey='" + mKey + '\'' +
          ", mValue=" + mValue +
          ", mExtras=" + mExtras +
          '}';
    }
  }
}
