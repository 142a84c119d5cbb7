/*
 * Holds one page's annotations, loaded as JSON through a reader and split into draw and note maps
 * keyed by id string, plus an id list of the draw ones sorted highest first. Callers run load,
 * poll isDone or available, then call parse until it returns true. After that, editing goes
 * through a single current annotation that handleEvent creates, or that selectAnnotation picks
 * along with an outline area. It ends with saveCurrentAnnotation, unselectAnnotation,
 * cancelDrawAnnotation or deleteAnnotation. Most changes call setUpdated, which moves the
 * lastUpdated stamp that wasUpdatedSince compares against. The getField, setField and invokeField
 * overrides expose the same state and methods by name, with fields under underscore-prefixed
 * names.
 */
package app.render;

import de.syritia.blaetterkatalog.xcore.Application;
import de.syritia.blaetterkatalog.xcore.binding.FileLoaderFactory;
import de.syritia.blaetterkatalog.xcore.binding.GL;
import de.syritia.blaetterkatalog.xcore.binding.Log;
import de.syritia.blaetterkatalog.xcore.binding.StringReader;
import de.syritia.blaetterkatalog.xcore.model.Annotation;

public final class AnnotationModel extends ModelBase {
    /**
     * Page key passed with the catalog identifier to loadAnnotations; it also appears in log
     * messages.
     */
    private String pageId;

    /**
     * Draw annotations keyed by id string. Every change to it is followed by
     * updateDrawAnnotationArray so that drawAnnotationsIds stays in step.
     */
    private StringKeyMap drawAnnotations;
    /**
     * Ids of drawAnnotations in descending numeric order. Each rebuild replaces the whole array,
     * so a reference taken earlier keeps the old contents. It is exposed by name as
     * _drawAnnotationsSorted.
     */
    public DynamicArray drawAnnotationsIds;
    public StringKeyMap noteAnnotations;
    /**
     * Next numeric id that createAnnotationId hands out. It starts at 1, and after parse it is one
     * above the largest loaded id.
     */
    private int nextAnnotationId;

    /**
     * One stroke builder shared by every Annotation this model constructs.
     */
    private StrokeBuilder extruder;

    /**
     * Selection outline around the current annotation. It is non-null only from selectAnnotation
     * until a call that clears the selection.
     */
    public MapArea selectedAnnotationArea;
    /**
     * The one annotation being drawn, placed or edited; there is never more than one at a time.
     */
    public Annotation currentAnnotation;

    /**
     * Raw clock value of the latest setUpdated call, before any bump; lastUpdated may be one
     * higher.
     */
    private int newLastUpdated;
    /**
     * Change stamp compared by wasUpdatedSince; setUpdated keeps it from falling behind the clock.
     */
    private int lastUpdated;

    private Vector2 pageSize;
    private boolean isLeftPage;

    /**
     * Set by parse once the reader's text has been taken, even if the JSON then fails to parse.
     */
    private boolean done;
    /**
     * Latched from the reader by hasError and never cleared here, so load becomes a no-op
     * afterwards.
     */
    private boolean error;

    /**
     * Loader from FileLoaderFactory; it is non-null only between load and a parse that consumes
     * it.
     */
    private StringReader reader;

    public AnnotationModel(String pageId, boolean isLeftPage, double pageWidth, double pageHeight) {
        super();
        this.pageId = pageId;
        this.drawAnnotations = new StringKeyMap();
        this.drawAnnotationsIds = new DynamicArray();
        this.noteAnnotations = new StringKeyMap();
        this.nextAnnotationId = 1;
        this.selectedAnnotationArea = null;
        // Seeding with the current time makes wasUpdatedSince true for any version taken earlier.
        this.lastUpdated = GL.getTime();
        this.currentAnnotation = null;
        this.isLeftPage = isLeftPage;
        this.pageSize = new Vector2(pageWidth, pageHeight);
        // Miter limit comes from config; the other three arguments are fixed.
        this.extruder = new StrokeBuilder(
            Application.getConfig().getAnnotationConfigExtruderMiterLimit(),
            20.0,
            ValueConverter.asString("bevel"),
            ValueConverter.asString("none")
        );
    }

