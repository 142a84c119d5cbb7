package de.syritia.blaetterkatalog.android.codebase.app.bookmark;

import de.syritia.blaetterkatalog.android.codebase.app.BkHome;

import javax.annotation.Nonnull;

/**
 * The {@link BkHome} for {@link BookmarkSource} objects, combined with the
 * {@link BookmarkPersistenceHandler} interface.
 */
public interface BookmarkHome extends BkHome<BookmarkSource>, BookmarkPersistenceHandler {
    /**
     * Get the {@link BookmarkSource} with the given unique id.
     *
     * @param id is the identifier of the given bookmark sourcable object
     * @return a valid {@link BookmarkSource} instance or null.
     */
    @Override
    BookmarkSource findByElementId(final @Nonnull String id);
}
