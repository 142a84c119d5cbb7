/*
 * Models one page annotation, either a freehand drawing made of strokes or a note symbol placed at
 * a point. Touch input through handleEvent starts and extends strokes, places a note or drags the
 * whole annotation. Each change keeps bounds and position in step through updateBoundsAndPosition
 * and stamps lastUpdated and the updated flag. Strokes after currentStroke stay in the list as
 * redo history until a new stroke truncates them. loadFromObject fills the model from parsed data
 * and finalizes it, which turns undo and redo off; getJson writes the matching form back, and the
 * string-keyed property and invoke overrides expose fields and methods to a dynamic caller.
 */
package de.syritia.blaetterkatalog.xcore.model;

import app.render.ButtonAnimationStates;
import app.render.DateFormatter;
import app.render.DateTime;
import app.render.FreeHandAnnotation;
import app.render.KeyValueResult;
import app.render.MethodRef;
import app.render.PageImage;
import app.render.PropertyHolder;
import app.render.PropertyWriter;
import app.render.Rect2;
import app.render.StrokeBuilder;
import app.render.StringUtil2;
import app.render.ValueConverter;
import app.render.Vector2;
import app.render.XmlUtil;
import app.render.XmlWriter;

import de.syritia.blaetterkatalog.xcore.Application;
import de.syritia.blaetterkatalog.xcore.binding.GL;
import de.syritia.blaetterkatalog.xcore.binding.Log;

/**
 * Extends PropertyHolder so its fields and methods can be reached by string key; the overrides at
 * the end map those keys.
 */
public class Annotation extends PropertyHolder
{
	/**
	 * Extra room in each axis: updateBoundsAndPosition pads bounds with it, and the move clamps
	 * let bounds reach this far past the page edges.
	 */
	public static final int NOTE_IMAGE_HEIGHT_BORDER_DUE_TO_POINTER = 40;
	public static final int NOTE_IMAGE_WIDTH_BORDER_DUE_TO_POINTER = 40;

	/**
	 * Index of the last visible stroke, or -1 when none is visible; strokes after it are undone
	 * ones, kept for redo until the next stroke is started.
	 */
	private int currentStroke;
	private String noteText;

	/**
	 * Handed to each FreeHandAnnotation created here, whether drawn or loaded.
	 */
	private StrokeBuilder extruder;

	/**
	 * Holds ButtonAnimationStates.ANNOTATION_DRAW or ANNOTATION_NOTE; it starts as draw and is
	 * switched by handleEvent, loadFromObject or the _type property.
	 */
	public int type;
	public String annotationId;
	public String noteSymbolResourceUrl;
	private PageImage noteSymbolImage;
	private Vector2 noteSymbolSize;

	/**
	 * For notes this is the placed symbol point; for drawings it is recomputed as the center of
	 * the stroke union.
	 */
	public Vector2 position;

	private PropertyWriter strokes;

	// When note is translated: position which is mapped to note position
	private Vector2 lastMovePoint;

	/**
	 * Set by loadFromObject on a missing or unknown type, a note without symbolUrl or a drawing
	 * without strokes; read through isValid.
	 */
	private boolean parseError = false;
	/**
	 * Text in the form day.month.year hours:minutes:seconds; the constructor starts modified with
	 * the same value.
	 */
	private String created;
	private String modified;

	/**
	 * Padded box around the content, used for hit testing, for clamping moves and for the bounds
	 * key in getJson.
	 */
	public Rect2 bounds;

	/**
	 * GL time of the last content change, compared in wasUpdatedSince.
	 */
	private int lastUpdated = 0;

	/**
	 * True once loadFromObject has run on non-null input; it switches getStrokeCount to the full
	 * list and disables undo and redo.
	 */
	private boolean finalized = false;
	/**
	 * Dirty flag set on changes and cleared by loadFromObject, getJson and the setSaved invoke
	 * key.
	 */
	public boolean updated = false;

	/**
	 * Starts an empty draw annotation with no strokes, zero bounds and position, and both
	 * timestamps set to the current time.
	 */
	public Annotation(String url, StrokeBuilder extrudeBuilder)
	{
		this.annotationId = url;
		this.noteSymbolResourceUrl = null;
		this.noteText=null;
		this.noteSymbolImage = null;
		this.lastMovePoint = new Vector2(0, 0);
		this.noteSymbolSize = null;
		this.type = ButtonAnimationStates.ANNOTATION_DRAW;
		this.created = DateFormatter.format(DateTime.now(), "%d.%m.%Y %H:%M:%S");
		this.modified = this.created;
		this.bounds = new Rect2(new Vector2(0, 0), new Vector2(0, 0));
		this.extruder = extrudeBuilder;
		this.position = new Vector2(0,0);
		this.strokes = new PropertyWriter();
		this.currentStroke = -1;
	}

	public final boolean containsPoint(Vector2 p)
	{
		// Hit testing uses bounds, which include the padding added in updateBoundsAndPosition, so
		// a touch slightly outside the drawn content can still hit.
		return this.bounds.contains(p);
	}

