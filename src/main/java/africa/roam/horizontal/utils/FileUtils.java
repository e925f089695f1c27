package africa.roam.horizontal.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.MimeTypeMap;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.oneafricamedia.library.core.manager.BaseManager;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.lang.reflect.Type;

/**
 * Files kept by the app: JSON objects stored in the data folder (the one BaseManager uses, so
 * FileRepository deletes what is written here), and the name, type and size of picked files.
 */
public class FileUtils {

    private FileUtils() { }

    private static File getDataFile(Context context, String fileName) {
        return new File(new BaseManager(context).getDataDir(), fileName);
    }

    /**
     * Null when the file is missing or unreadable. The class only fixes the return type; the
     * type says what to build.
     */
    public static <T> T readJsonObjectFromFile(Context context, String fileName, Type type, Class<T> objectClass) {
        File file = getDataFile(context, fileName);
        if (!file.exists()) {
            return null;
        }
        try (Reader reader = new FileReader(file)) {
            return objectClass.cast(new Gson().fromJson(reader, type));
        } catch (IOException | JsonParseException e) {
            Log.e("FileUtils", e.getMessage(), e);
            return null;
        }
    }

    /**
     * Written whole to a file of its own and then renamed over the old one, so a reader on another
     * thread gets the old content or the new, never a part.
     */
    public static void writeJsonObjectFile(Context context, String fileName, Object object, Type type) {
        File file = getDataFile(context, fileName);
        file.getParentFile().mkdirs();
        try {
            File temp = File.createTempFile(fileName, null, file.getParentFile());
            try (Writer writer = new FileWriter(temp)) {
                new Gson().toJson(object, type, writer);
            }
            if (!temp.renameTo(file)) {
                temp.delete();
            }
        } catch (IOException e) {
            Log.e("FileUtils", e.getMessage(), e);
        }
    }

    public static FileInfo getFileInfo(Context context, Uri uri) {
        return getFileInfo(context, new FileInfo(uri));
    }

    /**
     * Fills in the name, extension, MIME type and size of the file the info's Uri points to.
     */
    public static FileInfo getFileInfo(Context context, FileInfo fileInfo) {
        Uri uri = fileInfo.uri;
        if ("content".equals(uri.getScheme())) {
            try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    int nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                    int sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE);
                    fileInfo.name = nameIndex >= 0 ? cursor.getString(nameIndex) : null;
                    fileInfo.size = sizeIndex >= 0 ? cursor.getLong(sizeIndex) : 0;
                }
            }
            fileInfo.mimeType = context.getContentResolver().getType(uri);
        } else if (uri.getPath() != null) {
            File file = new File(uri.getPath());
            fileInfo.name = file.getName();
            fileInfo.size = file.length();
        }

        if (TextUtils.isEmpty(fileInfo.name)) {
            fileInfo.name = uri.getLastPathSegment();
        }
        int dot = fileInfo.name != null ? fileInfo.name.lastIndexOf('.') : -1;
        fileInfo.extension = dot >= 0 ? fileInfo.name.substring(dot + 1).toLowerCase() : "";
        if (TextUtils.isEmpty(fileInfo.mimeType)) {
            fileInfo.mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileInfo.extension);
        }
        if (TextUtils.isEmpty(fileInfo.mimeType)) {
            fileInfo.mimeType = "application/octet-stream";
        }
        return fileInfo;
    }

    /**
     * Valid when the extension is one of the allowed ones.
     */
    public static boolean fileValid(FileInfo fileInfo, String[] allowedExtensions, FilePurpose purpose) {
        for (String extension : allowedExtensions) {
            if (extension.equalsIgnoreCase(fileInfo.extension)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Copies the file into the data folder in the background; the listener gets the local copy and
     * the file's display name.
     */
    public static void saveFile(Context context, Uri uri, FileSaveTask.Listener listener) {
        FileInfo fileInfo = getFileInfo(context, uri);
        File destination = getDataFile(context, new File(fileInfo.name).getName());
        new FileCopyAsync(uri, destination, new FileSaveTask(fileInfo.name, listener)).execute(context);
    }

    public static class FileInfo {
        private Uri uri;
        private String name;
        private String extension;
        private String mimeType;
        private long size;

        public FileInfo(Uri uri) {
            this.uri = uri;
        }

        public String getMimeType() {
            return mimeType;
        }
    }

    public enum FilePurpose {
        RESUME
    }
}
