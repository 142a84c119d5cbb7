/*
 * A language used for display, with an id, a name and a help path, built from "language..."
 * entries in AppSettings. It can be written to and read from a Parcel.
 */
package de.syritia.blaetterkatalog.android.codebase.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import de.syritia.blaetterkatalog.android.codebase.app.localization.model.DisplayLanguageSpec;
import de.syritia.blaetterkatalog.android.codebase.app.localization.model.Language;
import de.syritia.blaetterkatalog.android.codebase.app.settings.AppSettings;

import java.util.Arrays;
import java.util.Locale;
import java.util.regex.Pattern;

public class DisplayLanguage extends Language implements DisplayLanguageSpec {
    /**
     * Two or three lowercase ASCII letters, the form of ISO 639 language codes.
     */
    private static final Pattern IDENTIFIER_PATTERN = Pattern.compile("^[a-z]{2,3}$");

    private String helpPath;

    private DisplayLanguage(final String id, final String name) {
        super(id, name);
    }

    /**
     * Only the id is set; the name and help path stay null.
     */
    public static DisplayLanguage createEmptyWithId(final String id) {
        return new DisplayLanguage(id, null);
    }

	/**
	 * Returns null when settings or identifier is null, or when no name key is found.
	 */
	public static DisplayLanguage createFromSettings(final AppSettings settings, final String identifier) {
		DisplayLanguage result = null;

		if (null != settings && null != identifier) {
			String id = identifier;
			if (id.contains("_")) {
				// For example, "en_US" becomes "en".
				id = id.split("_")[0]; // remove ISO-country information from id
									   // (prevent "en_US" as identifier)
			}

			String prefix = null;
			// Tries "language.gui.<id>.name" first, then "language.<identifier>.name" with the
			// full identifier. For "en_US", that is "language.gui.en.name" and then
			// "language.en_US.name".
			if (null != settings.getSetting("language.gui." + id + ".name")) {
				prefix = "language.gui." + id + "."; //found gui resources
			} else if (null != settings.getSetting("language." + identifier + ".name")) {
				prefix = "language." + identifier + "."; //found resources using the full identifier
			}

			if (null != prefix) {
				// The name and helpPath both come from the prefix that matched, but the stored id
				// is always the shortened one.
				result = new DisplayLanguage(id, settings.getSetting(prefix + "name"));
				result.helpPath = settings.getSetting(prefix + "helpPath");
			}
		}

		return result;
	}

    @Override
    public boolean isValid() {
        // For example, "en" passes; "EN" fails the pattern, and a three-letter code passes only if
        // Locale lists it.
        return null != id
				&& IDENTIFIER_PATTERN.matcher(id).matches()
				&& Arrays.asList(Locale.getISOLanguages()).contains(id);
    }

    @Override
    public String getHelpPath() {
        return helpPath;
    }

    //parcelable

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in the Parcel constructor: superclass
        // fields first, then helpPath.
        super.writeToParcel(dest, flags);
        dest.writeString(this.helpPath);
    }

    protected DisplayLanguage(Parcel in) {
        super(in);
        this.helpPath = in.readString();
    }

    public static final Parcelable.Creator<DisplayLanguage> CREATOR = new Parcelable.Creator<DisplayLanguage>() {
        public DisplayLanguage createFromParcel(Parcel source) {return new DisplayLanguage(source);}
        public DisplayLanguage[] newArray(int size) {return new DisplayLanguage[size];}
    };
}