	public final void setAnnotationId(String newUrl)
	{
		this.annotationId = newUrl;
		this.updated = true;
		this.lastUpdated = GL.getTime();
	}

	public final boolean wasUpdatedSince(int timestamp)
	{
		// Inclusive: a change stamped at exactly timestamp counts as an update.
		return this.lastUpdated >= timestamp;
	}

	/**
	 * Before finalizing, only strokes up to currentStroke count, so undone strokes are skipped by
	 * bounds and getJson; e.g. five stored strokes with currentStroke 2 give 3. After loading, the
	 * whole list counts.
	 */
	public final int getStrokeCount()
	{
		if (this.finalized)
		{
			return this.strokes.count;
		}
		else
		{
			return this.currentStroke + 1;
		}
	}

	/**
	 * Negative indexes return null silently, and indexes past the stored list log and return null.
	 * Undone strokes can still be fetched, because the check is against the full list.
	 */
	public final FreeHandAnnotation getStroke(int index)
	{
		if (index < 0)
		{
			return null;
		}
		if (index >= this.strokes.count)
		{
			Log.error("AnnotationModel", "getDrawing error " + index + " > " + this.currentStroke );
			return null;
		}
		else
		{
			return (FreeHandAnnotation) this.strokes.get(index);
		}
	}


