/*
 * Wraps one dynamic JBox2D circle body whose radius animates between a birth, normal and selected
 * size. startBirthGrowth or toggleSelected set a growing or shrinking flag. Repeated stepResize
 * calls then move radius by a fixed step toward the target and rebuild the fixture whenever the
 * radius changed. Body creation and fixture swaps wait until the world is unlocked, because JBox2D
 * rejects such changes during a step.
 */
package pl.com.ralmetra.centauros.amoya.bubble.physics

import org.jbox2d.collision.shapes.CircleShape
import org.jbox2d.common.Vec2
import org.jbox2d.dynamics.Body
import org.jbox2d.dynamics.BodyDef
import org.jbox2d.dynamics.BodyType
import org.jbox2d.dynamics.FixtureDef
import org.jbox2d.dynamics.World

@Suppress("unused")
class CircleBody(
    val world: World,
    var position: Vec2,
    val birthRadius: Float,
    val normalRadius: Float,
    val selectedRadius: Float,
    val density: Float
) {

    lateinit var physicalBody: Body
    var radius = birthRadius
    private var previousRadius: Float
    var isIncreasing = false
    var isDecreasing = false
    var isSelected = false
    var isVisible = true
    var birthFinished = false
    var moveToCenter = false

    val isBusy: Boolean
        get() = isIncreasing || isDecreasing

    val finished: Boolean
        get() = !isIncreasing && !isDecreasing


    /**
     * radius already holds birthRadius here because its initializer runs before init, so the first
     * fixture is created at birth size.
     */
    init {
        createPhysicalBody()
        previousRadius = birthRadius
    }

    private fun createPhysicalBody() {
        // Busy-wait until the world accepts modifications
        while (world.isLocked);
        val bodyDef = BodyDef().apply {
            type = BodyType.DYNAMIC
            position = this@CircleBody.position
        }
        physicalBody = world.createBody(bodyDef)
        val fixtureDef = FixtureDef().apply {
            shape = makeCircleShape(radius)
            density = this@CircleBody.density
        }
        physicalBody.createFixture(fixtureDef)
        physicalBody.linearDamping = 25f
    }

    /**
     * The target is selectedRadius while selected, otherwise normalRadius. Example: normal 0.17,
     * birth 0.017 and step 0.005 reach 0.17 after 31 calls, then the radius clamps and
     * birthFinished is set.
     */
    fun stepResize(step: Float) {
        if (!isIncreasing && !isDecreasing) {
            return
        }
        val scale = if (isSelected) selectedRadius else normalRadius
        if (isIncreasing) {
            radius += step
            if (radius >= scale) {
                radius = scale
                isIncreasing = false
                birthFinished = true
            }
        } else if (isDecreasing) {
            radius -= step
            if (radius <= scale) {
                radius = scale
                isDecreasing = false
            }
        }
        if (radius != previousRadius) {
            updateFixture()
            previousRadius = radius
        }
    }

    private fun updateFixture() {
        while (world.isLocked);
        // Only the first fixture is replaced, and a body with no fixture is left without one.
        val oldFixture = physicalBody.fixtureList
        if (oldFixture != null) {
            physicalBody.destroyFixture(oldFixture)
            val newFixtureDef = FixtureDef().apply {
                shape = makeCircleShape(radius)
                density = this@CircleBody.density
            }
            physicalBody.createFixture(newFixtureDef)
        }
    }

    fun startBirthGrowth() {
        if (radius < normalRadius) {
            isIncreasing = true
            isSelected = false
        }
    }


    /**
     * Ignored until the first growth has finished. Deselecting shrinks back to normalRadius, and
     * selecting grows to selectedRadius.
     */
    fun toggleSelected() {
        if (!birthFinished) return
        if (isSelected) {
            isSelected = false
            isIncreasing = false
            isDecreasing = true
        } else {
            isSelected = true
            isIncreasing = true
            isDecreasing = false
        }
    }

    private fun makeCircleShape(r: Float): CircleShape {
        return CircleShape().apply {
            m_radius = r
            m_p.setZero()
        }
    }

    /**
     * Engine makes the body static once it arrives near the centre, so here it is made dynamic
     * again to accept forces.
     */
    fun moveBubbleToCenter() {
        moveToCenter = true
        if (physicalBody.type == BodyType.STATIC)
            physicalBody.type = BodyType.DYNAMIC
    }
}
