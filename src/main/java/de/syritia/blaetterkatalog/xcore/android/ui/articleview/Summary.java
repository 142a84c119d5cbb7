package de.syritia.blaetterkatalog.xcore.android.ui.articleview;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of a catalogue's article summary (summary.json): its issues with their articles.
 */
public class Summary {

    @SerializedName("issues")
    @Expose
    private List<Issue> issues = null;

    public List<Issue> getIssues() {
        return issues;
    }
}
