package de.syritia.blaetterkatalog.android.codebase.app.bookmark;

import javax.annotation.Nonnull;

/**
 * Minimal representation of an object usable in bookmarking.
 */
public interface BookmarkedPage {

    /**
     * The page identifier must not be null. The page index is a separate value.
     */
    @Nonnull
    String getPageId();

    int getPageIndex();
}
