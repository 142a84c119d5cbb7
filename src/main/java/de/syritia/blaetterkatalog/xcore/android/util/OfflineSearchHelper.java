package de.syritia.blaetterkatalog.xcore.android.util;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import de.syritia.blaetterkatalog.android.codebase.app.util.IOUtil;
import de.syritia.blaetterkatalog.xcore.binding.OfflineSearchException;
import de.syritia.blaetterkatalog.xcore.binding.Page;
import de.syritia.blaetterkatalog.xcore.binding.SearchResultHit;
import de.syritia.blaetterkatalog.xcore.binding.SearchResultPage;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

/**
 * Opens a prebuilt search index file read-only through SQLiteOpenHelper and never creates or
 * migrates it. The layout version found at construction picks the column names for every query.
 */
public class OfflineSearchHelper extends SQLiteOpenHelper {

    public static final int DEFAULT_LIMIT = 100;

    /**
     * This is only the helper's schema version. It is unrelated to the DBVERSION_BKSEARCH values,
     * which describe the file's column layout.
     */
    public static final int DATABASE_VERSION = 1;

    /**
     * V1 has id, searchQuery and pageNr. V2 adds coords. V3 has no id column, so ROWID is used in
     * its place.
     */
    public static final int DBVERSION_BKSEARCHV1 = 0x01;
    public static final int DBVERSION_BKSEARCHV2 = 0x02;
    public static final int DBVERSION_BKSEARCHV3 = 0x03;

    private static final String COLUMN_FIELD_WORD = "searchQuery";
    private static final String COLUMN_FIELD_ID = "id";
    private static final String COLUM_FIELD_PAGE = "pageNr";
    private static final String COL_HITCOUNT = "hitCount";
    private static final String COLUMN_FIELD_COORDS = "coords";
    private static final String COLUMN_FIELD_MINID = "min_id";
    private static final String COLUMN_FIELD_MAXID = "max_id";
    private final int dbVersion;

    public OfflineSearchHelper(Context context, File bkSearchSqlite) {
        super(context, bkSearchSqlite.getAbsolutePath(), null, DATABASE_VERSION);
        // This stays -1 if the file is missing or matches no known layout. Every later query then
        // throws OfflineSearchException for the unknown version.
        this.dbVersion = OfflineSearchHelper.detectDBVersion(context, bkSearchSqlite);
    }