    /**
     * Creates the reader that isDone, available and parse poll. A second call replaces any reader
     * not yet consumed, and an earlier error blocks it entirely.
     */
    public final void load() {
        if (this.error) {
            return;
        }

        this.reader = FileLoaderFactory.create().loadAnnotations(Application.getConfig().getCatalogIdentifier(), this.pageId);
    }

    /**
     * True after parse has consumed the reader, or once an error is latched. A model whose JSON
     * failed still counts as done.
     */
    public final boolean isDone() {
        if (this.done) {
            return true;
        }

        return this.hasError();
    }

    /**
     * Copies a reader error into the error flag so it survives after the reader is dropped.
     */
    private boolean hasError() {
        if (this.reader != null && this.reader.hasError()) {
            this.error = true;
        }

        return this.error;
    }

    /**
     * False before load, and false after parse has nulled the reader.
     */
    public final boolean available() {
        if (this.reader != null) {
            return this.reader.available();
        }

        return false;
    }

    /**
     * Returns false while data is not ready, so it can be polled. It returns true only on a
     * successful parse, which ends with setUpdated.
     */
    public final boolean parse() {
        if (this.hasError()) {
            return false;
        }

        if (!this.available()) {
            return false;
        }

        try {
            // The reader is cleared, dropped and marked done before parsing. A malformed document
            // is therefore not retried: later calls find no reader and return false.
            var json = this.reader.getString();
            this.reader.clear();
            this.reader = null;
            this.done = true;

            var parser = new JsonParser(ValueConverter.asString(json));
            var jsonObj = parser.parse();
            // Registry of the JSON object's keys; count and get(index) walk the annotation ids.
            var properties = ModelBase.toRegistry(jsonObj);

            Log.debug("AnnotationModel", "Loaded " + properties.count + " annotations on page " + this.pageId);

            int index = 0;
            while (index < properties.count) {
                var id = (String) properties.get(index);
                index++;

                {
                    // Runs before validation, so invalid entries still raise the counter. For
                    // example, ids "3", "7" and an invalid "9" leave it at 9.
                    var currId = ValueConverter.asInt(ClassUtil.parseId(id));
                    if (currId > this.nextAnnotationId) {
                        this.nextAnnotationId = currId;
                    }
                }

                var annotation = new Annotation(ValueConverter.asString(id), this.extruder);
                annotation.loadFromObject(ModelBase.getEntry(jsonObj, id));

                // Valid entries that are neither draw nor note are dropped without a log.
                if (annotation.isValid()) {
                    if (annotation.isDraw()) {
                        this.drawAnnotations.put(id, annotation);
                    } else if (annotation.isNote()) {
                        this.noteAnnotations.put(id, annotation);
                    }
                } else {
                    Log.warn("AnnotationModel", "    ignore invalid annotation " + ClassUtil.describe(ModelBase.getEntry(jsonObj, id)));
                }
            }

            // Sorting once after all inserts avoids a rebuild per annotation.
            this.updateDrawAnnotationArray();

            // Moves the counter one past the highest id. With ids 3 and 7 it ends at 8, and with
            // no entries it goes from 1 to 2.
            this.nextAnnotationId += 1;
        } catch (Throwable exception) {
            // Any failure leaves done set, keeps annotations already inserted, skips the increment
            // and setUpdated, and returns false.
            Log.debug("AnnotationModel", "error parse json: " + ClassUtil.describe(haxe.Exception.caught(exception).unwrap()));

            return false;
        }

        this.setUpdated();

        return true;
    }

    /**
     * A version stamp at or below lastUpdated counts as changed. For example, lastUpdated 500 and
     * version 500 returns true.
     */
    public final boolean wasUpdatedSince(int version) {
        if (this.lastUpdated >= version) {
            return true;
        }

        // Edits inside the current annotation count as model changes even without setUpdated here.
        if (this.currentAnnotation != null && this.currentAnnotation.wasUpdatedSince(version)) {
            return true;
        }

        return false;
    }

    /**
     * Draw annotations are checked before notes. An unknown id logs a warning and returns null.
     */
    public final Annotation getAnnotation(String id) {
        if ((this.drawAnnotations != null) && this.drawAnnotations.containsKey(id)) {
            return (Annotation) this.drawAnnotations.get(id);
        }

        if ((this.noteAnnotations != null) && this.noteAnnotations.containsKey(id)) {
            return (Annotation) this.noteAnnotations.get(id);
        }

        Log.warn("AnnotationModel", "getAnnotation id not found " + id);
        return null;
    }

