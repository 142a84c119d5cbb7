/*
 * Runs the bubble simulation as one shared object that owns the JBox2D world, the circle bodies
 * and four wall borders. build spawns the bodies and walls. Each move steps the world, advances
 * every resize animation, pulls flagged bubbles toward the centre and then pushes overlapping
 * circles apart by hand. worldLocked is set around the step so other threads can check isLocked,
 * and clearSafe swaps in a fresh world only when JBox2D is not mid-step.
 */
package pl.com.ralmetra.centauros.amoya.bubble.physics

import kotlin.math.abs
import org.jbox2d.common.Vec2
import org.jbox2d.dynamics.BodyType
import org.jbox2d.dynamics.World
import pl.com.ralmetra.centauros.amoya.bubble.rendering.Item

@Suppress("RedundantCompanionReference")
object Engine {

    private const val TIME_STEP = 0.0005F
    private const val RESIZE_STEP = 0.005f

    private var points = 50
    /**
     * A 0..100 value rescales bubble size and the force values linearly. For example, 50 gives
     * bubbleRadius 0.175, gravity 50 and increasedGravityStandard 650, and only bodies from a
     * later build use the new size.
     */
    var radius: Int
        get() = points
        set(value) {
            points = value
            val normalizedPointsTo1 = value / 100f
            bubbleRadius = interpolate(0.1F, 0.25F, normalizedPointsTo1)
            gravity = interpolate(20f, 80f, normalizedPointsTo1)
            increasedGravityStandard = interpolate(500f, 800f, normalizedPointsTo1)
        }

    private const val SPAWN_RADIUS = 0.15f

    private var bubbleRadius = 0.17f
    private var gravity = 6f
    private var increasedGravity = 55f
    private var increasedGravityStandard = 550f
    private var touch = false

    fun getSelectedBodies(): List<CircleBody> {
        return bodies.filter { it.isSelected }
    }

    var maxSelectedCount: Int? = null

    var world = World(Vec2(0F, 0F), false)
    private val bodies = ArrayList<CircleBody>()
    private var borders = ArrayList<Border>()
    private val toBeResized = ArrayList<Item>()
    private val gravityCenter = Vec2(0f, 0f)
    var centerImmediately = false
    private var stepsCount = 0
    private const val WALL_MARGIN = 0.1F
    @Volatile
    var worldLocked = false
        private set

    fun isLocked(): Boolean {
        return worldLocked || world.isLocked
    }

    /**
     * Replaces all bodies with bodiesCount new ones placed randomly within ±SPAWN_RADIUS/scale of
     * the origin. Each starts at a tenth of its normal radius and grows. Density falls from 0.8 to
     * 0.2 as points rise, giving 0.5 at 50.
     */
    fun build(bodiesCount: Int, scaleX: Float, scaleY: Float): List<CircleBody> {
        clear()
        this.scaleX = scaleX
        this.scaleY = scaleY
        val normalizedPointsTo1 = points / 100f
        val density = interpolate(0.8F, 0.2F, normalizedPointsTo1)
        val spawnX = SPAWN_RADIUS / scaleX
        val spawnY = SPAWN_RADIUS / scaleY
        var iteration = 0
        while (iteration < bodiesCount) {
            val x = Math.random().toFloat() * (spawnX * 2f) - spawnX
            val y = Math.random().toFloat() * (2f * spawnY) - spawnY
            val circleBody = CircleBody(
                world = world,
                position = Vec2(x, y),
                birthRadius = bubbleRadius * scaleX * 0.1f,
                normalRadius = bubbleRadius * scaleX,
                selectedRadius = bubbleRadius * scaleX * 1.3f,
                density = density
            )
            circleBody.startBirthGrowth()
            bodies += circleBody
            ++iteration
        }
        createBorders()
        return bodies
    }

    private var scaleX = 0f
    private var scaleY = 0f

    private fun getCurrentGravity(): Float {
        return if (touch) increasedGravity else gravity
    }

    fun move() {
        // The volatile flag stays true for the whole step, so other threads see the world as busy
        // through isLocked.
        worldLocked = true
        // centerImmediately uses a 0.035 step, 70 times TIME_STEP, and both cases use 11 velocity
        // and 11 position iterations.
        world.step(
            if (centerImmediately) 0.035F else TIME_STEP,
            11, 11
        )
        worldLocked = false
        bodies.forEach { circleBody ->
            circleBody.stepResize(RESIZE_STEP)
            circleBody.isVisible = !centerImmediately
            if (circleBody.moveToCenter) {
                moveCircleToScreenCenter(circleBody)
            }
        }
        // Push overlapping circles apart, each by half of the overlap
        for (i in 0 until bodies.size) {
            val circle1 = bodies[i]
            for (j in (i + 1) until bodies.size) {
                val circle2 = bodies[j]
                val delta = circle2.physicalBody.position.sub(circle1.physicalBody.position)
                val distance = delta.length()
                // The extra 0.005 keeps a small gap. Example: radii 0.17 and 0.17 at distance 0.3
                // give a sum of 0.345 and an overlap of 0.045, so each body moves 0.0225 along the
                // line between them, and setTransform resets its angle to 0.
                val radiusSum = circle1.radius + circle2.radius + 0.005F
                if (distance in 0F..radiusSum) {
                    val overlap = radiusSum - distance
                    val correction = delta.mul((overlap / distance) * 0.5f)
                    circle1.physicalBody.setTransform(
                        circle1.physicalBody.position.sub(correction), 0F
                    )
                    circle2.physicalBody.setTransform(
                        circle2.physicalBody.position.add(correction), 0F
                    )
                }
            }
        }
        // Ten calls after the last clear or reset, centerImmediately is switched off and bubbles
        // become visible again.
        stepsCount++
        if (stepsCount >= 10) {
            centerImmediately = false
        }
    }

