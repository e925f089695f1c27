/*
 * File field that keeps the extensions from the API "ext" list and stores a file id in the
 * inherited extras map, so clone carries the id into the clone's own map.
 */
package africa.roam.horizontal.objects.lookups;

import africa.roam.horizontal.ui.helpers.FieldFileViewHelper;
import africa.roam.horizontal.ui.helpers.FieldView;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;

public class FieldFile extends Field {

  /**
   * Extras keys; only EXTRA_FILE_ID is read or written in this class.
   */
  public static final String EXTRA_FILE_ID = "file_id";
  public static final String EXTRA_IS_DELETED = "is_deleted";

  private ArrayList<String> mAllowedExtensions;

  public ArrayList<String> getAllowedExtensions() {
    return mAllowedExtensions;
  }

  /**
   * Returns null when no id was set; the stored value must be a Long, or the cast inserted for
   * this return fails.
   */
  public Long getFileId() {
    return getExtra(EXTRA_FILE_ID);
  }

  @NonNull
  @Override
  public Type getType() {
    return Type.FILE;
  }

  @NonNull
  @Override
  public FieldView getViewHelper(@Nullable ViewGroup root, @Nullable boolean refresh) {
    return new FieldFileViewHelper(this, root, refresh);
  }

  public void setAllowedExtensions(ArrayList<String> allowedExtensions) {
    mAllowedExtensions = allowedExtensions;
  }

  public void setFileId(Long id) {
    addExtra(EXTRA_FILE_ID, id);
  }

  @NonNull
  @Override
  public String toString() {
    return "FieldFile{" +
        "mAllowedExtensions=" + mAllowedExtensions +
        "} " + super.toString();
  }
}