    public final boolean hasAnnotations() {
        return this.hasDrawAnnotations() || this.hasNoteAnnotations();
    }

    public final boolean hasDrawAnnotations() {
        if (this.drawAnnotations != null) {
            // The map is non-empty exactly when its key iterator has a first element.
            return ValueConverter.asBool((Boolean) ValueConverter.callField(new MapKeyIterator(this.drawAnnotations), "hasNext", null));
        }

        return false;
    }

    public final boolean hasNoteAnnotations() {
        if (this.noteAnnotations != null) {
            return ValueConverter.asBool((Boolean) ValueConverter.callField(new MapKeyIterator(this.noteAnnotations), "hasNext", null));
        }

        return false;
    }

    /**
     * Looks only in the draw map and has no null guard, so it fails once shutdown has nulled the
     * map.
     */
    public final Annotation getDrawAnnotation(String id) {
        return (Annotation) this.drawAnnotations.get(id);
    }

    /**
     * Only note annotations are hit-tested. The first one containing the point in map iteration
     * order wins.
     */
    public final Annotation checkAnnotationTap(Vector2 position) {
        if (this.noteAnnotations == null) {
            return null;
        }

        for (var iter = new MapValueIterator(this.noteAnnotations); ValueConverter.asBool((Boolean) ValueConverter.callField(iter, "hasNext", null));) {
            Annotation annotation = (Annotation) ValueConverter.callField(iter, "next", null);

            if (annotation.containsPoint(position)) {
                return annotation;
            }
        }

        return null;
    }

    /**
     * On the first event with no current annotation, a new one is created and its kind follows
     * eventType: STATE_ONE stores it as draw and STATE_TWO as note.
     */
    public final void handleEvent(int eventType, Vector2 position, int visibleAnnotations, boolean buttonPressed) {
        if (this.currentAnnotation == null) {
            var id = this.createAnnotationId();

            this.currentAnnotation = new Annotation(ValueConverter.asString(id), this.extruder);

            if (eventType == ButtonAnimationStates.STATE_ONE) {
                this.drawAnnotations.put(id, this.currentAnnotation);

                this.updateDrawAnnotationArray();
            } else if (eventType == ButtonAnimationStates.STATE_TWO) {
                this.noteAnnotations.put(id, this.currentAnnotation);
            } else {
                // Here the new annotation stays current but sits in neither map, and its id is
                // already consumed.
                Log.error("AnnotationModel", "unknown annotation type " + eventType);
            }

            this.setUpdated();
        }

        // Every event, including the first one, is forwarded with the page size and side so the
        // annotation can map the position.
        this.currentAnnotation.handleEvent(eventType, position, visibleAnnotations, buttonPressed, this.pageSize, this.isLeftPage);

        // On STATE_THREE a selected annotation that changed gets its outline rebuilt around the
        // new bounds.
        if ((eventType == ButtonAnimationStates.STATE_THREE) && (this.selectedAnnotationArea != null) && this.currentAnnotation.updated) {
            this.selectedAnnotationArea.initAreaForRect(this.currentAnnotation.bounds);
            this.setUpdated();
        }
    }

    /**
     * Removes whatever annotation is current from its map, whether it was newly drawn or selected
     * from the loaded ones. Then it clears the current annotation and the selection.
     */
    public final void cancelDrawAnnotation() {
        if (this.currentAnnotation == null) {
            Log.debug("AnnotationModel", "nothing to cancel");

            return;
        } else if (this.currentAnnotation.isDraw()) {
            this.drawAnnotations.remove(this.currentAnnotation.annotationId);

            this.updateDrawAnnotationArray();
        } else if (this.currentAnnotation.isNote()) {
            this.noteAnnotations.remove(this.currentAnnotation.annotationId);
        } else {
            Log.error("AnnotationModel", "cancel: unknown annotation type " + this.currentAnnotation.toString());
        }

        this.currentAnnotation = null;
        this.selectedAnnotationArea = null;

        this.setUpdated();
    }