    /**
     * Left empty because the index file ships complete and must not be altered.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    /**
     * Delegates to the empty onCreate, so a version mismatch leaves the file as it is.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        onCreate(db);
    }

    /**
     * Overridden so a downgrade does the same nothing instead of the base class's default
     * exception.
     */
    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        onUpgrade(db, oldVersion, newVersion);
    }

    /**
     * Both wildcards plus DEFAULT_LIMIT give a substring match capped at 100 rows. For example,
     * "bolt" becomes "%bolt%".
     */
    public ArrayList<SearchResultPage> search(String query) {
        return search(query, true, true, DEFAULT_LIMIT);
    }

    /**
     * Returns one SearchResultPage per distinct pageNr, each holding its hits. The limit counts
     * matching rows, not pages. Throws OfflineSearchException if the file can't be opened, the
     * query is blank, or the layout is unknown.
     */
    public ArrayList<SearchResultPage> search(final String query, boolean allowLeadingWildcard, boolean allowConcludingWildcard, final int limit) {
        SQLiteDatabase db;

        try {
            db = getReadableDatabase();
        } catch (SQLiteException e) {
            throw new OfflineSearchException("Could not open offline search database.", e);
        }

        String q = prepareQuery(query, allowLeadingWildcard, allowConcludingWildcard);

        Cursor res = null;
        ArrayList<SearchResultPage> results;
        try {
            results = new ArrayList<>();
            // LIKE is used only when a wildcard was added. With both flags false the trimmed text
            // must equal the stored word.
            boolean useLikeQuery = allowLeadingWildcard || allowConcludingWildcard;
            res = OfflineSearchHelper.createCursorOnSearchQuery(db, q, useLikeQuery, String.valueOf(limit), this.dbVersion);
            // On an empty result isAfterLast() is already true, so the loop is skipped and an
            // empty list is returned.
            res.moveToFirst();

            // Resolved once per cursor. V1 yields -1 for coords, and hits built from it then carry
            // no coordinates.
            int colIndexId = getColumnIndexForFieldFromCursor(COLUMN_FIELD_ID, res, this.dbVersion);
            int colIndexWord = getColumnIndexForFieldFromCursor(COLUMN_FIELD_WORD, res, this.dbVersion);
            int colIndexPage = getColumnIndexForFieldFromCursor(COLUM_FIELD_PAGE, res, this.dbVersion);
            int colIndexCoord = getColumnIndexForFieldFromCursor(COLUMN_FIELD_COORDS, res, this.dbVersion);

            Map<String, SearchResultPage> pageMap = new HashMap<>();

            while (!res.isAfterLast()) {
                String pageId = res.getString(colIndexPage);
                // Rows with a null or blank pageNr cannot be grouped and are dropped.
                if (nullOrEmpty(pageId)) {
                    res.moveToNext();
                    continue;
                }

                SearchResultPage page = pageMap.get(pageId);

                if (page == null) {
                    // The query is stored lowercased because getSurroundingText matches it against
                    // lowercased words.
                    page = new SearchResultPage(new Page(-1, pageId, null, null), query.trim().toLowerCase());
                    pageMap.put(pageId, page);
                }

                page.addHit(createResultHitFromCursorPosition(res, colIndexId, colIndexWord, colIndexCoord));

                res.moveToNext();
            }

            // HashMap iteration order is arbitrary, so the pages get their order only from the
            // sort that follows.
            results.addAll(pageMap.values());

            Collections.sort(results);

        } finally {
            IOUtil.close(res);
        }

        return results;
    }

    /**
     * A missing id column gives -1 as the hit id, and a missing coords column gives null
     * coordinates. The word column must exist.
     */
    private static SearchResultHit createResultHitFromCursorPosition(Cursor res, int colIndexId, int colIndexWord, int colIndexCoord) {
        if (res == null) {
            throw new OfflineSearchException("Invalid result cursor.");
        }

        return new SearchResultHit(
                colIndexId >= 0 ? res.getInt(colIndexId) : -1,
                res.getString(colIndexWord),
                colIndexCoord >= 0 ? SearchResultHit.createCoordsFromString(res.getString(colIndexCoord)) : null);
    }


    /**
     * Retrieve a column-index by a field-name, given a certain cursor.
     *
     * @param fieldName  The field-name to lookup.
     * @param res        The cursor to use.
     * @param dbVersion  The db (i.e. bksearch.sqlite) version the column-names are based on.
     *
     * @return The column-index for the passed field-name.
     *
     * @throws OfflineSearchException If the name indicating an un-known name or version.
     */
    private static int getColumnIndexForFieldFromCursor(final String fieldName, final Cursor res, final int dbVersion) throws OfflineSearchException {
        if (nullOrEmpty(fieldName)) {
            throw new OfflineSearchException("Invalid field-name to retrieve an index from.");
        }
        else if (res == null) {
            throw new OfflineSearchException("Invalid result cursor.");
        }

        // Each layout tolerates exactly one absent column, returning -1: coords in V1 and id in
        // V3. V2 tolerates none, and any other miss throws.
        switch (dbVersion) {
            case DBVERSION_BKSEARCHV1: {
                try {
                    return res.getColumnIndexOrThrow(fieldName);
                }
                catch (IllegalArgumentException e) {
                    if (COLUMN_FIELD_COORDS.equals(fieldName)) {
                        return -1;
                    }
                    else {
                        throw new OfflineSearchException("Could not determine column-index for field-name: '" + fieldName + "'.", e);
                    }
                }
            }

            case DBVERSION_BKSEARCHV2: {
                try {
                    return res.getColumnIndexOrThrow(fieldName);
                }
                catch (IllegalArgumentException e) {
                    throw new OfflineSearchException("Could not determine column-index for field-name: '" + fieldName + "'.", e);
                }
            }

            case DBVERSION_BKSEARCHV3: {
                try {
                    return res.getColumnIndexOrThrow(fieldName);
                }
                catch (IllegalArgumentException e) {
                    if (COLUMN_FIELD_ID.equals(fieldName)) {
                        return -1;
                    }
                    else {
                        throw new OfflineSearchException("Could not determine column-index for field-name: '" + fieldName + "'.", e);
                    }
                }
            }

            // Also reached with the -1 from a failed version detection.
            default: {
                throw new OfflineSearchException("Invalid db-version: " + dbVersion);
            }
        }
    }


    /**
     * Construct a cursor on the offline-search-db.
     * This Cursor returns positions in a page for a given query.
     *
     * @param db              The SQLite-database to use..
     * @param query           The search-query to use.
     * @param useLikeSearch   Usa a like search instead of an equal search.
     * @param limit           The limit of results to return.
     * @param dbVersion       The dbVersion of the SQLiteDB (i.e. bksearch.sqlite) to use.
     *
     * @return The cursor on the offline-search-db positions for a given query.
     *
     * @throws OfflineSearchException If any parameter does not meet the requirement or we can't create the query.
     */
    private static Cursor createCursorOnSearchQuery(final SQLiteDatabase db, final String query, boolean useLikeSearch, String limit, final int dbVersion) throws OfflineSearchException {
        if (db == null) {
            throw new OfflineSearchException("No valid database handle.");
        }
        else if (nullOrEmpty(query)) {
            throw new OfflineSearchException("No valid query");
        }

        // The search text is bound as an argument rather than concatenated into the SQL.
        String selection = COLUMN_FIELD_WORD
                .concat(useLikeSearch ? " like " : " = ")
                .concat("?");
        String[] selectionArgs = {query};

        String[] projection;
        switch (dbVersion) {
            case DBVERSION_BKSEARCHV1: {
                projection = new String[]{
                        COLUMN_FIELD_ID,
                        COLUMN_FIELD_WORD,
                        COLUM_FIELD_PAGE};
                break;
            }

            case DBVERSION_BKSEARCHV2: {
                projection = new String[]{
                        COLUMN_FIELD_ID,
                        COLUMN_FIELD_WORD,
                        COLUM_FIELD_PAGE,
                        COLUMN_FIELD_COORDS};
                break;
            }

            case DBVERSION_BKSEARCHV3: {
                // Aliasing ROWID as id lets hit ids, the min/max bounds and the surrounding-text
                // range share one numbering in V3.
                projection = new String[]{
                        "ROWID as " + COLUMN_FIELD_ID,
                        COLUMN_FIELD_WORD,
                        COLUM_FIELD_PAGE,
                        COLUMN_FIELD_COORDS};
                break;
            }

            default: {
                throw new OfflineSearchException("Unknown dbVersion for offline-query: " + dbVersion);
            }
        }

        // The LIMIT applies after this ordering, so when there are too many rows the hits on the
        // lowest-sorting pages are kept.
        String sortOrder = COLUM_FIELD_PAGE + " ASC";

        try {
            // The limit string becomes "offset,count". For example, a limit of 100 gives "0,100".
            Cursor cursor = db.query(
                    "searchIndex",      // The table to query
                    projection,         // The array of columns to return (pass null to get all)
                    selection,          // The columns for the WHERE clause
                    selectionArgs,      // The values for the WHERE clause
                    null,               // don't group the rows
                    null,               // don't filter by row groups
                    sortOrder,          // The sort order
                    "0,".concat(limit)  // LIMIT count
            );

            return cursor;
        }
        catch (SQLiteException e) {
            throw new OfflineSearchException("Unable to create offline search query.", e);
        }
    }

    /**
     * Construct a cursor on the offline-search-db.
     * This Cursor returns the minimum and maximum id of the page of a given result.
     *
     * @param db              The SQLite-database to use..
     * @param searchResult    The result with a given query and page.
     * @param dbVersion       The dbVersion of the SQLiteDB (i.e. bksearch.sqlite) to use.
     *
     * @return The cursor on the minimum and maximum id of the result's page.
     *
     * @throws OfflineSearchException If the dbVersion is unknown or we can't create the query.
     */
    private static Cursor getCursorOnMinMaxPageIdQuery(final SQLiteDatabase db, final SearchResultPage searchResult, final int dbVersion) {
        // searchResult must be non-null and carry a page. Only rows of that page's pageNr are
        // aggregated.
        String selection = COLUM_FIELD_PAGE.concat(" = ").concat("?");
        String[] selectionArgs = {searchResult.getPage().getPageId()};

        String[] projection;
        switch (dbVersion) {
            case DBVERSION_BKSEARCHV1:
            case DBVERSION_BKSEARCHV2: {
                projection = new String[] {
                        "MIN(" + COLUMN_FIELD_ID +") as " + COLUMN_FIELD_MINID,
                        "MAX(" + COLUMN_FIELD_ID +") as " + COLUMN_FIELD_MAXID};
                break;
            }

            case DBVERSION_BKSEARCHV3: {
                projection = new String[] {
                        "MIN(ROWID) as " + COLUMN_FIELD_MINID,
                        "MAX(ROWID) as " + COLUMN_FIELD_MAXID};
                break;
            }

            default: {
                throw new OfflineSearchException("Unknown db-Version: " + dbVersion);
            }
        }

        try {
            // An aggregate without GROUP BY always yields exactly one row, which is why the caller
            // reads it right after moveToFirst().
            Cursor cursor = db.query(
                    "searchIndex",      // The table to query
                    projection,         // The array of columns to return (pass null to get all)
                    selection,          // The columns for the WHERE clause
                    selectionArgs,      // The values for the WHERE clause
                    null,               // don't group the rows
                    null,               // don't filter by row groups
                    null                // The sort order
            );

            return cursor;
        }
        catch (SQLiteException e) {
            throw new OfflineSearchException("Unable to create min/max page-id query.", e);
        }
    }

    /**
     * Trims the text, then adds % at either end as requested. For example, " Ventil " with only
     * the leading flag becomes "%Ventil". A null or blank query throws.
     */
    private static String prepareQuery(String query, boolean allowLeadingWildcard, boolean allowConcludingWildcard) throws OfflineSearchException {
        if (OfflineSearchHelper.nullOrEmpty(query)) {
            throw new OfflineSearchException("Query is empty");
        }

        query = query.trim();

        StringBuilder sb = new StringBuilder(query);

        if (allowLeadingWildcard) {
            sb.insert(0, "%");
        }

        if (allowConcludingWildcard) {
            sb.append("%");
        }

        return sb.toString();
    }

    /**
     * Whitespace-only strings count as empty too.
     */
    private static boolean nullOrEmpty(String string) {
        return string == null || string.trim().length() <= 0;
    }

    /**
     * Construct a cursor on the offline-search-db.
     * This Cursor returns the words of a page between two ids.
     *
     * @param db              The SQLite-database to use..
     * @param pageId          The unique Id - PageNr.
     * @param rowIdLow        The lower bound as String.
     * @param rowIdHigh       The upper bound as String.
     * @param dbVersion       The dbVersion of the SQLiteDB (i.e. bksearch.sqlite) to use.
     *
     * @return The cursor on the words of the page within the given bounds.
     *
     * @throws OfflineSearchException If any parameter does not meet the requirement or we can't create the query.
     */
    private static Cursor createCursorOnSurroundingTextQuery(final SQLiteDatabase db, final String pageId, final String rowIdLow, final String rowIdHigh, final int dbVersion) throws OfflineSearchException {
        if (db == null) {
            throw new OfflineSearchException("No valid database handle.");
        }
        else if (OfflineSearchHelper.nullOrEmpty(pageId)) {
            throw new OfflineSearchException("No valid pageNr for surrounding text query");
        }
        else if (OfflineSearchHelper.nullOrEmpty(rowIdLow)) {
            throw new OfflineSearchException("No valid lowerBound for surrounding text query.");
        }
        else if (OfflineSearchHelper.nullOrEmpty(rowIdHigh)) {
            throw new OfflineSearchException("No valid upperBound for surrounding text query.");
        }

        String[] projection = {
                COLUMN_FIELD_WORD
        };

        String selection;
        switch (dbVersion) {
            case DBVERSION_BKSEARCHV1:
            case DBVERSION_BKSEARCHV2: {
                // Both bounds are inclusive and all three values are bound as string arguments.
                selection = COLUM_FIELD_PAGE + " = ? AND "
                        + COLUMN_FIELD_ID + " >= ? AND "
                        + COLUMN_FIELD_ID + " <= ?";
                break;
            }

            case DBVERSION_BKSEARCHV3: {
                selection = COLUM_FIELD_PAGE + " = ? AND "
                        + "ROWID >= ? AND "
                        + "ROWID <= ?";
                break;
            }

            default: {
                throw new OfflineSearchException("Unknown dbVersion for offline-query: " + dbVersion);
            }
        }

        String[] selectionArgs = {
                pageId,
                rowIdLow,
                rowIdHigh
        };

        String sortOrder = COLUM_FIELD_PAGE + " ASC";

        try {
            Cursor cursor = db.query(
                    "searchIndex",      // The table to query
                    projection,         // The array of columns to return (pass null to get all)
                    selection,          // The columns for the WHERE clause
                    selectionArgs,      // The values for the WHERE clause
                    null,               // don't group the rows
                    null,               // don't filter by row groups
                    sortOrder           // The sort order
            );

            return cursor;
        }
        catch (SQLiteException e) {
            throw new OfflineSearchException("Unable to create offline search query.", e);
        }
    }

    /**
     * Builds an HTML snippet of words around a hit and stores it through setHtmlText. Words
     * containing the query are wrapped in <b>, split hyphenations are merged, and the result is
     * cut to numberOfWords kept words on each side of the hit.
     */
    public void getSurroundingText(SearchResultPage searchResult, int numberOfWords) {
        SQLiteDatabase db;
        try {
            db = getReadableDatabase();
        } catch (SQLiteException e) {
            throw new OfflineSearchException("Could not open offline search database.", e);
        }

        int minPageId = searchResult.getMinHitId();
        int maxPageId = searchResult.getMaxHitId();
        String pageId = searchResult.getPage().getPageId();

        // Retrieve min/max page id
        String pageIdLow;
        String pageIdHigh;
        Cursor minmaxRes = null;
        try {
            minmaxRes = OfflineSearchHelper.getCursorOnMinMaxPageIdQuery(db, searchResult, this.dbVersion);
            minmaxRes.moveToFirst();

            int resIndexMin = getColumnIndexForFieldFromCursor(COLUMN_FIELD_MINID, minmaxRes, this.dbVersion);
            int resIndexMax = getColumnIndexForFieldFromCursor(COLUMN_FIELD_MAXID, minmaxRes, this.dbVersion);

            // Initialize low and high-bound for the surrounding text query
            int lowBound = minmaxRes.getInt(resIndexMin);
            int highBound = minmaxRes.getInt(resIndexMax);

            // The id window is centred on the first hit and clipped to the page's own ids. For
            // example, with a min hit id of 500, numberOfWords 5 and page ids 480..900, the window
            // is 490..510.
            pageIdLow = String.valueOf(Math.max(lowBound, searchResult.getMinHitId() - (numberOfWords * 2)));
            pageIdHigh = String.valueOf(Math.min(highBound, searchResult.getMinHitId() + (numberOfWords * 2)));
        } finally {
            IOUtil.close(minmaxRes);
        }

        Cursor res = null;
        try {
            res = OfflineSearchHelper.createCursorOnSurroundingTextQuery(db, pageId, pageIdLow, pageIdHigh, this.dbVersion);
            res.moveToFirst();

            int colIndexWord = getColumnIndexForFieldFromCursor(COLUMN_FIELD_WORD, res, this.dbVersion);

            List<String> surroundingWordStrings = new ArrayList<>();

            while (!res.isAfterLast()) {
                String word = res.getString(colIndexWord);

                // Case-insensitive because originalQuery was lowercased when the page was created.
                if (word.toLowerCase().contains(searchResult.originalQuery)) {
                    word = "<b>" + word + "</b>";
                }

                surroundingWordStrings.add(word);

                res.moveToNext();
            }

            // The flag marks whether the word at the same index is written to the output. Every
            // word starts as kept.
            List<Boolean> surroundingWordStringsBooleans = new ArrayList<>(surroundingWordStrings.size());
            for (int i = 0; i < surroundingWordStrings.size(); i++) {
                surroundingWordStringsBooleans.add(true);
            }

            // After the loop this holds the last index taken as a hit, including a hit moved onto
            // the merged word of a hyphenation.
            int hitIndex = -1;
            // iterate word list to delete duplicates
            for (int i = 0; i < surroundingWordStrings.size(); i++) {
                String word = surroundingWordStrings.get(i);
                // set when any of the words involved in a hyphenation is a hit
                boolean isHit = false;

                // is it the hit?
                if (word.startsWith("<b>")) {
                    word = word.substring(3);
                    hitIndex = i;
                    isHit = true;
                }
                if (word.endsWith("</b>")) {
                    word = word.substring(0, word.length() - 4);
                }

                boolean deleteWord = surroundingWordStringsBooleans.get(i);
                if (deleteWord) {
                    surroundingWordStringsBooleans.set(i, true);
                }

                // check if its a hyphenated word
                if (word.indexOf("-") > 0 && i < surroundingWordStrings.size() - 1) {
                    // remove duplicate omitting one '-'
                    String nextWord = surroundingWordStrings.get(i+1);

                    // When the following part is the hit, the hit position moves to it because
                    // that is the word that stays.
                    if (nextWord.startsWith("<b>")) {
                        nextWord = nextWord.substring(3);
                        hitIndex = i + 1;
                        isHit = true;
                    }
                    if (nextWord.endsWith("</b>")) {
                        nextWord = nextWord.substring(0, nextWord.length() - 4);
                    }

                    // A hyphen-containing word followed by the same letters without hyphens is a
                    // split duplicate. The hyphenated one is dropped and the next one kept. For
                    // example, "Ven-til" followed by "Ventil" keeps only "Ventil".
                    String nextWordFiltered = nextWord.replaceAll("-", "");
                    String wordFiltered = word.replaceAll("-", "");
                    if (nextWordFiltered.equals(wordFiltered)) {
                        surroundingWordStringsBooleans.set(i, false);
                        surroundingWordStringsBooleans.set(i+1, true);

                        // or maybe the first part of it too...
                        if (i > 0) {
                            // The earlier fragments are dropped as well. In "Ven", "til",
                            // "Ven-til", "Ventil", the word "til" ends "Ven-til" and "Ven" starts
                            // it, so only "Ventil" remains.
                            String pre = surroundingWordStrings.get(i - 1);

                            if (pre.startsWith("<b>")) {
                                pre = pre.substring(3);
                                isHit = true;
                            }
                            if (pre.endsWith("</b>")) {
                                pre = pre.substring(0, pre.length() - 4);
                            }

                            if (word.endsWith(pre)) {
                                surroundingWordStringsBooleans.set(i - 1, false);
                            }

                            if (i > 1) {
                                pre = surroundingWordStrings.get(i - 2);

                                if (pre.startsWith("<b>")) {
                                    pre = pre.substring(3);
                                    isHit = true;
                                }
                                if (pre.endsWith("</b>")) {
                                    pre = pre.substring(0, pre.length() - 4);
                                }

                                if (word.startsWith(pre)) {
                                    surroundingWordStringsBooleans.set(i - 2, false);
                                }
                            }
                        }

                        // If any fragment was a hit, the kept word is re-wrapped so the bold
                        // survives the merge.
                        if (isHit) {
                            surroundingWordStrings.set(i+1, "<b>".concat(nextWord).concat("</b>"));
                        }
                    }
                }
            }

            // Counting starts at the hit itself and skips dropped words. For example, with
            // hitIndex 7, numberOfWords 3 and all words kept, before stops at 4 and after at 10,
            // so indices 4 to 9 are written.
            int before = hitIndex;
            int cntBefore = 0;
            while (before > 0 && cntBefore < numberOfWords) {
                if (surroundingWordStringsBooleans.get(before)) {
                    ++cntBefore;
                }
                --before;
            }

            int after = hitIndex;
            int cntAfter = 0;
            while (after < surroundingWordStrings.size() && cntAfter < numberOfWords) {
                if (surroundingWordStringsBooleans.get(after)) {
                    ++cntAfter;
                }
                ++after;
            }

            // The output always begins with "..." and each kept word is preceded by a space, for
            // example "... a b <b>c</b> d".
            StringBuffer buf = new StringBuffer();
            buf.append("...");
            for (int i = before; i < after; i++) {
                if (surroundingWordStringsBooleans.get(i)) {
                    buf.append(" ");
                    buf.append(surroundingWordStrings.get(i));
                }
            }

            searchResult.setHtmlText(buf.toString());

        } finally {
            IOUtil.close(res);
        }
    }

    /**
     * Tells the layout apart by which column set compiles in a probe query; the probed word and
     * the rows found do not matter. V2 is tried before V1 because V1's columns are a subset of
     * V2's and would also match a V2 file. Returns -1 for a null argument, a missing file, an
     * unopenable file or no match.
     */
    public static int detectDBVersion(final Context context, final File bkSearchSqlite) {
        if (context == null || bkSearchSqlite == null || !bkSearchSqlite.isFile()) {
            return -1;
        }

        // Empty callbacks ensure that opening the file for probing never changes it.
        SQLiteOpenHelper helper = new SQLiteOpenHelper(context, bkSearchSqlite.getAbsolutePath(), null, DATABASE_VERSION) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };

        SQLiteDatabase db;
        try {
            db = helper.getReadableDatabase();
        }
        catch (SQLiteException e) {
            Timber.e(e, "Can't open sqlite-database at path: '%s'.", bkSearchSqlite.getAbsolutePath());
            return -1;
        }

        // Check if db is V2
        Cursor c = null;
        // An unknown column makes query() throw SQLiteException, which is read as "not this
        // layout".
        try {
            c = db.query("searchIndex", new String[]{COLUMN_FIELD_ID, COLUMN_FIELD_WORD, COLUM_FIELD_PAGE, COLUMN_FIELD_COORDS},
                    COLUMN_FIELD_WORD + " = ?", new String[]{"test"}, null, null, null);

            Timber.i("SQLite offline index is V2.");

            IOUtil.close(db);
            return DBVERSION_BKSEARCHV2;
        }
        catch (SQLiteException e) {
            Timber.i("SQLite offline index is not V2.");
        } finally {
            IOUtil.close(c);
        }

        // Check if db is V1
        try {
            c = db.query("searchIndex", new String[]{COLUMN_FIELD_ID, COLUMN_FIELD_WORD, COLUM_FIELD_PAGE},
                    COLUMN_FIELD_WORD + " = ?", new String[]{"test"}, null, null, null);

            Timber.i("SQLite offline index is V1.");

            IOUtil.close(db);
            return DBVERSION_BKSEARCHV1;
        }
        catch (SQLiteException e) {
            Timber.i("SQLite offline index is not V1.");
        } finally {
            IOUtil.close(c);
        }

        // Check if db is V3
        try {
            // This probe has no id column, which is the only way it differs from V2.
            c = db.query("searchIndex", new String[]{COLUMN_FIELD_WORD, COLUM_FIELD_PAGE, COLUMN_FIELD_COORDS},
                    COLUMN_FIELD_WORD + " = ?", new String[]{"test"}, null, null, null);

            IOUtil.close(db);
            Timber.i("SQLite offline index is V3.");
            return DBVERSION_BKSEARCHV3;
        }
        catch (SQLiteException e) {
            Timber.i("SQLite offline index is not V3.");
        } finally {
            IOUtil.close(c);
        }

        Timber.e("SQLite offline index is something unknown.");
        IOUtil.close(db);
        return -1;
    }

}
