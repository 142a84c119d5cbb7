package de.syritia.blaetterkatalog.xcore.model

import android.app.Application
import app.render.ButtonAnimationStates
import app.render.JsonParser
import app.render.ModelBase
import app.render.StrokeBuilder
import app.render.ValueConverter
import app.render.Vector2
import de.syritia.blaetterkatalog.xcore.ApplicationConfig
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AnnotationStorageTest {

    @Test
    fun notePlacedOnAPageIsStoredAsJsonAndReadBackInPlace() {
        de.syritia.blaetterkatalog.xcore.Application(ApplicationConfig())
        val note = Annotation("note-1", StrokeBuilder(4.0, 1.0, "miter", "butt"))
        note.handleEvent(ButtonAnimationStates.ANNOTATION_NOTE, Vector2(120.0, 340.0), 1, true, Vector2(1000.0, 1400.0), false)
        note.updateNoteText("Milch \"fettarm\" kaufen")

        val stored = note.getJson()
        val loaded = Annotation("note-1", StrokeBuilder(4.0, 1.0, "miter", "butt"))
        loaded.loadFromObject(ModelBase.getEntry(JsonParser(stored).parse(), "note-1"))

        assertEquals(ButtonAnimationStates.ANNOTATION_NOTE, loaded.type)
        assertEquals(note.position.x.toInt().toDouble(), loaded.position.x, 0.0)
        assertEquals(note.position.y.toInt().toDouble(), loaded.position.y, 0.0)
        assertEquals("Milch \"fettarm\" kaufen", ValueConverter.getValue(loaded, "_noteText", true))
    }
}