    /**
     * Always ends the edit by clearing the current annotation and the selection. It returns the
     * annotation only if its updated flag is set, and null otherwise. The annotation stays in its
     * map in both cases.
     */
    public final Annotation saveCurrentAnnotation() {
        if (this.currentAnnotation == null) {
            return null;
        }

        var annotation = this.currentAnnotation;

        this.currentAnnotation = null;
        this.selectedAnnotationArea = null;

        this.setUpdated();

        if (!annotation.updated) {
            Log.debug("AnnotationModel", "saveCurrentAnnotation not needed as annotation was not updates");
            return null;
        }

        return annotation;
    }

    /**
     * Post-increment: with the counter at 8 it returns "8" and leaves 9.
     */
    private String createAnnotationId() {
        var id = this.nextAnnotationId + "";
        this.nextAnnotationId += 1;

        return id;
    }

    /**
     * Replaces the incoming annotation's id with a fresh one, so ids from elsewhere cannot collide
     * with local ones. An annotation that is neither draw nor note is not stored, but its id is
     * consumed and setUpdated still runs.
     */
    public final void addAnnotation(Annotation annotation) {
        var id = this.createAnnotationId();

        Log.debug("AnnotationModel", "add    update annotationid to " + id);

        annotation.setAnnotationId(id);

        if (annotation.isDraw()) {
            Log.debug("AnnotationModel", "add    valid DRAW annotation " + id + ": " + ClassUtil.describe(annotation));

            this.drawAnnotations.put(id, annotation);

            this.updateDrawAnnotationArray();
        } else if (annotation.isNote()) {
            Log.debug("AnnotationModel", "add    valid NOTE annotation " + id + ": " + ClassUtil.describe(annotation));

            this.noteAnnotations.put(id, annotation);
        }

        this.setUpdated();
    }

    /**
     * Undo and redo delegate to the current annotation and do not call setUpdated. Change
     * detection then depends on the current annotation's own check inside wasUpdatedSince.
     */
    public final boolean isAnnotationUndoPossible() {
        if (this.currentAnnotation == null) {
            return false;
        }

        return this.currentAnnotation.isAnnotationUndoPossible();
    }

    public final void undoLastAnnotationStroke() {
        if (this.currentAnnotation != null) {
            this.currentAnnotation.undoLastAnnotationStroke();
        }
    }

    public final boolean isAnnotationRedoPossible() {
        if (this.currentAnnotation == null) {
            return false;
        }

        return this.currentAnnotation.isAnnotationRedoPossible();
    }

    public final void redoLastAnnotationStroke() {
        if (this.currentAnnotation != null) {
            this.currentAnnotation.redoLastAnnotationStroke();
        }
    }

    /**
     * Searches draw annotations first, then notes. Whatever the outcome, it clears the selection
     * and the current annotation, even if they belonged to a different id.
     */
    public final void deleteAnnotation(String id) {
        if (this.drawAnnotations.containsKey(id)) {
            Log.debug("AnnotationModel", "delete draw annotation " + id);

            // The remove result is checked because containsKey alone is followed by a separate
            // removal.
            if (!this.drawAnnotations.remove(id)) {
                Log.error("AnnotationModel", "deleteAnnotation failed - unable to delete draw " + id);
            }

            this.updateDrawAnnotationArray();
        } else if (this.noteAnnotations.containsKey(id)) {
            Log.debug("AnnotationModel", "delete note annotation " + id);

            if (!this.noteAnnotations.remove(id)) {
                Log.error("AnnotationModel", "deleteAnnotation failed - unable to delete note  " + id);
            }
        } else {
            Log.error("AnnotationModel", "unable to delete annotation - id not found " + id);
        }

        Log.debug("AnnotationModel", "deleteAnnotation - have still note annotations: " + ClassUtil.describe(this.hasNoteAnnotations()));

        this.selectedAnnotationArea = null;
        this.currentAnnotation = null;

        this.setUpdated();
    }

    public final boolean isAnnotationSelected() {
        return this.selectedAnnotationArea != null;
    }

    /**
     * Warns and returns false when nothing is selected, instead of testing the point.
     */
    public final boolean isAnnotationSelectedAndContainsPoint(Vector2 position) {
        if (this.selectedAnnotationArea == null) {
            Log.warn("AnnotationModel", "unexpected no selected annotation area");
            return false;
        }

        return this.selectedAnnotationArea.containsPoint(position);
    }

    /**
     * Zero when nothing is selected, so a caller can size a render loop without a null check.
     */
    public final int selectedAnnotationRenderPoints() {
        return this.selectedAnnotationArea == null ? 0 : this.selectedAnnotationArea.pointCount();
    }

