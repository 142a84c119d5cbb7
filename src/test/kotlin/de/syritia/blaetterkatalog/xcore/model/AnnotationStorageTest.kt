/*
 * Runs two checks on the xcore rendering model. The first places a note Annotation through
 * handleEvent and gives it text with quotes. It serialises the note with getJson and loads it into
 * a fresh Annotation through JsonParser and ModelBase.getEntry, expecting the same type, the
 * position cut to whole numbers, and the same text. The second builds a GifDecoder and
 * AnimationManager over a small in-memory GIF and shuts the manager down. It then calls the two
 * worker steps that can still run afterwards and expects neither to throw.
 */
package de.syritia.blaetterkatalog.xcore.model

import android.app.Application
import app.render.AnimationManager
import app.render.ButtonAnimationStates
import app.render.GifDecoder
import app.render.JsonParser
import app.render.ModelBase
import app.render.StrokeBuilder
import app.render.ValueConverter
import app.render.Vector2
import de.syritia.blaetterkatalog.xcore.ApplicationConfig
import de.syritia.blaetterkatalog.xcore.binding.ByteReader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AnnotationStorageTest {

    @Test
    fun notePlacedOnAPageIsStoredAsJsonAndReadBackInPlace() {
        // The xcore Application is built only for what its constructor sets up. The instance
        // itself is thrown away.
        de.syritia.blaetterkatalog.xcore.Application(ApplicationConfig())
        val note = Annotation("note-1", StrokeBuilder(4.0, 1.0, "miter", "butt"))
        note.handleEvent(ButtonAnimationStates.ANNOTATION_NOTE, Vector2(120.0, 340.0), 1, true, Vector2(1000.0, 1400.0), false)
        // The quotes check that getJson escapes the text, so the stored JSON still parses back.
        note.updateNoteText("Milch \"fettarm\" kaufen")

        val stored = note.getJson()
        val loaded = Annotation("note-1", StrokeBuilder(4.0, 1.0, "miter", "butt"))
        // getEntry takes the object stored under the annotation's id "note-1" out of the parsed
        // JSON.
        loaded.loadFromObject(ModelBase.getEntry(JsonParser(stored).parse(), "note-1"))

        assertEquals(ButtonAnimationStates.ANNOTATION_NOTE, loaded.type)
        // The position is compared after cutting it to an Int, so the stored form keeps only whole
        // coordinates. A delta of 0.0 demands an exact match.
        assertEquals(note.position.x.toInt().toDouble(), loaded.position.x, 0.0)
        assertEquals(note.position.y.toInt().toDouble(), loaded.position.y, 0.0)
        // The note text is read by its field name "_noteText" through ValueConverter.
        assertEquals("Milch \"fettarm\" kaufen", ValueConverter.getValue(loaded, "_noteText", true))
    }

    /** A page's GIF animation let go while its decoding worker runs: the worker's next steps find the frames freed and must not throw on its thread. */
    @Test
    fun gifWorkerStepsAfterTheAnimationIsLetGoDoNotThrow() {
        // This local helper turns Int literals into bytes, so values above 127 can be written
        // without casts. toByte wraps them to negative bytes.
        fun bytes(vararg v: Int) = ByteArray(v.size) { v[it].toByte() }
        // a 1x1 GIF of two frames
        val frame = bytes(0x21, 0xF9, 4, 0, 10, 0, 0, 0, 0x2C, 0, 0, 0, 0, 1, 0, 1, 0, 0, 2, 2, 0x44, 1, 0)
        val gif = "GIF89a".toByteArray() + bytes(1, 0, 1, 0, 0x80, 0, 0, 0xFF, 0xFF, 0xFF, 0, 0, 0) + frame + frame + bytes(0x3B)
        val decoder = GifDecoder(ByteReader(gif))
        val manager = AnimationManager(decoder)
        manager.updateOptimalCacheSize(2)

        // Shutting down before any worker step runs recreates the order in which the frames are
        // freed under a running worker.
        manager.shutdown(false)

        // the worker's next two steps, as its loop takes them when the shutdown lands between them
        assertFalse(manager.needMoreFrames())
        // Finishing without an exception is the check itself, since prepareNextFrame has no result
        // to compare.
        manager.prepareNextFrame(decoder)
    }
}
