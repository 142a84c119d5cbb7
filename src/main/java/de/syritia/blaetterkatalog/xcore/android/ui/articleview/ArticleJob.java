/*
 * Carries one article job between Gson and a Parcel: Gson fills the three private fields from the
 * JSON keys named in their @SerializedName annotations, and the Parcelable side writes and reads
 * the same three strings so a job can travel in a Bundle. There are no setters, so a job's values
 * are fixed once Gson or CREATOR has built it.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.articleview;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one job of an article: its jobType says which view shows the content
 * ("headline", "text", "picture", ...); a picture job names its image under "file".
 */
public class ArticleJob implements Parcelable {

    @SerializedName("jobType")
    @Expose
    private String jobType;

    @SerializedName("content")
    @Expose
    private String content;

    @SerializedName("file")
    @Expose
    private String referencedFile;

    public String getJobType() {
        return jobType;
    }

    public String getContent() {
        return content;
    }

    public String getReferencedFile() {
        return referencedFile;
    }

    /**
     * Reads in the order writeToParcel writes (jobType, content, file); changing one order without
     * the other swaps the fields. A null string comes back as null.
     */
    protected ArticleJob(Parcel in) {
        jobType = in.readString();
        content = in.readString();
        referencedFile = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(jobType);
        dest.writeString(content);
        dest.writeString(referencedFile);
    }

    @Override
    public int describeContents() {
        // No field holds a file descriptor, so no content flags are reported.
        return 0;
    }

    public static final Parcelable.Creator<ArticleJob> CREATOR = new Parcelable.Creator<ArticleJob>() {
        @Override
        public ArticleJob createFromParcel(Parcel in) {
            return new ArticleJob(in);
        }

        @Override
        public ArticleJob[] newArray(int size) {
            return new ArticleJob[size];
        }
    };
}