	// event: 1 = down, 2 = move, 3 = up
	public final void handleEvent(int type, Vector2 point, int event, boolean singlePage, Vector2 pageSize, boolean azShow2 )
	{
		// The type parameter picks the action (note, draw or move) and is separate from this.type,
		// the annotation's own kind; singlePage, pageSize and azShow2 only matter to the move
		// clamps.
		if (type == ButtonAnimationStates.ANNOTATION_NOTE)
		{
			if (event == 1)
			{
				// The symbol URL is read from config only on touch down; later events just
				// reposition the note.
				this.noteSymbolResourceUrl = Application.getConfig().getAnnotationSymbolResourceUrl();
			}

			this.type = ButtonAnimationStates.ANNOTATION_NOTE;
			// The note sits at the touch point plus the configured offset, which the move branch
			// subtracts again on its own touch down.
			this.position.set(point.x + Application.getConfig().getAnnotationConfigPlaceSymbolOffset().x,
							  point.y + Application.getConfig().getAnnotationConfigPlaceSymbolOffset().y );
			updateBoundsAndPosition();
			this.lastUpdated = GL.getTime();
			this.updated = true;
		}
		else if (type == ButtonAnimationStates.ANNOTATION_DRAW)
		{
			this.type = ButtonAnimationStates.ANNOTATION_DRAW;
			if (event == 1)
			{
				// Closes any stroke still open before a new one is started.
				if (this.currentStroke >= 0)
				{
					((FreeHandAnnotation) this.strokes.get(this.currentStroke)).handleDrawEnd();
				}

				FreeHandAnnotation newFreeHand = new FreeHandAnnotation(this.extruder);
				newFreeHand.initialize(Application.getConfig().getAnnotationTool(), point);

				// front-to-back-adding - truncate tail after current position
				if (this.currentStroke < this.strokes.count-1)
				{
					// Copies strokes 0..currentStroke into a new list and drops the undone ones,
					// so redo history ends once a new stroke is drawn; e.g. four strokes with
					// currentStroke 1 keep two.
					PropertyWriter kept = new PropertyWriter();
					for (int i = 0; i <= this.currentStroke; i++)
					{
						kept.add(this.strokes.get(i));
					}
					this.strokes = kept;
				}
				// The new stroke becomes the current one, so it is also the last visible stroke.
				this.currentStroke = this.strokes.add(newFreeHand)-1;
				updateBoundsAndPosition();
				this.lastUpdated = GL.getTime();
				this.updated = true;
			}
			else if (event == 2)
			{
				// A move with no stroke started yet is logged and ignored rather than drawn.
				if (this.currentStroke < 0)
				{
					Log.warn("Annotation", "ignore touch move without current drawing");
					return;
				}
				FreeHandAnnotation d = (FreeHandAnnotation) this.strokes.get(this.currentStroke);
				// Bounds and the change stamp are refreshed only when handleDraw reports true.
				if (d.handleDraw(point))
				{
					updateBoundsAndPosition();
					this.lastUpdated = GL.getTime();
					this.updated = true;
				}
			}
			else if (event == 3)
			{
				if (this.currentStroke < 0)
				{
					Log.warn("Annotation", "ignore touch move without current drawing");
					return;
				}
				FreeHandAnnotation d = (FreeHandAnnotation) this.strokes.get(this.currentStroke);
				// Up closes the current stroke, and bounds are refreshed to its final shape.
				d.handleDrawEnd();
				updateBoundsAndPosition();
				this.lastUpdated = GL.getTime();
				this.updated = true;
			}
			else
			{
				Log.error("Annotation", "unsupported event " + event);
			}
		}
		else if (type == ButtonAnimationStates.ANNOTATION_MOVE)
		{
			// move

			if (event == 1)
			{
				// Store last touch point
				if (this.type == ButtonAnimationStates.ANNOTATION_NOTE)
				{
					// remove the offset
					this.lastMovePoint.set(point.x - Application.getConfig().getAnnotationConfigPlaceSymbolOffset().x,
										   point.y - Application.getConfig().getAnnotationConfigPlaceSymbolOffset().y);
				}
				else
				{
					// Drawings store the raw touch point; the note branch above subtracts the
					// placement offset, so a note's first move delta also carries that offset.
					this.lastMovePoint.set(point.x, point.y);
				}
			}
			else if (event == 2)
			{
				// (0,0) means no drag is in progress: it is the constructor value and is restored
				// on touch up, so moves without a preceding down do nothing.
				if (this.lastMovePoint.x == 0 && this.lastMovePoint.y == 0)
				{
					// no really moving since start
					return;
				}
				// Compute difference
				double deltaX = point.x - this.lastMovePoint.x;
				// The delta is measured from the previous move point, not the down point, so each
				// event moves by the step since the last one.
				double deltaY = point.y - this.lastMovePoint.y;

				// Update move point
				this.lastMovePoint.set(point.x, point.y);

				// The vertical clamp keeps bounds within -40 .. pageSize.y+40; e.g. with page
				// height 1000, bottom 1030 and deltaY 20 the bottom would reach 1050, so deltaY
				// becomes 10.
				if( this.bounds.top() + deltaY < -Annotation.NOTE_IMAGE_HEIGHT_BORDER_DUE_TO_POINTER )
				{
					deltaY = -Annotation.NOTE_IMAGE_HEIGHT_BORDER_DUE_TO_POINTER - this.bounds.top();
				}
				if( this.bounds.bottom() + deltaY > pageSize.y + Annotation.NOTE_IMAGE_HEIGHT_BORDER_DUE_TO_POINTER )
				{
					deltaY = pageSize.y + Annotation.NOTE_IMAGE_HEIGHT_BORDER_DUE_TO_POINTER - this.bounds.bottom();
				}
				// 3 cases
				if( !singlePage )
				{
					// Spread mode: the horizontal range is -40 .. pageSize.x+40.
					if( this.bounds.left() + deltaX < -Annotation.NOTE_IMAGE_WIDTH_BORDER_DUE_TO_POINTER )
					{
						deltaX = -Annotation.NOTE_IMAGE_WIDTH_BORDER_DUE_TO_POINTER - this.bounds.left();
					}
					if( this.bounds.right() + deltaX > pageSize.x + Annotation.NOTE_IMAGE_WIDTH_BORDER_DUE_TO_POINTER )
					{
						deltaX = pageSize.x + Annotation.NOTE_IMAGE_WIDTH_BORDER_DUE_TO_POINTER - this.bounds.right();
					}
				}
				else
				{
					if( azShow2 )
					{
						// singlePage with azShow2: the range is -40 .. 2*pageSize.x+40, two page
						// widths to the right.
						if( this.bounds.left() + deltaX < -Annotation.NOTE_IMAGE_WIDTH_BORDER_DUE_TO_POINTER )
						{
							deltaX = -Annotation.NOTE_IMAGE_WIDTH_BORDER_DUE_TO_POINTER - this.bounds.left();
						}
						if( this.bounds.right() + deltaX > pageSize.x*2 + Annotation.NOTE_IMAGE_WIDTH_BORDER_DUE_TO_POINTER )
						{
							deltaX = pageSize.x*2 + Annotation.NOTE_IMAGE_WIDTH_BORDER_DUE_TO_POINTER - this.bounds.right();
						}
					}
					else
					{
						// singlePage without azShow2: the range is -pageSize.x-40 ..
						// pageSize.x+40, one page width to the left of the origin.
						if( this.bounds.left() + deltaX < -pageSize.x - Annotation.NOTE_IMAGE_WIDTH_BORDER_DUE_TO_POINTER )
						{
							deltaX = -pageSize.x - Annotation.NOTE_IMAGE_WIDTH_BORDER_DUE_TO_POINTER - this.bounds.left();
						}
						if( this.bounds.right() + deltaX > pageSize.x + Annotation.NOTE_IMAGE_WIDTH_BORDER_DUE_TO_POINTER )
						{
							deltaX = pageSize.x + Annotation.NOTE_IMAGE_WIDTH_BORDER_DUE_TO_POINTER - this.bounds.right();
						}
					}
				}
				// Move strokes
				if( this.type == ButtonAnimationStates.ANNOTATION_DRAW )
				{
					// Only drawings move their strokes, including undone ones; a note is moved
					// through bounds and position alone.
					if( this.strokes != null )
					{
						for( int i = 0; i < this.strokes.count; i++ )
						{
							FreeHandAnnotation drawing = (FreeHandAnnotation) this.strokes.get(i);
							drawing.move(deltaX, deltaY);
						}
					}
				}
				// Update bounds
				this.bounds.moveBy(deltaX, deltaY);
				// Update position
				this.position.move(deltaX, deltaY);
				this.lastUpdated = GL.getTime();
				this.updated = true;
			}
			else if (event == 3)
			{
				// Reset last touch point
				this.lastMovePoint.set(0, 0);
			}
		}
		else
		{
			// Unknown action types are logged and leave the annotation unchanged.
			Log.error("Annotation", "unsupported type " + type);
		}
	}

