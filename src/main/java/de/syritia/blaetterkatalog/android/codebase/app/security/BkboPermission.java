/*
 * Holds the permission groups that Gson reads from the "groups" JSON field, and makes them
 * Parcelable so they can pass between Android components. writeToParcel writes one list, and
 * CREATOR reads that same list back, so the two must stay in step.
 */
package de.syritia.blaetterkatalog.android.codebase.app.security;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class BkboPermission implements Parcelable {

    @SerializedName("groups")
    @Expose
    private List<BkboPermissionGroup> groups = null;

    public List<BkboPermissionGroup> getGroups() {
        return groups;
    }

    public void setGroups(List<BkboPermissionGroup> groups) {
        this.groups = groups;
    }

    // Parcelable methods

    public static final Parcelable.Creator<BkboPermission> CREATOR = new Parcelable.Creator<BkboPermission>() {
        @SuppressWarnings({"unchecked"})
        public BkboPermission createFromParcel(Parcel in) {
            BkboPermission instance = new BkboPermission();
            // readList appends into an existing list, so one is created first; an instance built
            // from a parcel therefore never has a null groups field.
            instance.groups = new ArrayList<>();
            in.readList(instance.groups, (BkboPermissionGroup.class.getClassLoader()));
            return instance;
        }

        public BkboPermission[] newArray(int size) {
            return (new BkboPermission[size]);
        }

    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This is the only value written, and createFromParcel reads exactly this one list, so any
        // new field must be added at the same position on both sides.
        dest.writeList(groups);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