    public final Vector2[] getSelectedAnnotationPoints() {
        if (this.selectedAnnotationArea == null) {
            return new Vector2[0];
        }

        // Returns the area's own array, so callers share it with the outline.
        return this.selectedAnnotationArea.area;
    }

    /**
     * Fails while another annotation is current. Otherwise it makes the found annotation current
     * and builds an outline with the configured selection width and color around its bounds.
     */
    public final boolean selectAnnotation(String id) {
        if (this.currentAnnotation != null) {
            Log.error("AnnotationModel", "selectAnnotation cannot select " + id + " as another is still active");

            return false;
        }

        // An unknown id is logged twice: a warning inside getAnnotation and an error here.
        this.currentAnnotation = this.getAnnotation(id);

        if (this.currentAnnotation == null) {
            Log.error("AnnotationModel", "selectAnnotation annotation not found " + id);

            return false;
        }

        this.selectedAnnotationArea = new MapArea();
        this.selectedAnnotationArea.lineWidth = Application.getConfig().getAnnotationConfigSelectionLineWidth();
        this.selectedAnnotationArea.color = Application.getConfig().getAnnotationConfigSelectionLineColor();
        this.selectedAnnotationArea.valid = true;

        Log.debug("AnnotationModel", "selectAnnotation bounds: " + ClassUtil.describe(this.currentAnnotation.bounds));
        this.selectedAnnotationArea.initAreaForRect(this.currentAnnotation.bounds);

        this.setUpdated();

        return true;
    }

    /**
     * The id is only used in the log. On a tool change the current annotation is dropped unsaved
     * and null is returned. Otherwise saveCurrentAnnotation decides whether the annotation comes
     * back.
     */
    public final Annotation unselectAnnotation(String id, boolean isToolChange) {
        if (this.currentAnnotation == null) {
            if (!isToolChange) {
                Log.error("AnnotationModel", "unselectAnnotation cannot unselect as nothing is selected " + id);
            }

            return null;
        }

        this.selectedAnnotationArea = null;

        if (isToolChange) {
            this.currentAnnotation = null;
        }

        // setUpdated runs here and again inside saveCurrentAnnotation on the non-tool-change path.
        this.setUpdated();

        if (!isToolChange) {
            return this.saveCurrentAnnotation();
        }

        return null;
    }

    /**
     * Rebuilds the id list from the draw map's keys, then sorts it with the shared comparator so
     * the highest numeric id comes first.
     */
    private void updateDrawAnnotationArray() {
        // A new array is assigned rather than cleared, so lists handed out earlier are not
        // mutated.
        this.drawAnnotationsIds = null;
        this.drawAnnotationsIds = new DynamicArray();

        for (var keys = new MapKeyIterator(this.drawAnnotations); ValueConverter.asBool((Boolean) ValueConverter.callField(keys, "hasNext", null));) {
            var id = ValueConverter.asString(ValueConverter.callField(keys, "next", null));

            this.drawAnnotationsIds.add(id);
        }

        // the comparator is shared and created on first use
        AnnotationIdComparator comparator;
        if (AnnotationIdComparator.instance != null) {
            comparator = AnnotationIdComparator.instance;
        } else {
            comparator = new AnnotationIdComparator();
            AnnotationIdComparator.instance = comparator;
        }

        ModelBase.sortArray(this.drawAnnotationsIds, comparator);
    }

    @Override
    public final String toString() {
        // Reports only whether any annotations exist, not how many.
        return "AnnotationModel " + (this.hasAnnotations() ? " annotations" : " no annotations");
    }

    /**
     * Releases the reader, maps, selection and builder. After this the has methods return false.
     * The methods that use the maps without a null check, such as getDrawAnnotation,
     * addAnnotation, deleteAnnotation and handleEvent, must not be called.
     */
    public final void shutdown() {
        this.reader = null;
        this. drawAnnotations = null;
        this.noteAnnotations = null;
        this.currentAnnotation = null;
        this.selectedAnnotationArea = null;
        this.extruder = null;
    }