	public final void loadFromObject(Object result)
	{
		// A null input leaves the object untouched and not finalized; every other path sets
		// finalized.
		if (result == null)
		{
			return;
		}
		// A missing or null type is fatal: the object is finalized with parseError set and all
		// other keys are skipped.
		if (!PropertyHolder.hasKey(result, "type"))
		{
			this.parseError = true;
			this.finalized = true;
			Log.error("Annotation", "unable to parse object - type missing");
			return;
		}
		String type = ValueConverter.asString(ValueConverter.getValue(result, "type", false));
		if (type == null)
		{
			this.parseError = true;
			this.finalized = true;
			Log.error("Annotation", "unable to parse object - type missing");
			return;
		}
		else if (ValueConverter.equalValues(type, "draw"))
		{
			this.type = ButtonAnimationStates.ANNOTATION_DRAW;
		}
		else if (ValueConverter.equalValues(type, "note"))
		{
			this.type = ButtonAnimationStates.ANNOTATION_NOTE;
		}
		else
		{
			// that was a new type which we can't parse
			this.parseError = true;
			// Unknown types end the same way as a missing one, so a loaded record never keeps a
			// type other than draw or note from this path.
			this.finalized = true;
			Log.error("Annotation", "unable to parse object - type unknown");
			return;
		}

		// Each optional key overrides the constructor default only when it is present.
		if (PropertyHolder.hasKey(result, "created"))
		{
			this.created = ValueConverter.asString(ValueConverter.getValue(result, "created", false));
		}
		if (PropertyHolder.hasKey(result, "modified"))
		{
			this.modified = ValueConverter.asString(ValueConverter.getValue(result, "modified", false));
		}
		if (PropertyHolder.hasKey(result, "bounds"))
		{
			// Bounds are read before strokes, and loading strokes recomputes bounds, so the stored
			// value only survives for notes and for drawings without a strokes key.
			parseBounds(ValueConverter.asString(ValueConverter.getValue(result, "bounds", false)));
		}
		if (PropertyHolder.hasKey(result, "position"))
		{
			parsePosition(ValueConverter.asString(ValueConverter.getValue(result, "position", false)));
		}
		if (PropertyHolder.hasKey(result, "symbolUrl"))
		{
			this.noteSymbolResourceUrl = ValueConverter.asString(ValueConverter.getValue(result, "symbolUrl", false));
		}
		if (PropertyHolder.hasKey(result, "text"))
		{
			this.noteText = ValueConverter.asString(ValueConverter.getValue(result, "text", false));
		}
		boolean foundStrokes = false;
		if (PropertyHolder.hasKey(result, "strokes"))
		{
			// Loaded strokes are appended to the list and currentStroke follows, ending at the
			// last index so that all of them count before finalized is set; e.g. three strokes
			// leave currentStroke 2.
			this.currentStroke = -1;
			// The strokes value is cast to PropertyWriter and read by index.
			PropertyWriter xmlDrawings = (PropertyWriter) ValueConverter.getValue(result, "strokes", false);
			for (int i = 0; i < xmlDrawings.count; i++)
			{
				Object drawing = xmlDrawings.get(i);
				FreeHandAnnotation fha = new FreeHandAnnotation( this.extruder );
				fha.loadFromObject(drawing);
				this.strokes.add(fha);
				this.currentStroke += 1;
				foundStrokes = true;
			}
			updateBoundsAndPosition();
		}

		// These checks flag the record as invalid but still finish loading and finalize it.
		if (this.type == ButtonAnimationStates.ANNOTATION_NOTE && this.noteSymbolResourceUrl == null)
		{
			Log.error("Annotation", "error parsing annotation note - no symbolUrl");
			this.parseError = true;
		}
		if (this.type == ButtonAnimationStates.ANNOTATION_DRAW && !foundStrokes)
		{
			Log.error("Annotation", "error parsing annotation draw - no strokes");
			this.parseError = true;
		}

		// A fresh load counts as saved; from here getStrokeCount uses the full list and undo and
		// redo are off.
		this.updated = false;
		this.finalized = true;
	}

