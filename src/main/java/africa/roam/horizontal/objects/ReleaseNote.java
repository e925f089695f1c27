/*
 * Holds one app version's release note as read from the API, plus an expanded flag for its row.
 * fromApi turns each element of a JSON array into a note with its version and text. Callers then
 * flip the expanded flag, which nothing in the JSON sets.
 */
package africa.roam.horizontal.objects;

import africa.roam.networking.JsonHelper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * What changed in one app version. Whether its row is expanded is kept here, so a recycled row
 * restores it.
 */
public class ReleaseNote {
    private String mVersion;
    private String mNote;
    /**
     * Not part of the JSON, so every note from fromApi starts collapsed (false).
     */
    private boolean mExpanded;

    /**
     * One note per array element; only the version and note keys are read.
     */
    public static ArrayList<ReleaseNote> fromApi(JSONArray jsonArray) {
        return JsonHelper.loop(jsonArray, new JsonHelper.LoopListener<ReleaseNote>() {
            @Override
            public ReleaseNote getItem(JSONObject jsonObject) {
                JsonHelper json = new JsonHelper(jsonObject);

                ReleaseNote releaseNote = new ReleaseNote();
                releaseNote.mVersion = json.getString("version");
                releaseNote.mNote = json.getString("note");

                return releaseNote;
            }
        });
    }

    public String getVersion() {
        return mVersion;
    }

    public String getNote() {
        return mNote;
    }

    public boolean isExpanded() {
        return mExpanded;
    }

    public void setExpanded(boolean expanded) {
        mExpanded = expanded;
    }
}
