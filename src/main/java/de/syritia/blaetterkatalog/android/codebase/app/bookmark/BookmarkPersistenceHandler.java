package de.syritia.blaetterkatalog.android.codebase.app.bookmark;

import javax.annotation.Nonnull;

/**
 * Abstraction of persistence functionality for {@link BookmarkSource} objects.
 */
public interface BookmarkPersistenceHandler {
    /**
     * Get the {@link BookmarkSource} with the given unique id.
     *
     * @param id is the identifier of the given bookmark sourcable object
     * @return a valid {@link BookmarkSource} instance or null.
     */
    BookmarkSource findByElementId(final @Nonnull String id);

    /**
     * Update an existing or insert a new record of {@link BookmarkSource}.
     *
     * @param bookmarkSource is the {@link BookmarkSource} to persist.
     */
    void updateOrInsert(final @Nonnull BookmarkSource bookmarkSource);

    /**
     * Removes the stored record of the given BookmarkSource. Implementations may do nothing, as
     * BookmarkPersistenceHandlerVoid does.
     */
    void delete(final @Nonnull BookmarkSource bookmarkSource);
}
