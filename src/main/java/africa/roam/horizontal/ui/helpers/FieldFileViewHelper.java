/*
 * Lets the user attach a document to a form field. A tap opens the FilePicker built in
 * setActivity, and its result comes back through onActivityResult, which submits it so
 * onFilesChosen receives the chosen files. Each file is copied into the app data directory by
 * FileCopyAsync, whose callbacks drive a progress dialog and end in setSelectedFile, which accepts
 * the copy only if its extension is allowed. getValues reports the selected file together with the
 * delete flag and the existing file id. setActivity must run before a tap, and populate before
 * clear or any selection.
 */
package africa.roam.horizontal.ui.helpers;

import africa.roam.horizontal.R;
import africa.roam.horizontal.objects.lookups.Field;
import africa.roam.horizontal.objects.lookups.FieldFile;
import africa.roam.horizontal.utils.DialogUtil;
import africa.roam.horizontal.utils.FileCopyAsync;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.textfield.TextInputLayout;
import com.kbeanie.multipicker.api.FilePicker;
import com.kbeanie.multipicker.api.callbacks.FilePickerCallback;
import com.kbeanie.multipicker.api.entity.ChosenFile;
import com.oneafricamedia.library.core.util.FileUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class FieldFileViewHelper extends FieldView<FieldFile>
    implements View.OnClickListener, FilePickerCallback, FileCopyAsync.Listener {
  /**
   * Created up front so copyStarted can show it; copyFinished and copyFailed hide it again.
   */
  private DialogUtil.Progress progress = new DialogUtil.Progress();

  private Uri selectedFile;
  private TextInputLayout documentInput;
  private FilePicker filePicker;
  private ImageView deleteButton;
  /**
   * Only a confirmed delete sets this, and no method here sets it back to false.
   */
  private boolean fileDeleted = false; //Whether the user removed the existing file

  public FieldFileViewHelper(FieldFile field, ViewGroup parent, boolean ignoreRequired) {
    super(field, parent, ignoreRequired);
  }

  @Override
  public void clear() {
    // Called both by the delete dialog and directly; it leaves fileDeleted unchanged.
    selectedFile = null;
    documentInput.getEditText().setText(null);
    deleteButton.setVisibility(View.GONE);
  }

  @Override
  protected void clearErrors() {
    clearError(documentInput);
  }

  @Override
  public void copyFailed() {
    if (progress != null) {
      progress.hide();
    }

    DialogUtil.error(getActivity(), R.string.error_generic).show();
  }

  @Override
  public void copyFinished(Uri localUri) {
    setSelectedFile(localUri);

    if (progress != null) {
      progress.hide();
    }
  }

  @Override
  public void copyStarted() {
    progress.show(getActivity(), R.string.dialog_progress_loading);
  }

  public Uri getSelectedFile() {
    if (selectedFile != null) {
      return selectedFile;
    }

    return null;
  }

  @Override
  public ArrayList<Field.Value> getValues() {
    ArrayList<Field.Value> values = new ArrayList<>();
    Field.Value value = getDefaultValue(selectedFile);
    // Both extras are added even when no file is selected, so the value always carries the
    // existing file id and the delete flag.
    value.addExtra("is_deleted", fileDeleted);
    value.addExtra("file_id", getField().getFileId());

    values.add(value);

    return values;
  }

  @Override
  public boolean hasInput() {
    // Only a file picked and accepted here counts; the default path shown in the text box does
    // not, so a required field with only a default fails isValid.
    return selectedFile != null;
  }

  @Override
  public boolean isValid() {
    if (isRequired() && !isIgnoreRequired()) {
      return hasInput();
    }

    return true;
  }

  @Override
  public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
    // 7555 is the file picker's request code
    if (requestCode == 7555 && resultCode == Activity.RESULT_OK) {
      // submit hands the result back to the picker, which reports through the callback set in
      // setActivity.
      filePicker.submit(data);

      return true;
    }

    return false;
  }

  @Override
  public void onClick(View v) {
    // Clear the focus from the views
    removeFocus();
    // filePicker is created in setActivity, so that must have run before the field is tapped.
    filePicker.pickFile();
  }

  @Override
  public void onError(String message) {
    DialogUtil.error(getActivity(), R.string.error_generic).show();
  }

  @Override
  public void onFilesChosen(List<ChosenFile> list) {
    // Each chosen file starts its own copy; an entry whose destination can't be resolved gets an
    // error dialog and is skipped while the rest continue.
    for (ChosenFile entry : list) {
      File destinationFile =
          resolveDestination(FileUtils.getDataDir(getContext()), entry.getDisplayName());
      if (destinationFile == null) {
        DialogUtil.error(getActivity(), R.string.error_generic).show();
        continue;
      }
      FileCopyAsync copyTask =
          new FileCopyAsync(Uri.parse(entry.getQueryUri()), destinationFile, this);
      copyTask.execute(getActivity());
    }
  }

  private File resolveDestination(File baseDir, String displayName) {
    // Only the last name component of the display name is kept, so "a/../b.pdf" becomes "b.pdf";
    // the canonical-path check then requires the file to lie inside baseDir, returning null
    // otherwise or when resolving a path throws.
    File file = new File(baseDir, new File(displayName).getName());
    try {
      String basePath = baseDir.getCanonicalPath() + File.separator;
      if (file.getCanonicalPath().startsWith(basePath)) {
        return file;
      }
    } catch (IOException e) {
      return null;
    }
    return null;
  }

  @Override
  public boolean requiresActivity() {
    return true;
  }

  @Override
  public boolean requiresFragmentManager() {
    return false;
  }

  @Override
  public void populate() {
    LinearLayout wrapper = findViewById(R.id.layout_wrapper);
    documentInput = findViewById(R.id.input_document);

    wrapper.setOnClickListener(this);
    documentInput.getEditText().setText(getField().getDefaultValueAsString());
    documentInput.setHint(getLabel());

    //Set the delete button as needed
    deleteButton = findViewById(R.id.image_delete);
    deleteButton.setOnClickListener(new DeleteConfirmListener());

    //If the path to the file is empty, hide the delete button
    if (TextUtils.isEmpty(getField().getDefaultValueAsString())) {
      deleteButton.setVisibility(View.GONE);
    }
  }

  @Override
  public void setActivity(AppCompatActivity activity) {
    super.setActivity(activity);

    filePicker = new FilePicker(activity);
    filePicker.setFilePickerCallback(this);
  }

  @Override
  public void setError(String error) {
    showError(documentInput, error);
  }

  /**
   * Sets the selected file
   *
   * @param fileUri The URI of the file
   */
  public void setSelectedFile(Uri fileUri) {
    if (fileUri != null) {
      String fileName = fileUri.getLastPathSegment();
      // The extension is the text after the last dot and is compared case-sensitively; with no
      // dot, lastIndex is -1 and the whole name is compared, e.g. "report" against "pdf".
      int lastIndex = fileName.lastIndexOf(".");
      String fileExtension = fileName.substring(lastIndex + 1);

      //Check if this is a valid file type
      ArrayList<String> allowedExtensions = getField().getAllowedExtensions();
      boolean isAllowed = false;

      for (String extension : allowedExtensions) {
        if (extension.equals(fileExtension)) {
          isAllowed = true;
        }
      }

      // On rejection the previous selection stays, and the error is the resource text followed by
      // every allowed extension joined by ", ", e.g. "pdf, doc".
      if (isAllowed) {
        deleteButton.setVisibility(View.VISIBLE);
        selectedFile = fileUri;
        documentInput.getEditText().setText(fileName);
      } else {
        String errorMessage = getContext().getString(R.string.error_invalid_file_format);

        for (int i = 0; i < allowedExtensions.size(); i++) {
          if (i > 0) {
            errorMessage += ", ";
          }

          errorMessage += allowedExtensions.get(i);
        }

        setError(errorMessage);
      }
    }
  }

  @Override
  public int getViewResId() {
    return R.layout.field_document;
  }

  private class DeleteConfirmListener
      implements View.OnClickListener, DialogInterface.OnClickListener {
    @Override
    public void onClick(View view) {
      DialogUtil.confirm(
              getActivity(), R.string.dialog_message_confirm_document_delete, DeleteConfirmListener.this)
          .show();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
      // Only the positive button acts; any other button leaves the file and the delete flag
      // unchanged.
      switch (which) {
        case DialogInterface.BUTTON_POSITIVE:
          fileDeleted = true;
          clear();
          break;
      }
    }
  }
}