	/**
	 * Recomputes bounds from the content and pads them. Drawings use the union of the visible
	 * strokes' bounds, with position reset to its center; notes with a known symbol size use a box
	 * around that size centered on position.
	 */
	private void updateBoundsAndPosition()
	{
		// Starts as an empty box at position; with no visible strokes it stays that way, and
		// position keeps its value.
		this.bounds.setValues(this.position.x, this.position.y, 0, 0);
		if (this.strokes != null)
		{
			boolean initialized = false;
			// getStrokeCount limits this loop to visible strokes, so undone strokes do not widen
			// bounds.
			for (int i = 0, length = this.getStrokeCount(); i < length; i++)
			{
				FreeHandAnnotation d = this.getStroke(i);
				if (!initialized)
				{
					this.bounds.setValuesFrom(d.bounds);
					initialized = true;
				}
				else
				{
					this.bounds.growToContainRect(d.bounds);
				}
			}
			// Position is taken from the stroke union before the symbol box and padding are
			// applied.
			this.updatePosition();
		}

		if (this.noteSymbolSize != null)
		{
			// A known symbol size replaces the box with that size plus 5 on each side, centered on
			// position; e.g. a 32x32 symbol at (100,100) gives x and y 79 and width and height 42.
			this.bounds.setValues(	this.position.x - (this.noteSymbolSize.x/2) - 5,
									this.position.y - (this.noteSymbolSize.y/2) - 5,
									this.noteSymbolSize.x + 10, 5+5+this.noteSymbolSize.y );
		}
		// The box is then moved up and left by 20 and given 40 more in each axis through growBy;
		// in the example above, the box starts at 59,59 after the move.
		this.bounds.moveBy(-Annotation.NOTE_IMAGE_WIDTH_BORDER_DUE_TO_POINTER/2, -Annotation.NOTE_IMAGE_HEIGHT_BORDER_DUE_TO_POINTER/2 );
		this.bounds.growBy(Annotation.NOTE_IMAGE_WIDTH_BORDER_DUE_TO_POINTER, Annotation.NOTE_IMAGE_HEIGHT_BORDER_DUE_TO_POINTER );
	}

	private void updatePosition()
	{
		// The position is the center point of the bounds.
		this.position.setFrom(this.bounds.center());
	}

	public final void move(double offset)
	{
		// Shifts the annotation horizontally only and without clamping, moving bounds, position
		// and every stored stroke.
		this.bounds.moveBy(offset, 0);
		this.position.move(offset, 0);
		if (this.strokes != null)
		{
			for (int i = 0; i < this.strokes.count; i++)
			{
				FreeHandAnnotation d = (FreeHandAnnotation) this.strokes.get(i);
				d.move(offset, 0);
			}
		}
		this.lastUpdated = GL.getTime();
		this.updated = true;
		Log.debug("Annotation", "move by " + ValueConverter.asString(offset));
	}

	public final boolean isValid()
	{
		return !this.parseError;
	}

	public final boolean isDraw()
	{
		return this.type == ButtonAnimationStates.ANNOTATION_DRAW;
	}

	public final boolean isNote()
	{
		return this.type == ButtonAnimationStates.ANNOTATION_NOTE;
	}

	/**
	 * Builds a keyed record of the annotation under annotationId and serializes it through
	 * XmlWriter. Drawings write their visible strokes, each with color as hex, thickness and data;
	 * notes write the symbol URL, integer position and text.
	 */
	public final String getJson()
	{
		PropertyWriter xmlDrawings = new PropertyWriter();
		for (int i = 0, length = this.getStrokeCount(); i < length; i++)
		{
			FreeHandAnnotation d = this.getStroke(i);

			KeyValueResult xmlDrawing = new KeyValueResult(new String[0], new Object[0], new String[0], new double[0]);

			ValueConverter.putValue(xmlDrawing, "color", d.color.toHex());
			ValueConverter.putNumber(xmlDrawing, "thickness", d.thickness);
			ValueConverter.putValue(xmlDrawing, "data", d.getData());

			xmlDrawings.add(xmlDrawing);
		}

		KeyValueResult element = new KeyValueResult(new String[0], new Object[0], new String[0], new double[0]);
		ValueConverter.putValue(element, "created", Annotation.nullToEmpty(this.created));
		ValueConverter.putValue(element, "modified", Annotation.nullToEmpty(this.modified));
		// Bounds are written as left,top,right,bottom truncated to int, the form parseBounds reads
		// back.
		ValueConverter.putValue(element, "bounds", ((int) this.bounds.left()) + "," + ((int) this.bounds.top()) + "," + ((int) this.bounds.right()) + "," + ((int) this.bounds.bottom()));

		boolean hasType = false;
		if (this.type == ButtonAnimationStates.ANNOTATION_DRAW)
		{
			hasType = true;
			ValueConverter.putValue(element, "type", "draw");
			ValueConverter.putValue(element, "strokes", xmlDrawings);
		}
		if (this.type == ButtonAnimationStates.ANNOTATION_NOTE)
		{
			hasType = true;
			ValueConverter.putValue(element, "type", "note");
			ValueConverter.putValue(element, "symbolUrl", Annotation.nullToEmpty(this.noteSymbolResourceUrl));
			// Position is written as x,y integers, the form parsePosition expects.
			ValueConverter.putValue(element, "position", ((int) this.position.x) + "," + ((int) this.position.y));
			ValueConverter.putValue(element, "text", Annotation.nullToEmpty(this.noteText));
		}
		if (!hasType)
		{
			// For any other type nothing is written, null is returned and updated keeps its value.
			Log.error("Annotation", "unsupported annotation type " + this.type);
			return null;
		}

		this.updated = false;

		KeyValueResult root = new KeyValueResult(new String[0], new Object[0], new String[0], new double[0]);
		PropertyHolder.putEntry(root, this.annotationId, element);

		XmlWriter xmlFile = new XmlWriter(null, ValueConverter.asString(null));
		xmlFile.write("", root);

		return xmlFile.out.toString();
	}

