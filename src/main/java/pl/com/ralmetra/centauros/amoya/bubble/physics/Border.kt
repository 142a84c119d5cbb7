/*
 * Builds one static JBox2D body with a single edge fixture, used as a wall. The constructor's
 * position and view feed getBodyDef and getShape. Init runs both right away, so the body is in the
 * world as soon as the object is constructed.
 */
package pl.com.ralmetra.centauros.amoya.bubble.physics

import org.jbox2d.collision.shapes.PolygonShape
import org.jbox2d.common.Vec2
import org.jbox2d.dynamics.Body
import org.jbox2d.dynamics.BodyDef
import org.jbox2d.dynamics.BodyType
import org.jbox2d.dynamics.FixtureDef
import org.jbox2d.dynamics.World

@Suppress("SameParameterValue")
class Border(
    world: World,
    var position: Vec2,
    var view: Int
) {

    private fun getShape(): PolygonShape {
        val shape = PolygonShape()
        // HORIZONTAL gives an edge along x from -100 to 100. Any other view value, not only
        // VERTICAL, gives an edge along y.
        when (view) {
            HORIZONTAL -> shape.setAsEdge(Vec2(-100F, position.y), Vec2(100F, position.y))
            else -> shape.setAsEdge(Vec2(position.x, -100F), Vec2(position.x, 100F))
        }
        return shape
    }

    private fun getFixture(): FixtureDef {
        return FixtureDef().apply {
            shape = this@Border.getShape()
            density = 50f
        }
    }

    private fun getBodyDef(): BodyDef {
        return BodyDef().apply {
            type = BodyType.STATIC
            position = this@Border.position
        }
    }

    var itemBody: Body

    init {
        itemBody = world.createBody(getBodyDef())
        itemBody.createFixture(getFixture())
    }

    companion object {
        const val VERTICAL = 1
        const val HORIZONTAL = 0
    }
}
