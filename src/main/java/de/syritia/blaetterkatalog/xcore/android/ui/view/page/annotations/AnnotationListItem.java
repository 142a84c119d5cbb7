/*
 * Holds one annotation on a catalog page, either a drawing or a note, read from parsed annotation
 * JSON and written back out in the same shape. The two data constructors copy the known entry keys
 * (type, created, modified, bounds, strokes, position, symbolUrl, text) from an entry map.
 * getMapRepresentation rebuilds an entry keyed by the annotation id, so callers can merge it
 * straight into a page map. A third constructor makes a bare header row with every data field left
 * null. The int type field, not the stored type string, decides which keys are written out.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.view.page.annotations;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class AnnotationListItem {

    /**
     * Integer codes for the kind of annotation; getMapRepresentation writes entry data only for
     * the drawing and note codes.
     */
    public static final int ANNOTATION_TYPE_UNKNOWN             = 0;
    public static final int ANNOTATION_TYPE_DRAWING             = 1;
    public static final int ANNOTATION_TYPE_NOTE                = 2;

    /**
     * JSON keys of one annotation entry; the constructors read and getMapRepresentation writes the
     * same names, so renaming one changes the stored format in both directions.
     */
    private static final String ANNOTATION_TYPE_JSON_KEY    = "type";
    private static final String ANNOTATION_CREATED_JSON_KEY    = "created";
    private static final String ANNOTATION_MODIFIED_JSON_KEY    = "modified";
    private static final String ANNOTATION_BOUNDS_JSON_KEY  = "bounds";
    private static final String ANNOTATION_STROKES_JSON_KEY = "strokes";

    /**
     * Keys written only for note entries; drawing entries carry strokes instead.
     */
    private static final String ANNOTATION_POSITION_JSON_KEY = "position";
    private static final String ANNOTATION_SYMBOL_URL_JSON_KEY = "symbolUrl";
    private static final String ANNOTATION_TEXT_JSON_KEY = "text";

    private String id;
    private int type;
    private String creationDate;
    private String modifiedDate;
    private String bounds;

    /**
     * Stroke list kept as parsed and written back unchanged; the casts in the constructors assume
     * the JSON value under strokes is a list of maps.
     */
    private ArrayList<Map<String, String>> strokes;

    private String position;
    private String symbolUrl;
    private String text;
    /**
     * Raw type string from the entry, written back as is so an entry keeps its stored type text
     * even though the int type decides the layout.
     */
    private String typeAsString;

    /**
     * Key of the page map this annotation sits under; AnnotationManager uses it together with the
     * id to find and delete the entry.
     */
    private String pageId;

    private String pageName;

    /**
     * True only for rows made by the header constructor, which leaves every data field null.
     */
    private boolean isHeader = false;

    /**
     * Parses jsonString as a map from annotation id to entry and reads the entry under uuid; the
     * type code comes from the type argument, not from the parsed type string. jsonString must
     * hold an entry for uuid, otherwise annotationData is null and the first get throws
     * NullPointerException. Example: for uuid "a1" and {"a1":{"type":"note","text":"hi"}}, text
     * becomes "hi" and bounds stays null.
     */
    public AnnotationListItem (int type, String uuid, String pageId, String documentName, String jsonString, int version, int page){

        Map<String, Object> annotationJSONEntrys = getDataFromJSONDataString(jsonString);
        Map<String, Object> annotationData = (Map<String, Object>)annotationJSONEntrys.get(uuid);

        this.id = uuid;
        this.pageId = pageId;
        this.pageName = documentName;

        this.type = type;

        this.typeAsString = (String)annotationData.get(ANNOTATION_TYPE_JSON_KEY);

        this.creationDate = (String)annotationData.get(ANNOTATION_CREATED_JSON_KEY);
        this.modifiedDate = (String)annotationData.get(ANNOTATION_MODIFIED_JSON_KEY);

        this.bounds = (String)annotationData.get(ANNOTATION_BOUNDS_JSON_KEY);

        // Each cast throws ClassCastException if the stored value has another JSON type, such as a
        // number where a string is expected.
        this.strokes = (ArrayList<Map<String, String>>)annotationData.get(ANNOTATION_STROKES_JSON_KEY);

        this.symbolUrl = (String)annotationData.get(ANNOTATION_SYMBOL_URL_JSON_KEY);
        this.position = (String)annotationData.get(ANNOTATION_POSITION_JSON_KEY);

        this.text = (String)annotationData.get(ANNOTATION_TEXT_JSON_KEY);

    }

    /**
     * Builds the item from one already parsed entry map, the shape AnnotationManager finds under
     * pages, then page id, then annotation id. Unlike the other constructor, the type code is
     * derived from the entry's type string, so the entry must contain a type key.
     */
    public AnnotationListItem(Map<String, Object> annotationData, String annotationId, String pageId, String documentName) {
        this.id = annotationId;
        this.pageId = pageId;
        this.pageName = documentName;
        this.type = getAnnotationTypeFromString( (String)annotationData.get(ANNOTATION_TYPE_JSON_KEY) );
        this.typeAsString = (String)annotationData.get(ANNOTATION_TYPE_JSON_KEY);

        this.creationDate = (String)annotationData.get(ANNOTATION_CREATED_JSON_KEY);
        this.modifiedDate = (String)annotationData.get(ANNOTATION_MODIFIED_JSON_KEY);

        this.bounds = (String)annotationData.get(ANNOTATION_BOUNDS_JSON_KEY);

        this.strokes = (ArrayList<Map<String, String>>)annotationData.get(ANNOTATION_STROKES_JSON_KEY);

        this.position = (String)annotationData.get(ANNOTATION_POSITION_JSON_KEY);
        this.symbolUrl = (String)annotationData.get(ANNOTATION_SYMBOL_URL_JSON_KEY);
        this.text = (String)annotationData.get(ANNOTATION_TEXT_JSON_KEY);
    }

    public AnnotationListItem (boolean isHeader) {
        this.isHeader = isHeader;
    }

    /**
     * Maps the stored type string to a code: "draw" gives 1, "note" gives 2, anything else 0. A
     * null typeString throws NullPointerException, as any switch on a null String does.
     */
    private int getAnnotationTypeFromString (String typeString) {
        switch (typeString) {
            case "draw":
                return ANNOTATION_TYPE_DRAWING;
            case "note":
                return ANNOTATION_TYPE_NOTE;
            default:
                return ANNOTATION_TYPE_UNKNOWN;
        }
    }

    /**
     * Parses into a raw Map, so Gson chooses the nested value types itself: nested objects come
     * back as maps and arrays as lists, which the casts in the first constructor depend on.
     */
    private Map<String, Object> getDataFromJSONDataString (String jsonString) {
        Gson gsonForURLS = new Gson();
        return gsonForURLS.fromJson(jsonString, Map.class);
    }

    /**
     * Returns a single-entry map {id: data}, the same shape as a page map, so it can be merged
     * into one or stand in for one. Example: a note with id "a1" gives {"a1": {type, created,
     * modified, bounds, position, symbolUrl, text}}; a drawing carries strokes in place of the
     * last three. For any other type code the data map is empty, giving {"a1": {}}.
     */
    public Map<String, Object> getMapRepresentation () {
        Map<String, Object> mapRep = new HashMap<>();

        Map<String, Object> data = new HashMap<>();

        // generate data entry
        switch (this.type) {
            case ANNOTATION_TYPE_DRAWING:
                data.put(ANNOTATION_TYPE_JSON_KEY, this.typeAsString );
                data.put(ANNOTATION_CREATED_JSON_KEY, this.creationDate);
                data.put(ANNOTATION_MODIFIED_JSON_KEY, this.modifiedDate);
                data.put(ANNOTATION_BOUNDS_JSON_KEY, this.bounds);
                data.put(ANNOTATION_STROKES_JSON_KEY, this.strokes);
                break;
            case ANNOTATION_TYPE_NOTE:
                data.put(ANNOTATION_TYPE_JSON_KEY, this.typeAsString );
                data.put(ANNOTATION_CREATED_JSON_KEY, this.creationDate);
                data.put(ANNOTATION_MODIFIED_JSON_KEY, this.modifiedDate);
                data.put(ANNOTATION_BOUNDS_JSON_KEY, this.bounds);
                data.put(ANNOTATION_POSITION_JSON_KEY, this.position);
                data.put(ANNOTATION_SYMBOL_URL_JSON_KEY, this.symbolUrl);
                data.put(ANNOTATION_TEXT_JSON_KEY, this.text);
                break;
            default:
                break;
        }

        // add data to map
        mapRep.put(this.id, data);

        return mapRep;
    }

    /**
     * Serializes getMapRepresentation with Gson; fields holding null are left out of the JSON,
     * because Gson skips nulls by default.
     */
    public String getJsonRepresentation () {
        Gson gsonForURLS = new Gson();
        return  gsonForURLS.toJson(getMapRepresentation());
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getCreationDate() {
        return creationDate;
    }

    public void setCreationDate(String creationDate) {
        this.creationDate = creationDate;
    }

    public String getModifiedDate() {
        return modifiedDate;
    }

    public void setModifiedDate(String modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public String getBounds() {
        return bounds;
    }

    public void setBounds(String bounds) {
        this.bounds = bounds;
    }

    public String getPageId() {
        return pageId;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    public String getPageName() {
        return pageName;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public ArrayList<Map<String, String>> getStrokes() {
        return strokes;
    }

    public void setStrokes(ArrayList<Map<String, String>> strokes) {
        this.strokes = strokes;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getSymbolUrl() {
        return symbolUrl;
    }

    public void setSymbolUrl(String symbolUrl) {
        this.symbolUrl = symbolUrl;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getTypeAsString() {
        return typeAsString;
    }

    public void setTypeAsString(String typeAsString) {
        this.typeAsString = typeAsString;
    }

    public boolean isHeader() {
        return isHeader;
    }

    public void setHeader(boolean header) {
        isHeader = header;
    }
}
