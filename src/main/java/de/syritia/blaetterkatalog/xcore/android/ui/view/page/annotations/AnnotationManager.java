/*
 * Stores the annotations of each catalog document as one JSON file in an annotations folder of the
 * catalog storage directory, named after the document's external id. The file holds a map with
 * version, catalogId and pages, where pages maps a page id to a map from annotation id to entry.
 * Each public operation reads and parses the whole file again, changes the parsed maps and writes
 * the whole map back; a missing file is first created from an empty skeleton. Page titles come
 * from the list given to setPages, and subclasses can react to saves and deletes through two empty
 * hook methods.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.view.page.annotations;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import de.syritia.blaetterkatalog.android.codebase.app.Named;
import de.syritia.blaetterkatalog.android.codebase.app.util.IOUtil;
import de.syritia.blaetterkatalog.xcore.binding.Page;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nullable;
import javax.inject.Inject;

public class AnnotationManager {

    private static final String ANNOTATION_DOCUMENT_ID_JSON_KEY   = "catalogId";
    private static final String ANNOTATION_PAGES_JSON_KEY         = "pages";
    private static final String ANNOTATION_VERSION_JSON_KEY       = "version";

    /**
     * Written only into newly created files; files read back keep whatever version they hold.
     */
    private static final int    ANNOTATION_JSON_VERSION          = 1;
    private static final String ANNOTATION_FILE_SUFFIX             = "json";
    private static final String ANNOTATION_STORAGE_SUB_DIRECTORY  = "annotations";

    /**
     * Static, so the directory passed to the most recent constructor call is shared by all
     * instances and by the static helpers, which read it on every file access.
     */
    private static File catalogStorageDirectory;

    /**
     * Used only to look up page titles; while setPages has not been called, every title stays
     * null.
     */
    private ArrayList<Page> pages;

    @Inject
    public AnnotationManager (@Named("catalogStoragePlace") @Nullable File catalogStorageDirectory) {
        AnnotationManager.catalogStorageDirectory = catalogStorageDirectory;
    }

    /**
     * Flattens pages, then annotations, into list items, skipping entries that are null or empty,
     * and sorts them by page id. Returns an empty list when the file cannot be read or has no
     * pages map. Page ids are compared as strings, so "10" sorts before "2"; items on the same
     * page keep their read order because Collections.sort is stable.
     */
    public ArrayList<AnnotationListItem> getAnnotationsForDocumentItemWithExternalId (String externalDocumentIdentifier) {
        ArrayList<AnnotationListItem> annotationListItems = new ArrayList<AnnotationListItem>();

        // get all annotations
        Map<String, Object> annotationDict = getAnnotationsDictForExternalId(externalDocumentIdentifier);
        if (annotationDict == null) {
            return annotationListItems;
        }

        Map<String, Object> pages = (Map<String, Object>)annotationDict.get(AnnotationManager.ANNOTATION_PAGES_JSON_KEY);
        if (pages == null) {
            return annotationListItems;
        }

        Set<String> pageKeys = pages.keySet();

        for (String pageKey : pageKeys) {
            Map<String, Object> annotationsForPage = (Map<String, Object>)pages.get(pageKey);
            if (annotationsForPage == null) {
                return annotationListItems;
            }

            Set<String> annotationsOnPageKey = annotationsForPage.keySet();
            for (String annotationsOnPageKeyItem : annotationsOnPageKey) {
                Map<String, Object> annotationData = (Map<String, Object>)annotationsForPage.get(annotationsOnPageKeyItem);

                if (annotationData != null && annotationData.size() > 0){
                    // Title lookup is a linear scan over the page list, repeated for each
                    // annotation.
                    Page currentPage = findPageById(pageKey);
                    String pageTitle = null;
                    if (currentPage != null) {
                        pageTitle = currentPage.getPageName();
                    }
                    AnnotationListItem annotationListItem = new AnnotationListItem(annotationData, annotationsOnPageKeyItem, pageKey, pageTitle);
                    annotationListItems.add(annotationListItem);
                }
            }
        }

        Collections.sort(annotationListItems, new Comparator<AnnotationListItem>() {
            @Override
            public int compare(AnnotationListItem lhs, AnnotationListItem rhs) {
                return lhs.getPageId().compareTo(rhs.getPageId());
            }
        });

        return annotationListItems;
    }

    /**
     * Static, so it runs without an instance but still needs the storage directory set by an
     * earlier constructor call. Returns one page's annotation map serialized again as JSON, for
     * example {"a1":{...}}, or null when the file cannot be read or the page has no annotations.
     * May create an empty file for the document as a side effect.
     */
    public static String getAnnotationJSONStringForDocumentWithExternalId (String externalDocumentIdentifier, String page) {
        Map<String, Object> annotationDict = getAnnotationsDictForExternalId(externalDocumentIdentifier);
        if (annotationDict != null) {
            Map<String, Object> pages = (Map<String, Object>)annotationDict.get(AnnotationManager.ANNOTATION_PAGES_JSON_KEY);
            if (pages != null) {
               Map<String, Object> pageData = (Map<String, Object>)pages.get(page);
                if (pageData != null) {
                    Gson gon = new Gson();
                    return gon.toJson(pageData);
                }
            }
        }
        return null;
    }

    /**
     * Rebuilds and scans the full list, so every call rereads the file. Both id and page id must
     * match, since annotation ids are keys inside a page map and the same id can appear under
     * several pages.
     */
    public AnnotationListItem getAnnotationForDocumentExternalId (String externalDocumentIdentifier, String annotationId, String pageId) {
        ArrayList<AnnotationListItem> allAnnotations = getAnnotationsForDocumentItemWithExternalId(externalDocumentIdentifier);
        for (AnnotationListItem annotationListItem : allAnnotations) {
            if (annotationListItem.getId().equals(annotationId) && annotationListItem.getPageId().equals(pageId)) {
                return annotationListItem;
            }
        }

        return null;
    }

    /**
     * Nothing happens when the file cannot be read or parsed. The save hook runs only when the
     * write succeeded.
     */
    public void saveAnnotation (AnnotationListItem item, String externalDocIdentifier, String page) {
        Map<String, Object> annotationDict = getAnnotationsDictForExternalId(externalDocIdentifier);
        if (annotationDict != null) {
            Map<String, Object> pages = (Map<String, Object>)annotationDict.get(AnnotationManager.ANNOTATION_PAGES_JSON_KEY);
            if (pages != null) {
                // get annotations on page
                Map<String, Object> annotationsOnPageContainer = (Map<String, Object>)pages.get(page);

                // get annotation representation for item
                Map<String, Object> itemRep = item.getMapRepresentation();

                // With no page map yet, the item's {id: data} map becomes the page map itself,
                // since it already has that shape.
                if (annotationsOnPageContainer == null) {
                    pages.put(page, itemRep);
                }else {
                    // add current item to page dict
                    HashMap<String, Object> newAnnotationsOnPageContainer = new HashMap();
                    newAnnotationsOnPageContainer.putAll(annotationsOnPageContainer);
                    newAnnotationsOnPageContainer.putAll(itemRep);
                    pages.put(page, newAnnotationsOnPageContainer);
                }

                // save again in annotation dict
                annotationDict.put(AnnotationManager.ANNOTATION_PAGES_JSON_KEY, pages);

                // persist!
                if (persistAnnotationDict(annotationDict, externalDocIdentifier)) {
                    annotationHasBeenSaved(item);
                }
            }
        }
    }

    /**
     * Removes the entry by the item's own page id and id, then rewrites the file; the delete hook
     * runs only when the write succeeded.
     */
    public void deleteAnnotation (AnnotationListItem item, String externalDocIdentifier, boolean sync) {
        Map<String, Object> annotationDict = getAnnotationsDictForExternalId(externalDocIdentifier);
        if (annotationDict != null) {
            Map<String, Object> pages = (Map<String, Object>)annotationDict.get(AnnotationManager.ANNOTATION_PAGES_JSON_KEY);
            if (pages != null) {
                // get current page
                Map<String, Object> currentPageContainer = (Map<String, Object>)pages.get(item.getPageId());
                // check counter, if only one entry is on page, remove complete page
                if (currentPageContainer != null && currentPageContainer.size() > 1){
                    currentPageContainer.remove(item.getId());
                }else {
                    // remove complete page
                    pages.remove(item.getPageId());
                }

                if (persistAnnotationDict(annotationDict, externalDocIdentifier)) {
                    annotationHasBeenDeleted(item);
                }
            }
        }
    }

    /**
     * Reads the document's file into a map, or creates the file when it is missing. An IO error, a
     * JSON syntax error or a failed write of a new skeleton gives null, which the callers treat as
     * nothing to do. mkdir creates only the last folder, so the storage directory itself must
     * already exist before a new file can be written.
     */
    private static Map<String, Object> getAnnotationsDictForExternalId (String externalDocumentIdentifier) {
        File storageDir = new File(catalogStorageDirectory, ANNOTATION_STORAGE_SUB_DIRECTORY);
        if (!storageDir.exists()) {
            storageDir.mkdir();
        }

        BufferedInputStream bis = null;
        BufferedReader reader = null;
        final File annotationFileForExternalKey = new File(storageDir, externalDocumentIdentifier + "." + ANNOTATION_FILE_SUFFIX);
        if(annotationFileForExternalKey.exists()) {
            try {
                bis = new BufferedInputStream(new FileInputStream(annotationFileForExternalKey));
                reader = new BufferedReader(new InputStreamReader(bis));
                String line = reader.readLine();
                StringBuilder builder = new StringBuilder();
                while (line != null) {
                    // readLine strips line ends, so a newline is appended to each line; the JSON
                    // parser ignores this whitespace.
                    builder.append(line).append("\n");
                    line = reader.readLine();
                }
                return getAnnotationDictFormJSONString(builder.toString());
            } catch (FileNotFoundException fileNotFoundException) {
                fileNotFoundException.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // Runs after the return inside try as well, so both readers are closed on every
                // path.
                IOUtil.close(reader);
                IOUtil.close(bis);
            }
        }else {
            // not found -> create new dict and save it
            Map<String, Object> annotationDict = getSkeletonAnnotationDictForExternalId(externalDocumentIdentifier);

            // The skeleton is returned only once it is on disk, so memory and file start out
            // equal.
            if (persistAnnotationDict(annotationDict, externalDocumentIdentifier)){
                return annotationDict;
            }
        }

        return null;
    }

    /**
     * Parses into Map<String, Object>; a JsonSyntaxException gives null instead of propagating.
     */
    private static Map<String, Object> getAnnotationDictFormJSONString (String jsonString) {
        Gson gsonForURLS = new Gson();
        Type mapType = new TypeToken<Map<String, Object>>(){}.getType();
        Map<String, Object> data;
        try {
            data = gsonForURLS.fromJson(jsonString, mapType);
        } catch (JsonSyntaxException e) {
            return null;
        }

        return data;
    }

    /**
     * Example: for id "cat7" this yields {version: 1, catalogId: "cat7", pages: {}}.
     */
    private static Map<String, Object> getSkeletonAnnotationDictForExternalId  (String externalDocumentIdentifier) {
        Map<String, Object> skeletonDict = new HashMap<String, Object>();
        skeletonDict.put(AnnotationManager.ANNOTATION_VERSION_JSON_KEY, AnnotationManager.ANNOTATION_JSON_VERSION);
        skeletonDict.put(AnnotationManager.ANNOTATION_DOCUMENT_ID_JSON_KEY, externalDocumentIdentifier);
        skeletonDict.put(AnnotationManager.ANNOTATION_PAGES_JSON_KEY, new HashMap<String, Object>());
        return skeletonDict;
    }

    /**
     * Serializes the whole map and overwrites the file the reader uses, returning true only after
     * the flush succeeded. IO failures are printed and turn into false, which keeps the save and
     * delete hooks from running.
     */
    private static boolean persistAnnotationDict (Map<String, Object> annotationDict, String externalDocumentIdentifier) {
        String jsonFromObject = new Gson().toJson(annotationDict);
        // Built by string concatenation, giving the same location as new File(storageDir, id +
        // ".json") in the reader.
        String targetPath = catalogStorageDirectory + File.separator + ANNOTATION_STORAGE_SUB_DIRECTORY + File.separator + externalDocumentIdentifier + "." + ANNOTATION_FILE_SUFFIX;

        BufferedWriter bw = null;
        File targetFile = new File(targetPath);
        try{
            // write converted json data to the annotation file
            FileWriter fw = new FileWriter(targetFile);
            bw = new BufferedWriter(fw);
            bw.write(jsonFromObject);
            bw.flush();

            return true;
        } catch (FileNotFoundException fileNotFoundException) {
            fileNotFoundException.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The buffered JSON has been flushed above; this close releases the writer.
            IOUtil.close(bw);
        }

        return false;
    }

    /**
     * Called only after a delete was written to disk.
     */
    public void annotationHasBeenDeleted (AnnotationListItem item) {
        // override this method if you are interested in annotation delete events
    }

    /**
     * Called only after a save was written to disk.
     */
    public void annotationHasBeenSaved (AnnotationListItem item) {
        // override this method if you are interested in annotation save events
    }

    /**
     * Linear search on each page's pageId field; returns null when no list is set or nothing
     * matches.
     */
    public Page findPageById (String id) {
        if (this.pages == null) {
            return null;
        }
        for (int i = 0; i < this.pages.size(); i++) {
            Page currentPage = this.pages.get(i);
            if (currentPage.pageId.equals(id)) {
                return currentPage;
            }
        }

        return null;
    }

    public void setPages(ArrayList<Page> pages) {
        this.pages = pages;
    }
}