    /**
     * Within 0.305 of the origin the circle stops, becomes static and drops its centring flag.
     * Farther away it gets a force of magnitude 80 toward the origin, for example the direction
     * scaled by 40 at distance 2.
     */
    private fun moveCircleToScreenCenter(circle: CircleBody) {
        val centerPosition = Vec2(0f, 0f)
        val direction = centerPosition.sub(circle.physicalBody.position)
        val distance = direction.length()
        if (distance < 0.305F) {
            circle.moveToCenter = false
            circle.physicalBody.setLinearVelocity(Vec2(0f, 0f))
            circle.physicalBody.setAngularVelocity(0f)
            circle.physicalBody.type = BodyType.STATIC
            return
        }
        val forceMagnitude = 80f
        val force = direction.mul(forceMagnitude / distance)
        circle.physicalBody.applyForce(force, circle.physicalBody.position)
    }

    /**
     * Shifts the gravity centre opposite to x and along y while each stays within its limit, and
     * scales the touch force by both components. For example, x = y = 0.1 with a standard of 550
     * gives 550 × 1.3 × 1.3 = 929.5.
     */
    fun swipe(x: Float, y: Float) {
        if (abs(gravityCenter.x) < 2) gravityCenter.x += -x
        if (abs(gravityCenter.y) < 0.5F / scaleY) gravityCenter.y += y
        increasedGravity = increasedGravityStandard * abs(x * 13) * abs(y * 13)
        touch = true
    }

    fun release() {
        gravityCenter.setZero()
        touch = false
        increasedGravity = increasedGravityStandard
    }

    fun clear() {
        borders.forEach { border -> world.destroyBody(border.itemBody) }
        bodies.forEach { circle -> world.destroyBody(circle.physicalBody) }
        borders.clear()
        bodies.clear()
        stepsCount = 0
    }

    /**
     * Deselects the first other selected bubble, toggles the tapped one and sends it toward the
     * centre, and always reports the tap as handled.
     */
    fun onBubbleTap(item: Item): Boolean {
        val selected = getSelectedBodies().firstOrNull { body -> body != item.circleBody }
        selected?.toggleSelected()
        item.circleBody.toggleSelected()
        item.circleBody.moveBubbleToCenter()
        return true
    }

    /**
     * Walls are inset by 0.6 of a bubble radius from a unit-wide view, then divided by scale.
     * Example: bubbleRadius 0.17 and scaleX 1 give marginX 0.102, so left = -0.398 and right =
     * 0.398.
     */
    private fun createBorders() {
        val h = 0.6f
        val marginX = bubbleRadius * scaleX * h
        val marginY = bubbleRadius * scaleY * h
        left = (marginX - 0.5f) / scaleX
        right = (0.5f - marginX) / scaleX
        top = (0.5f - marginY) / scaleY
        bottom = (marginY - 0.5f) / scaleY
        borders.forEach { border -> world.destroyBody(border.itemBody) }
        borders.clear()
        borders.addAll(
            listOf(
                Border(
                    world,
                    Vec2(0f, top),
                    Border.HORIZONTAL
                ),
                Border(
                    world,
                    Vec2(0f, bottom),
                    Border.HORIZONTAL
                ),
                Border(
                    world,
                    Vec2(left, 0f),
                    Border.VERTICAL
                ),
                Border(
                    world,
                    Vec2(right, 0f),
                    Border.VERTICAL
                )
            )
        )
    }

    fun clearSafe(): Boolean {
        return if (world.isLocked) {
            false
        } else {
            resetWorld()
            true
        }
    }

    private var left = 0f
    private var right = 0f
    private var top = 0f
    private var bottom = 0f

    /**
     * Old bodies are not destroyed one by one but go with the replaced world, and the lists and
     * step counter are emptied to match.
     */
    private fun resetWorld() {
        world = World(Vec2(), false)
        borders.clear()
        bodies.clear()
        stepsCount = 0
    }

    @Suppress("SameParameterValue")
    private fun interpolate(a: Float, b: Float, t: Float): Float {
        return a + t * (b - a)
    }
}
