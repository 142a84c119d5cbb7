/*
 * Describes one permission group that Gson reads from snake_case JSON keys: an id, a name, a
 * description, a list of permission type strings and a count of permitted issues. It is Parcelable
 * so it can travel inside BkboPermission's parcelled list. writeToParcel and createFromParcel walk
 * the five fields in the same fixed order. The parcel carries no field names, so reordering only
 * one side garbles every later field.
 */
package de.syritia.blaetterkatalog.android.codebase.app.security;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class BkboPermissionGroup implements Parcelable {

    @SerializedName("group_id")
    @Expose
    private String groupId;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("description")
    @Expose
    private String description;

    @SerializedName("permission_type")
    @Expose
    private List<String> permissionType = null;

    /**
     * Boxed so that an absent JSON key stays null instead of becoming zero; writeValue and
     * readValue carry that null through a parcel as well.
     */
    @SerializedName("nof_permitted_issues")
    @Expose
    private Integer nofPermittedIssues;

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public List<String> getPermissionType() {
        return permissionType;
    }

    public void setPermissionType(List<String> permissionType) {
        this.permissionType = permissionType;
    }

    public Integer getNofPermittedIssues() {
        return nofPermittedIssues;
    }

    public void setNofPermittedIssues(Integer nofPermittedIssues) {
        this.nofPermittedIssues = nofPermittedIssues;
    }

    // Parcelable methods

    public static final Parcelable.Creator<BkboPermissionGroup> CREATOR = new Parcelable.Creator<BkboPermissionGroup>() {
        @SuppressWarnings({"unchecked"})
        public BkboPermissionGroup createFromParcel(Parcel in) {
            BkboPermissionGroup instance = new BkboPermissionGroup();
            instance.groupId = (java.lang.String) in.readValue((java.lang.Integer.class.getClassLoader()));
            instance.name = (java.lang.String) in.readValue((java.lang.String.class.getClassLoader()));
            instance.description = (java.lang.String) in.readValue((java.lang.String.class.getClassLoader()));
            // readList appends to an existing list, so a group rebuilt from a parcel always has a
            // non-null, possibly empty, permission type list.
            instance.permissionType = new ArrayList<>();
            in.readList(instance.permissionType, (java.lang.String.class.getClassLoader()));
            instance.nofPermittedIssues = (java.lang.Integer) in.readValue((java.lang.Integer.class.getClassLoader()));
            return instance;
        }

        public BkboPermissionGroup[] newArray(int size) {
            return (new BkboPermissionGroup[size]);
        }

    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags each entry with its type, so null strings and a null count survive the
        // round trip and readValue hands them back as null.
        dest.writeValue(groupId);
        dest.writeValue(name);
        dest.writeValue(description);
        dest.writeList(permissionType);
        dest.writeValue(nofPermittedIssues);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
