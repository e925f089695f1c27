// Stand-in for com.kbeanie.multipicker.api.callbacks.FilePickerCallback (kbeanie multipicker, served only on the old support library).
package com.kbeanie.multipicker.api.callbacks;

import com.kbeanie.multipicker.api.entity.ChosenFile;

import java.util.List;

public interface FilePickerCallback {

    void onFilesChosen(List<ChosenFile> files);

    void onError(String message);
}
