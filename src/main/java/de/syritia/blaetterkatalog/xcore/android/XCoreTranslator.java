package de.syritia.blaetterkatalog.xcore.android;

import android.content.Context;

import de.syritia.blaetterkatalog.android.codebase.app.exception.InvalidArgumentException;
import de.syritia.blaetterkatalog.xcore.android.ui.XCoreDataBundle;

import java.lang.reflect.Field;

import javax.annotation.Nonnull;
import javax.inject.Inject;

import timber.log.Timber;

/**
 * Looks in the xCoreData translations first, then in the R.string resource with the same name. It
 * never returns null.
 */
public class XCoreTranslator {
    private Context context;
    private XCoreData xCoreData;

    /**
     * Translates keys using the xCoreData translations, falling back to string resources.
     *
     * @param context The application context.
     */
    @Inject
    public XCoreTranslator(@Nonnull final Context context, @Nonnull final XCoreDataBundle xCoreDataBundle) {
        this.context = context;
        try {
            this.xCoreData = xCoreDataBundle.getXCoreData();
        } catch (InvalidArgumentException ex) {
            Timber.e(ex, "XCoreData is missing!");
            // Converted to an unchecked exception so construction fails when XCoreData is absent.
            throw new IllegalStateException(ex);
        }
    }

    @Nonnull
    public String translate(@Nonnull String translationKey) {
        // A key present with a null value counts as missing.
        String translation = xCoreData.getTranslations().containsKey(translationKey) ? xCoreData.getTranslations().get(translationKey) : null;

        if (!translationValid(translation)) {
            try {
                // The key must match a string resource name exactly. The static field holds the
                // resource id.
                Field field = R.string.class.getField(translationKey);

                if (field.getType() == Integer.TYPE) {
                    translation = context.getString(field.getInt(null));
                }
            } catch (NoSuchFieldException ex) {
                // An unknown key returns "" here, with only the exception logged.
                return handleTranslationException(ex);
            } catch (IllegalAccessException ex) {
                return handleTranslationException(ex);
            }
        }

        // A whitespace-only resource string also counts as missing.
        if (translationValid(translation)) {
            return translation;
        } else {
            return handleNoTranslationFound(translationKey);
        }
    }

    /**
     * Simple check if the translation string seems valid.
     *
     * @param translation The translation to be checked.
     * @return Whether or not the translation exists and is not empty.
     */
    private boolean translationValid(String translation) {
        // For example, null, "" and "  " are all invalid.
        return null != translation && !translation.trim().isEmpty();
    }

    /**
     * Exception handling for problems getting the translation from resources.
     *
     * @param ex The exception to be handled.
     * @return An empty string will be returned as no translation was found.
     */
    private String handleTranslationException(Throwable ex) {
        Timber.e(ex, "Exception fetching translation from resources: '%s'.", ex.getMessage());
        return "";
    }

    /**
     * Handling for a key without any valid translation.
     *
     * @param translationKey The key for the missing translation.
     * @return An empty string will be returned as no translation was found.
     */
    private String handleNoTranslationFound(String translationKey) {
        Timber.e("No translation found for key: '%s'.", translationKey);
        return "";
    }
}