	private static String nullToEmpty(String s)
	{
		return s == null ? "" : s;
	}

	public final int getCenterX()
	{
		return (int) this.position.x;
	}

	public final int getCenterY()
	{
		return (int) this.position.y;
	}

	public final boolean isAnnotationUndoPossible()
	{
		// Undo and redo work only while drawing, before finalization; undo needs a visible stroke.
		return !this.finalized && this.strokes.count > 0 && this.currentStroke>=0;
	}

	public final void undoLastAnnotationStroke()
	{
		if (this.isAnnotationUndoPossible())
		{
			// The stroke is hidden, not removed; e.g. currentStroke 0 becomes -1 and the stroke
			// stays in the list for redo.
			this.currentStroke--;
			this.updateBoundsAndPosition();
			this.lastUpdated = GL.getTime();
			this.updated = true;
			Log.info("Annotation", "UNDO: " + this.currentStroke + " / " + this.strokes.count );
		}
		else
		{
			Log.error("Annotation", "illegal call to undo");
		}
	}

	public final boolean isAnnotationRedoPossible()
	{
		// Redo needs an undone stroke after currentStroke in the list.
		return !this.finalized && this.strokes.count > 0 && this.currentStroke<this.strokes.count-1;
	}

	public final void redoLastAnnotationStroke()
	{
		if (this.isAnnotationRedoPossible())
		{
			this.currentStroke++;
			this.updateBoundsAndPosition();
			this.lastUpdated = GL.getTime();
			this.updated = true;
			Log.info("Annotation", "REDO: " + this.currentStroke + " / " + this.strokes.count );
		}
		else
		{
			Log.error("Annotation", "illegal call to redo");
		}
	}

	private void parsePosition(String positionText)
	{
		// Expects exactly two comma-separated numbers; any other count logs and leaves position
		// unchanged, and null is ignored.
		if (positionText == null)
		{
			return;
		}
		PropertyWriter p = StringUtil2.split(positionText, ",");
		if (p.count != 2)
		{
			Log.error("Annotation", "error parsing position: " + p.count);
			return;
		}
		double n0 = XmlUtil.parseDouble((String) p.get(0));
		double n1 = XmlUtil.parseDouble((String) p.get(1));
		this.position.set(n0, n1);
	}

	private void parseBounds(String boundingRectangle)
	{
		// Reads left,top,right,bottom and stores width and height as differences; e.g.
		// 10,20,110,70 gives x 10, y 20, width 100, height 50.
		if (boundingRectangle == null)
		{
			return;
		}
		PropertyWriter p = StringUtil2.split(boundingRectangle, ",");
		if (p.count != 4)
		{
			Log.error("Annotation", "error parsing bounds: " + p.count);
			return;
		}
		PropertyWriter values = p;

		double n0 = XmlUtil.parseDouble((String) values.get(0));
		double n1 = XmlUtil.parseDouble((String) values.get(1));
		double n2 = XmlUtil.parseDouble((String) values.get(2));
		double n3 = XmlUtil.parseDouble((String) values.get(3));

		this.bounds.setValues(n0, n1, n2 - n0, n3 - n1);
	}

	public final void setNoteImageSize(Vector2 size)
	{
		// Copies the size and rebuilds bounds around the symbol, but only for notes. It sets
		// updated and not lastUpdated, so wasUpdatedSince does not see this change.
		if (this.type == ButtonAnimationStates.ANNOTATION_NOTE)
		{
			this.noteSymbolSize = new Vector2(size.x, size.y);
			this.updateBoundsAndPosition();
			this.updated = true;
		}
		else
		{
			Log.error("Annotation", "setNoteSize invalid state");
		}
	}

	public final void updateNoteText(String text)
	{
		// Null is stored as an empty string; neither updated nor lastUpdated changes here.
		this.noteText = text==null?"":text;
	}

	@Override
	public String toString()
	{
		if (this.type == ButtonAnimationStates.ANNOTATION_DRAW)
		{
			int s = this.strokes.count;
			int cur = this.currentStroke;

			return "Annotation of type DRAW with " + s + " strokes - " + (cur < 0 ? "none active" : "# " + cur + " is active");
		}
		if (this.type == ButtonAnimationStates.ANNOTATION_NOTE)
		{
			return "Annotation of type NOTE with symbol " + this.noteSymbolResourceUrl + " at position " + XmlUtil.formatPoint(this.position);
		}
		return "Annotation of unknown type " + this.type;
	}