    /**
     * Stores the raw time, then sets lastUpdated to now, or to now + 1 when now is not newer.
     * Three calls in the same tick at time 1000 (starting from 999) give 1000, then 1001, then
     * 1001 again.
     */
    private void setUpdated() {
        var now = GL.getTime();
        this.newLastUpdated = now;

        if (now <= this.lastUpdated) {
            this.lastUpdated = now + 1;
        } else {
            this.lastUpdated = now;
        }
    }

    // Reflective access to the numeric fields by name
    @Override
    public final double setFieldDouble(String field, double value, boolean handleProperties) {
        // Numeric setters cast with truncation, so 7.9 stores 7. Names not listed here fall
        // through to the base class.
        if (field != null) {
            switch (field) {
                case "_nextAnnotationId":
                    this.nextAnnotationId = (int) value;
                    return value;
                case "_lastUpdated":
                    this.lastUpdated = (int) value;
                    return value;
                case "_newLastUpdated":
                    this.newLastUpdated = (int) value;
                    return value;
                default:
                    break;
            }
        }

        return super.setFieldDouble(field, value, handleProperties);
    }

    /**
     * Assigns fields by their underscore names; _drawAnnotationsSorted targets drawAnnotationsIds.
     * Replacing a map here does not rebuild the sorted ids, and unknown names go to the base
     * class.
     */
    @Override
    public final Object setField(String field, Object value, boolean handleProperties) {
        if (field != null) {
            switch (field) {
                case "_drawAnnotations":
                    this.drawAnnotations = (StringKeyMap) value;
                    return value;
                case "_noteAnnotations":
                    this.noteAnnotations = (StringKeyMap) value;
                    return value;
                case "_selectedAnnotationArea":
                    this.selectedAnnotationArea = (MapArea) value;
                    return value;
                case "_extruder":
                    this.extruder = (StrokeBuilder) value;
                    return value;
                case "_error":
                    this.error = ValueConverter.asBool((Boolean) value);
                    return value;
                case "_currentAnnotation":
                    this.currentAnnotation = (Annotation) value;
                    return value;
                case "_newLastUpdated":
                    this.newLastUpdated = ValueConverter.asInt(value);
                    return value;
                case "_done":
                    this.done = ValueConverter.asBool((Boolean) value);
                    return value;
                case "_drawAnnotationsSorted":
                    this.drawAnnotationsIds = (DynamicArray) value;
                    return value;
                case "_pageSize":
                    this.pageSize = (Vector2) value;
                    return value;
                case "_lastUpdated":
                    this.lastUpdated = ValueConverter.asInt(value);
                    return value;
                case "_nextAnnotationId":
                    this.nextAnnotationId = ValueConverter.asInt(value);
                    return value;
                case "_pageId":
                    this.pageId = ValueConverter.asString(value);
                    return value;
                case "_reader":
                    this.reader = (StringReader) value;
                    return value;
                case "_isLeftPage":
                    this.isLeftPage = ValueConverter.asBool((Boolean) value);
                    return value;
                default:
                    break;
            }
        }

        return super.setField(field, value, handleProperties);
    }

