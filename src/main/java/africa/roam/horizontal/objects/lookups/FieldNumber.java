/*
 * Numeric field that holds the bounds, step, sort direction, unit and display formats read by
 * Field.fromApi, and converts its stored default to a Double. The decimal flag, not the type,
 * tells int and float apart, since getType always gives NUMBER. The nested enums map API strings
 * to constants with fixed fallbacks.
 */
package africa.roam.horizontal.objects.lookups;

import africa.roam.horizontal.objects.NumberUnit;
import africa.roam.horizontal.ui.helpers.FieldNumberViewHelper;
import africa.roam.horizontal.ui.helpers.FieldView;

import android.util.Log;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;

public class FieldNumber extends Field {

  private static final String TAG = "FieldNumber";

  private Direction mDirection;
  private ArrayList<Format> mFormats;
  /**
   * Set by fromApi from is_decimal, or forced by the int and float types.
   */
  private boolean mIsDecimal;
  private long mMax;
  private long mMin;
  private int mStep;
  private NumberUnit mUnit;

  public Direction getDirection() {
    return mDirection;
  }

  public ArrayList<Format> getFormats() {
    return mFormats;
  }

  public long getMax() {
    return mMax;
  }

  public long getMin() {
    return mMin;
  }

  public int getStep() {
    return mStep;
  }

  @NonNull
  @Override
  public Type getType() {
    return Type.NUMBER;
  }

  public NumberUnit getUnit() {
    return mUnit;
  }

  @NonNull
  @Override
  public FieldView getViewHelper(@Nullable ViewGroup root, @Nullable boolean refresh) {
    return new FieldNumberViewHelper(this, root, refresh);
  }

  public boolean isDecimal() {
    return mIsDecimal;
  }

  public void setDecimal(boolean decimal) {
    mIsDecimal = decimal;
  }

  public void setDirection(Direction direction) {
    mDirection = direction;
  }

  public void setFormats(ArrayList<Format> formats) {
    mFormats = formats;
  }

  public void setMax(long max) {
    mMax = max;
  }

  public void setMin(long min) {
    mMin = min;
  }

  public void setStep(int step) {
    mStep = step;
  }

  public void setUnit(NumberUnit unit) {
    mUnit = unit;
  }

  @Override
  public String toString() {
    return "FieldNumber{" +
        "mDirection=" + mDirection +
        ", mMin=" + mMin +
        ", mMax=" + mMax +
        ", mStep=" + mStep +
        ", mUnit=" + mUnit +
        ", mFormats=" + mFormats +
        "} " + super.toString();
  }

  /**
   * Never returns null. An Integer default widens, for example 3 to 3.0; a String is parsed, so
   * "12.5" gives 12.5; any other object is cast to Double. A missing default, an unparsable string
   * such as "abc", or another type such as Long is logged and gives 0.0.
   */
  @Nullable
  @Override
  public Double getDefaultValue() {
    try {
      if (super.getDefaultValue().getClass() == Integer.class) {
        return ((Integer) super.getDefaultValue()).doubleValue();
      } else if (super.getDefaultValue().getClass() == String.class) {
        return Double.parseDouble((String) super.getDefaultValue());
      } else {
        return (Double) super.getDefaultValue();
      }
    } catch (NumberFormatException e) {
      Log.e(TAG, e.getMessage(), e);
      return 0.0;
    } catch (ClassCastException e) {
      Log.e(TAG, e.getMessage(), e);
      return 0.0;
    } catch (NullPointerException e) {
      Log.e(TAG, e.getMessage(), e);
      return 0.0;
    }
  }

  public enum Direction {
    ASCENDING("asc"),
    DESCENDING("desc");

    private String mServerString;

    Direction(String serverString) {
      mServerString = serverString;
    }

    /**
     * Matching ignores case; null or unknown strings give ASCENDING.
     */
    public static Direction fromApi(String serverString) {
      for (Direction direction : values()) {
        if (direction.getServerString().equalsIgnoreCase(serverString)) {
          return direction;
        }
      }

      return ASCENDING;
    }

    @Deprecated
    public static Direction fromServer(String serverString) {
      return fromApi(serverString);
    }

    public String getServerString() {
      return mServerString;
    }
  }

  public enum Format {
    UNKNOWN(""),
    NUMBER_FORMAT("number_format");

    private String mServerString;

    Format(String serverString) {
      mServerString = serverString;
    }

    /**
     * Unknown or null strings give UNKNOWN, as does an empty string, which matches UNKNOWN's own
     * server string.
     */
    public static Format fromApi(String serverString) {
      for (Format format : values()) {
        if (format.getServerString().equalsIgnoreCase(serverString)) {
          return format;
        }
      }

      return UNKNOWN;
    }

    /**
     * Maps each entry in order, keeping duplicates and turning unknown entries into UNKNOWN; a
     * null or empty list gives an empty list, never null.
     */
    public static ArrayList<Format> fromApi(ArrayList<String> formats) {
      ArrayList<Format> result = new ArrayList<>();

      if (formats == null || formats.isEmpty()) {
        return result;
      }

      for (String format : formats) {
        result.add(fromApi(format));
      }

      return result;
    }

    @Deprecated
    public static Format fromServer(String serverString) {
      return fromApi(serverString);
    }


    public String getServerString() {
      return mServerString;
    }
  }
}