	@Override
	public final double setNumericProperty(String key, double value, boolean handleProperties)
	{
		if (key != null)
		{
			switch (key)
			{
				case "_lastUpdated":
					this.lastUpdated = (int) value;
					return value;

				case "_currentStroke":
					this.currentStroke = (int) value;
					return value;

				case "_type":
					this.type = (int) value;
					return value;

			}

		}
		return super.setNumericProperty(key, value, handleProperties);
	}

	@Override
	public final Object setProperty(String key, Object value, boolean handleProperties)
	{
		if (key != null)
		{
			switch (key)
			{
				case "_lastUpdated":
					this.lastUpdated = ValueConverter.asInt(value);
					return value;

				case "_bounds":
					this.bounds = (Rect2) value;
					return value;

				case "_position":
					this.position = (Vector2) value;
					return value;

				case "_currentStroke":
					this.currentStroke = ValueConverter.asInt(value);
					return value;

				case "_updated":
					this.updated = ValueConverter.asBoolean((Boolean) value);
					return value;

				case "_finalized":
					this.finalized = ValueConverter.asBoolean((Boolean) value);
					return value;

				case "_strokes":
					this.strokes = (PropertyWriter) value;
					return value;

				case "_created":
					this.created = ValueConverter.asString(value);
					return value;

				case "_modified":
					this.modified = ValueConverter.asString(value);
					return value;

				case "_parseError":
					this.parseError = ValueConverter.asBoolean((Boolean) value);
					return value;

				case "_lastMovePoint":
					this.lastMovePoint = (Vector2) value;
					return value;

				case "_noteSymbolResourceUrl":
					this.noteSymbolResourceUrl = ValueConverter.asString(value);
					return value;

				case "_noteSymbolImage":
					this.noteSymbolImage = (PageImage) value;
					return value;

				case "_noteSymbolSize":
					this.noteSymbolSize = (Vector2) value;
					return value;

				case "_extruder":
					this.extruder = (StrokeBuilder) value;
					return value;

				case "_noteText":
					this.noteText = ValueConverter.asString(value);
					return value;

				case "_annotationId":
					this.annotationId = ValueConverter.asString(value);
					return value;

				case "_type":
					this.type = ValueConverter.asInt(value);
					return value;

			}

		}
		return super.setProperty(key, value, handleProperties);
	}

	@Override
	public final Object getProperty(String key, boolean throwErrors, boolean isCheck, boolean handleProperties)
	{
		if (key != null)
		{
			switch (key)
			{
				case "_lastUpdated":
					return this.lastUpdated;

				case "_bounds":
					return this.bounds;

				case "_position":
					return this.position;

				case "_currentStroke":
					return this.currentStroke;

				case "_updated":
					return this.updated;

				case "_finalized":
					return this.finalized;

				case "_strokes":
					return this.strokes;

				case "_created":
					return this.created;

				case "_modified":
					return this.modified;

				case "_parseError":
					return this.parseError;

				case "getPosition":
					return new MethodRef(this, "getPosition");

				case "handleEvent":
					return new MethodRef(this, "handleEvent");

				case "setSaved":
					return new MethodRef(this, "setSaved");

				case "_lastMovePoint":
					return this.lastMovePoint;

				case "_noteSymbolResourceUrl":
					return this.noteSymbolResourceUrl;

				case "_noteSymbolImage":
					return this.noteSymbolImage;

				case "_noteSymbolSize":
					return this.noteSymbolSize;

				case "_extruder":
					return this.extruder;

				case "nn":
					return new MethodRef(this, "nn");

				case "getNoteSymbolResourceUrl":
					return new MethodRef(this, "getNoteSymbolResourceUrl");

				case "_noteText":
					return this.noteText;

				case "_annotationId":
					return this.annotationId;

				case "wasUpdatedSince":
					return new MethodRef(this, "wasUpdatedSince");

				case "move":
					return new MethodRef(this, "move");

				case "containsPoint":
					return new MethodRef(this, "containsPoint");

				case "updateNoteText":
					return new MethodRef(this, "updateNoteText");

				case "getCenterX":
					return new MethodRef(this, "getCenterX");

				case "getCenterY":
					return new MethodRef(this, "getCenterY");

				case "_type":
					return this.type;

				case "isUpdated":
					return new MethodRef(this, "isUpdated");

				case "isValid":
					return new MethodRef(this, "isValid");

				case "isDraw":
					return new MethodRef(this, "isDraw");

				case "isNote":
					return new MethodRef(this, "isNote");

				case "getJson":
					return new MethodRef(this, "getJson");

				case "loadFromObject":
					return new MethodRef(this, "loadFromObject");

				case "getType":
					return new MethodRef(this, "getType");

				case "isAnnotationUndoPossible":
					return new MethodRef(this, "isAnnotationUndoPossible");

				case "getStrokeCount":
					return new MethodRef(this, "getStrokeCount");

				case "parsePosition":
					return new MethodRef(this, "parsePosition");

				case "parseBounds":
					return new MethodRef(this, "parseBounds");

				case "getBounds":
					return new MethodRef(this, "getBounds");

				case "isAnnotationRedoPossible":
					return new MethodRef(this, "isAnnotationRedoPossible");

				case "redoLastAnnotationStroke":
					return new MethodRef(this, "redoLastAnnotationStroke");

				case "undoLastAnnotationStroke":
					return new MethodRef(this, "undoLastAnnotationStroke");

				case "toString":
					return new MethodRef(this, "toString");

				case "setNoteImageSize":
					return new MethodRef(this, "setNoteImageSize");

				case "updatePosition":
					return new MethodRef(this, "updatePosition");

				case "updateBoundsAndPosition":
					return new MethodRef(this, "updateBoundsAndPosition");

				case "setAnnotationId":
					return new MethodRef(this, "setAnnotationId");

				case "getAnnotationId":
					return new MethodRef(this, "getAnnotationId");

				case "getStroke":
					return new MethodRef(this, "getStroke");

			}

		}
		return super.getProperty(key, throwErrors, isCheck, handleProperties);
	}