    // Returns a field's value or a closure for a method, looked up by name
    @Override
    public final Object getField(String field, boolean throwErrors, boolean isCheck, boolean handleProperties) {
        // Names of fields return the current value. Method names return a closure bound to this
        // model.
        if (field != null) {
            switch (field) {
                case "cancelDrawAnnotation":
                    return new MethodClosure(this, "cancelDrawAnnotation");
                case "_drawAnnotations":
                    return this.drawAnnotations;
                case "isAnnotationUndoPossible":
                    return new MethodClosure(this, "isAnnotationUndoPossible");
                case "_noteAnnotations":
                    return this.noteAnnotations;
                case "saveCurrentAnnotation":
                    return new MethodClosure(this, "saveCurrentAnnotation");
                case "_selectedAnnotationArea":
                    return this.selectedAnnotationArea;
                case "getAnnotation":
                    return new MethodClosure(this, "getAnnotation");
                case "toString":
                    return new MethodClosure(this, "toString");
                case "_extruder":
                    return this.extruder;
                case "getDrawAnnotation":
                    return new MethodClosure(this, "getDrawAnnotation");
                case "isAnnotationSelectedAndContainsPoint":
                    return new MethodClosure(this, "isAnnotationSelectedAndContainsPoint");
                case "setUpdated":
                    return new MethodClosure(this, "setUpdated");
                case "addAnnotation":
                    return new MethodClosure(this, "addAnnotation");
                case "_error":
                    return this.error;
                case "getNoteAnnotations":
                    return new MethodClosure(this, "getNoteAnnotations");
                case "selectAnnotation":
                    return new MethodClosure(this, "selectAnnotation");
                case "undoLastAnnotationStroke":
                    return new MethodClosure(this, "undoLastAnnotationStroke");
                case "isDone":
                    return new MethodClosure(this, "isDone");
                case "hasAnnotations":
                    return new MethodClosure(this, "hasAnnotations");
                case "_currentAnnotation":
                    return this.currentAnnotation;
                case "available":
                    return new MethodClosure(this, "available");
                case "_newLastUpdated":
                    return this.newLastUpdated;
                case "checkAnnotationTap":
                    return new MethodClosure(this, "checkAnnotationTap");
                case "shutdown":
                    return new MethodClosure(this, "shutdown");
                case "load":
                    return new MethodClosure(this, "load");
                case "_done":
                    return this.done;
                case "parse":
                    return new MethodClosure(this, "parse");
                case "hasError":
                    return new MethodClosure(this, "hasError");
                case "isAnnotationSelected":
                    return new MethodClosure(this, "isAnnotationSelected");
                case "createAnnoationId":
                    return new MethodClosure(this, "createAnnoationId");
                case "_drawAnnotationsSorted":
                    return this.drawAnnotationsIds;
                case "redoLastAnnotationStroke":
                    return new MethodClosure(this, "redoLastAnnotationStroke");
                case "getPageId":
                    return new MethodClosure(this, "getPageId");
                case "getCurrentAnnotation":
                    return new MethodClosure(this, "getCurrentAnnotation");
                case "isAnnotationRedoPossible":
                    return new MethodClosure(this, "isAnnotationRedoPossible");
                case "unselectAnnotation":
                    return new MethodClosure(this, "unselectAnnotation");
                case "_pageSize":
                    return this.pageSize;
                case "getLastUpdated":
                    return new MethodClosure(this, "getLastUpdated");
                case "_lastUpdated":
                    return this.lastUpdated;
                case "getAnnotationSelectedArea":
                    return new MethodClosure(this, "getAnnotationSelectedArea");
                case "deleteAnnotation":
                    return new MethodClosure(this, "deleteAnnotation");
                case "getSelectedAnnotationPoints":
                    return new MethodClosure(this, "getSelectedAnnotationPoints");
                case "hasDrawAnnotations":
                    return new MethodClosure(this, "hasDrawAnnotations");
                case "getDrawAnnotationIds":
                    return new MethodClosure(this, "getDrawAnnotationIds");
                case "hasNoteAnnotations":
                    return new MethodClosure(this, "hasNoteAnnotations");
                case "handleEvent":
                    return new MethodClosure(this, "handleEvent");
                case "_nextAnnotationId":
                    return this.nextAnnotationId;
                case "_pageId":
                    return this.pageId;
                case "_reader":
                    return this.reader;
                case "selectedAnnotationRenderPoints":
                    return new MethodClosure(this, "selectedAnnotationRenderPoints");
                case "wasUpdatedSince":
                    return new MethodClosure(this, "wasUpdatedSince");
                case "_isLeftPage":
                    return this.isLeftPage;
                case "updateDrawAnnotationArray":
                    return new MethodClosure(this, "updateDrawAnnotationArray");
                default:
                    break;
            }
        }

        return super.getField(field, throwErrors, isCheck, handleProperties);
    }

    /**
     * Exposes the three int counters widened to double; other names go to the base class.
     */
    @Override
    public final double getFieldDouble(String field, boolean throwErrors, boolean handleProperties) {
        if (field != null) {
            switch (field) {
                case "_nextAnnotationId":
                    return this.nextAnnotationId;
                case "_lastUpdated":
                    return this.lastUpdated;
                case "_newLastUpdated":
                    return this.newLastUpdated;
                default:
                    break;
            }
        }

        return super.getFieldDouble(field, throwErrors, handleProperties);
    }