	@Override
	public final double getNumericProperty(String key, boolean throwErrors, boolean handleProperties)
	{
		if (key != null)
		{
			switch (key)
			{
				case "_lastUpdated":
					return this.lastUpdated;

				case "_currentStroke":
					return this.currentStroke;

				case "_type":
					return this.type;

			}

		}
		return super.getNumericProperty(key, throwErrors, handleProperties);
	}

	@Override
	public final Object invokeMethod(String key, Object args[])
	{
		if (key != null)
		{
			switch (key)
			{
				case "getPosition":
					return this.position;

				case "getStrokeCount":
					return this.getStrokeCount();

				case "containsPoint":
					return this.containsPoint((Vector2) args[0]);

				case "getAnnotationId":
					return this.annotationId;

				case "isValid":
					return this.isValid();

				case "isDraw":
					return this.isDraw();

				case "isNote":
					return this.isNote();

				case "getJson":
					return this.getJson();

				case "getStroke":
					return this.getStroke(ValueConverter.asInt(args[0]));

				case "updatePosition":
					this.updatePosition();
					return null;

				case "updateBoundsAndPosition":
					this.updateBoundsAndPosition();
					return null;

				case "handleEvent":
					// Argument order: action type, point, event, singlePage, pageSize, azShow2.
					this.handleEvent(ValueConverter.asInt(args[0]), (Vector2) args[1], ValueConverter.asInt(args[2]), ValueConverter.asBoolean((Boolean) args[3]), (Vector2) args[4], ValueConverter.asBoolean((Boolean) args[5]));
					return null;

				case "setSaved":
					this.updated = false;
					return null;

				case "getCenterX":
					return this.getCenterX();

				case "getCenterY":
					return this.getCenterY();

				case "undoLastAnnotationStroke":
					this.undoLastAnnotationStroke();
					return null;

				case "getType":
					return this.type;

				case "updateNoteText":
					this.updateNoteText(ValueConverter.asString(args[0]));
					return null;

				case "wasUpdatedSince":
					return this.wasUpdatedSince(ValueConverter.asInt(args[0]));

				case "move":
					this.move(ValueConverter.asDouble(args[0]));
					return null;

				case "setAnnotationId":
					this.setAnnotationId(ValueConverter.asString(args[0]));
					return null;

				case "getBounds":
					return this.bounds;

				case "loadFromObject":
					this.loadFromObject(args[0]);
					return null;

				case "getNoteSymbolResourceUrl":
					return this.noteSymbolResourceUrl;

				case "isUpdated":
					return this.updated;

				case "nn":
					return Annotation.nullToEmpty(ValueConverter.asString(args[0]));

				case "setNoteImageSize":
					this.setNoteImageSize((Vector2) args[0]);
					return null;

				case "parsePosition":
					this.parsePosition(ValueConverter.asString(args[0]));
					return null;

				case "redoLastAnnotationStroke":
					this.redoLastAnnotationStroke();
					return null;

				case "parseBounds":
					this.parseBounds(ValueConverter.asString(args[0]));
					return null;

				case "isAnnotationUndoPossible":
					return this.isAnnotationUndoPossible();

				case "isAnnotationRedoPossible":
					return this.isAnnotationRedoPossible();

				case "toString":
					return this.toString();

			}

		}
		return super.invokeMethod(key, args);
	}

	@Override
	public final void declareProperties(PropertyWriter result)
	{
		result.add("_finalized");
		result.add("_parseError");
		result.add("_position");
		result.add("_extruder");
		result.add("_lastUpdated");
		result.add("_noteSymbolSize");
		result.add("_noteSymbolImage");
		result.add("_noteText");
		result.add("_noteSymbolResourceUrl");
		result.add("_lastMovePoint");
		result.add("_updated");
		result.add("_bounds");
		result.add("_modified");
		result.add("_created");
		result.add("_currentStroke");
		result.add("_strokes");
		result.add("_type");
		result.add("_annotationId");
		super.declareProperties(result);
	}

}