    // Invokes a method by name with dynamically typed arguments
    @Override
    public final Object invokeField(String field, Object[] args) {
        // Arguments are unpacked by position without a count check. For example,
        // unselectAnnotation reads args[0] as the id and args[1] as the tool-change flag. Void
        // methods return null, and getPageId, getLastUpdated and the other getters read fields
        // directly.
        if (field != null) {
            switch (field) {
                case "cancelDrawAnnotation":
                    this.cancelDrawAnnotation();
                    return null;
                case "isAnnotationUndoPossible":
                    return this.isAnnotationUndoPossible();
                case "saveCurrentAnnotation":
                    return this.saveCurrentAnnotation();
                case "getAnnotation":
                    return this.getAnnotation(ValueConverter.asString(args[0]));
                case "toString":
                    return this.toString();
                case "getDrawAnnotation":
                    return this.getDrawAnnotation(ValueConverter.asString(args[0]));
                case "isAnnotationSelectedAndContainsPoint":
                    return this.isAnnotationSelectedAndContainsPoint((Vector2) args[0]);
                case "setUpdated":
                    this.setUpdated();
                    return null;
                case "addAnnotation":
                    this.addAnnotation((Annotation) args[0]);
                    return null;
                case "getNoteAnnotations":
                    return this.noteAnnotations;
                case "selectAnnotation":
                    return this.selectAnnotation(ValueConverter.asString(args[0]));
                case "undoLastAnnotationStroke":
                    this.undoLastAnnotationStroke();
                    return null;
                case "isDone":
                    return this.isDone();
                case "hasAnnotations":
                    return this.hasAnnotations();
                case "available":
                    return this.available();
                case "checkAnnotationTap":
                    return this.checkAnnotationTap((Vector2) args[0]);
                case "shutdown":
                    this.shutdown();
                    return null;
                case "load":
                    this.load();
                    return null;
                case "parse":
                    return this.parse();
                case "hasError":
                    return this.hasError();
                case "isAnnotationSelected":
                    return this.isAnnotationSelected();
                case "createAnnoationId":
                    return this.createAnnotationId();
                case "redoLastAnnotationStroke":
                    this.redoLastAnnotationStroke();
                    return null;
                case "getPageId":
                    return this.pageId;
                case "getCurrentAnnotation":
                    return this.currentAnnotation;
                case "isAnnotationRedoPossible":
                    return this.isAnnotationRedoPossible();
                case "unselectAnnotation":
                    return this.unselectAnnotation(ValueConverter.asString(args[0]), ValueConverter.asBool((Boolean) args[1]));
                case "getLastUpdated":
                    return this.lastUpdated;
                case "getAnnotationSelectedArea":
                    return this.selectedAnnotationArea;
                case "deleteAnnotation":
                    this.deleteAnnotation(ValueConverter.asString(args[0]));
                    return null;
                case "getSelectedAnnotationPoints":
                    return this.getSelectedAnnotationPoints();
                case "hasDrawAnnotations":
                    return this.hasDrawAnnotations();
                case "getDrawAnnotationIds":
                    return this.drawAnnotationsIds;
                case "hasNoteAnnotations":
                    return this.hasNoteAnnotations();
                case "handleEvent":
                    this.handleEvent(ValueConverter.asInt(args[0]), (Vector2) args[1], ValueConverter.asInt(args[2]), ValueConverter.asBool((Boolean) args[3]));
                    return null;
                case "selectedAnnotationRenderPoints":
                    return this.selectedAnnotationRenderPoints();
                case "wasUpdatedSince":
                    return this.wasUpdatedSince(ValueConverter.asInt(args[0]));
                case "updateDrawAnnotationArray":
                    this.updateDrawAnnotationArray();
                    return null;
                default:
                    break;
            }
        }

        return super.invokeField(field, args);
    }

    // Lists the names of the reflectively accessible fields
    @Override
    public final void getFields(DynamicArray fields) {
        // Adds this class's field names before the base class's; method names are not included.
        fields.add("_pageSize");
        fields.add("_isLeftPage");
        fields.add("_extruder");
        fields.add("_nextAnnotationId");
        fields.add("_newLastUpdated");
        fields.add("_lastUpdated");
        fields.add("_selectedAnnotationArea");
        fields.add("_currentAnnotation");
        fields.add("_noteAnnotations");
        fields.add("_drawAnnotationsSorted");
        fields.add("_drawAnnotations");
        fields.add("_pageId");
        fields.add("_done");
        fields.add("_error");
        fields.add("_reader");
        super.getFields(fields);
    }
}
