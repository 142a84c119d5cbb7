/*
 * A draggable floating button that opens the Ralmetra Go flow when tapped and switches between an
 * expanded and a compact look. Each constructor inflates the layout, puts the touch listener on
 * the inner card and starts watching the product count. The button state and product count come
 * from the injected helper's live data; the observers are added when the view is attached and
 * removed when it is detached. Drags move the whole view within its parent. saveButtonLocation and
 * loadButtonLocation store and restore its place through the helper, so it can be shown again
 * where it was left.
 */
package pl.com.ralmetra.centauros.basic

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.lifecycle.Observer
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsEvents
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsHelper
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.databinding.RalmetraGoButtonExtendedBinding
import pl.com.ralmetra.centauros.ralmetraGo.InitialRalmetraGoActivity
import pl.com.ralmetra.centauros.ralmetraGo.interfaces.RalmetraGoHelperInterface
import pl.com.ralmetra.centauros.ralmetraGo.model.RalmetraGoButtonState
import pl.com.ralmetra.centauros.ixlera.IxleraHelper

@AndroidEntryPoint
class MovableFloatingActionButton : Hilt_MovableFloatingActionButton, View.OnTouchListener {

    companion object {

        /**
         * Measured in raw pixels, not dp: a press that moves under 10 px on both axes counts as a
         * tap.
         */
        private const val CLICK_DRAG_TOLERANCE = 10.0f

        /**
         * Space kept free at the bottom of the parent. It is converted with dpToPx, so at density
         * 2.75 it is 159 px.
         */
        private const val BOTTOM_TOOLBAR_HEIGHT_IN_DP = 58
    }

    @Inject
    lateinit var ralmetraGoHelper: RalmetraGoHelperInterface

    @Inject
    lateinit var analyticsHelper: AnalyticsHelper

    lateinit var binding: RalmetraGoButtonExtendedBinding

    /**
     * Starts as EXPANDED, so a first EXPANDED value from the helper is ignored by
     * changeButtonStateAndView.
     */
    var buttonState = RGOButtonState.EXPANDED

    /**
     * Set on ACTION_DOWN and read on later MOVE and UP events. dX and dY hold the offset between
     * the view's position and the finger.
     */
    private var dX = 0.0f
    private var dY = 0.0f
    private var downRawX = 0.0f
    private var downRawY = 0.0f

    private var productCounter: Int = 0

    /**
     * Each constructor calls setProductCounterObserver after super, so it needs ralmetraGoHelper
     * to be injected by then.
     */
    constructor(context: Context) : super(context) {
        binding = RalmetraGoButtonExtendedBinding.inflate(LayoutInflater.from(context))
        addView(binding.root)
        binding.cardView5.setOnTouchListener(this)
        setProductCounterObserver()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = RalmetraGoButtonExtendedBinding.inflate(LayoutInflater.from(context))
        addView(binding.root)
        binding.cardView5.setOnTouchListener(this)
        setProductCounterObserver()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        binding = RalmetraGoButtonExtendedBinding.inflate(LayoutInflater.from(context))
        addView(binding.root)
        binding.cardView5.setOnTouchListener(this)
        setProductCounterObserver()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // observeForever has no lifecycle owner, so onDetachedFromWindow must remove this
        // observer, or the helper keeps the view alive.
        ralmetraGoHelper.observeButtonState().observeForever(stateObserver)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setProductCounterObserver() {
        // Removing first keeps a single registration, however often this is called (constructor,
        // loadButtonLocation, refreshQuantity). Adding the observer again also makes the live data
        // deliver its latest value again.
        ralmetraGoHelper.allProductQuantity.removeObserver(productCountObserver)
        ralmetraGoHelper.allProductQuantity.observeForever(productCountObserver)
    }

    override fun onDetachedFromWindow() {
        ralmetraGoHelper.observeButtonState().removeObserver(stateObserver)
        ralmetraGoHelper.allProductQuantity.removeObserver(productCountObserver)
        super.onDetachedFromWindow()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {

        // Stops a scrolling parent from taking over the gesture once the finger starts to move.
        parent.requestDisallowInterceptTouchEvent(true)

        val layoutParams = binding.cardView5.layoutParams as MarginLayoutParams

        when (motionEvent.action) {
            MotionEvent.ACTION_DOWN -> {
                downRawX = motionEvent.rawX
                downRawY = motionEvent.rawY
                // Example: x 100 and downRawX 150 give dX -50. If the finger moves to rawX 230,
                // the new x is 180, so the finger keeps the same grip on the button.
                dX = (x - downRawX)
                dY = (y - downRawY)

                return true
            }
            MotionEvent.ACTION_MOVE -> {
                val viewWidth = this.width
                val viewHeight = this.height

                val viewParent = parent as View
                val parentWidth = viewParent.width
                val parentHeight = viewParent.height

                //compute and apply x coordinate
                val x = motionEvent.rawX + dX
                // Lower bound: the card's left margin, less the gap between its declared width and
                // its measured width. Upper bound: the parent width less the view width and the
                // right margin.
                val computedX = max((layoutParams.leftMargin - (layoutParams.width - binding.cardView5.width)).toFloat(), x)
                val newX = min((parentWidth - viewWidth - layoutParams.rightMargin).toFloat(), computedX)

                //compute and apply y coordinate
                val y = motionEvent.rawY + dY
                val computedY = max(layoutParams.topMargin.toFloat(), y)
                // Example: a parent 2000 high, a view 200 high, bottom margin 16 and the toolbar
                // at 159 px give a largest y of 1625.
                val newY = min((parentHeight - viewHeight - layoutParams.bottomMargin - dpToPx(BOTTOM_TOOLBAR_HEIGHT_IN_DP)).toFloat(), computedY)

                // A zero-duration animation, so the view jumps straight to the clamped position on
                // every move.
                animate()
                        .x(newX)
                        .y(newY)
                        .setDuration(0)
                        .start()
                return true
            }
            MotionEvent.ACTION_UP -> {
                val upRawX = motionEvent.rawX
                val upRawY = motionEvent.rawY

                val upDX = upRawX - downRawX
                val upDY = upRawY - downRawY

                // Example: moving 6 px across and 12 px down counts as a drag, so nothing opens.
                if(abs(upDX) < CLICK_DRAG_TOLERANCE && abs(upDY) < CLICK_DRAG_TOLERANCE) { //A click
                    openRalmetraGoProcess()
                    return performClick()
                } else { //A drag
                    return true
                }
            }
            else -> {
                return super.onTouchEvent(motionEvent)
            }
        }
    }

    private fun openRalmetraGoProcess(){

        //Analytics
        analyticsHelper.logEvent(AnalyticsEvents.RGOFabOpen())

        // Only checks that some network is active. A missing ConnectivityManager is treated as no
        // network and shows the error dialog.
        if ((context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?)?.activeNetwork != null) {
            IxleraHelper.ralmetraGoFabOpen(ralmetraGoHelper.ralmetraGoUUID)
            context.startActivity(InitialRalmetraGoActivity.prepareIntent(context))
        } else {
            showNetworkConnectionError()
        }
    }

    private fun showNetworkConnectionError() {
        AlertDialog.Builder(context, R.style.AppCompatAlertDialogStyle).apply {
            setMessage(R.string.check_internet_connection)
            setNeutralButton(R.string.close, null)
            create()
            show()
        }
    }

    /**
     * With a state, it does nothing if the state is unchanged; otherwise it stores the state and
     * runs the matching transition. Without a state, it flips buttonState.
     */
    private fun changeButtonStateAndView(state: RGOButtonState? = null) {
        when {
            state != null -> {
                if(buttonState == state) {
                    return
                } else {
                    buttonState = state
                    // Each call replaces the listener. When the transition ends, it slides the
                    // view back to x 0 over 200 ms if the new size pushed it off the left edge.
                    // Then it redraws the badge, since the layout may have changed.
                    binding.motionLayout.setTransitionListener(object : MotionLayout.TransitionListener {
                        override fun onTransitionStarted(motionLayout: MotionLayout?, startId: Int, endId: Int) {}

                        override fun onTransitionChange(motionLayout: MotionLayout?, startId: Int, endId: Int, progress: Float) {}

                        override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {

                            // ensuring, that FAB is inside screen
                            if(x < 0) {
                                animate()
                                        .x(0f)
                                        .y(y)
                                        .setDuration(200)
                                        .start()
                            }
                            setBadge()

                        }

                        override fun onTransitionTrigger(motionLayout: MotionLayout?, triggerId: Int, positive: Boolean, progress: Float) {}

                    })
                    when (state) {
                        RGOButtonState.FAB -> {
                            binding.root.transitionToEnd()
                        }
                        RGOButtonState.EXPANDED -> {
                            binding.root.transitionToStart()
                        }
                    }
                }
            }
            else -> {
                when (buttonState) {
                    RGOButtonState.FAB -> {
                        buttonState = RGOButtonState.EXPANDED
                        binding.root.transitionToEnd()
                    }
                    RGOButtonState.EXPANDED -> {
                        buttonState = RGOButtonState.FAB
                        binding.root.transitionToStart()
                    }
                }
            }
        }
    }

    enum class RGOButtonState{
        EXPANDED,
        FAB
    }

    fun saveButtonLocation(){
        val ralmetraGoCardViewLocation = IntArray(2)
        this.getLocationOnScreen(ralmetraGoCardViewLocation)

        val positionX = this.x
        // The two y terms cancel, so this stores the view's y on the screen, not its y inside the
        // parent.
        val positionY = this.y + (ralmetraGoCardViewLocation[1] - this.y)
        // Nothing is stored when either coordinate is exactly 0, for example when the button sits
        // at the left edge.
        if(positionX != 0F && positionY != 0F) {
            ralmetraGoHelper.ralmetraGoButtonViewState = RalmetraGoButtonState(buttonState, positionX, positionY)
        }
    }

    fun loadButtonLocation(){
        setProductCounterObserver()
        // The clamped positionX is written back into the helper's stored object, so the saved
        // state is changed too.
        ralmetraGoHelper.ralmetraGoButtonViewState?.let { state ->
            this.x = state.positionX
            this.y = state.positionY
            val ralmetraGoCardViewLocation = IntArray(2)
            this.getLocationOnScreen(ralmetraGoCardViewLocation)

            // Example: a parent 1080 wide and a view 300 wide give maxX 780. A saved x of 900
            // becomes 780, and a negative x becomes 0.
            val maxX = (parent as ViewGroup).width - width

            if(x + width > (parent as ViewGroup).width) {
                state.positionX = maxX.toFloat()
            }
            if (x < 0) {
                state.positionX = 0f
            }

            animate()
                .x(state.positionX)
                .y(state.positionY - (ralmetraGoCardViewLocation[1] - this.y))
                .setDuration(0)
                .start()
        }
    }

    fun refreshQuantity() {
        setProductCounterObserver()
    }

    private val stateObserver = Observer<RGOButtonState> {
        changeButtonStateAndView(it)
    }

    /**
     * Property initializers run before any secondary constructor body, so this already exists when
     * the constructors register it.
     */
    private val productCountObserver = Observer<Int> {
        productCounter = it
        setBadge()
    }

    private fun setBadge() {
        // Zero or negative counts hide the badge.
        if (productCounter > 0) {
            binding.ralmetraGoProductCounter.text = productCounter.toString()
            binding.ralmetraGoProductCounter.show()
        } else {
            binding.ralmetraGoProductCounter.hide()
        }
    }

    private fun dpToPx(dp: Int): Int {
        val density = resources.displayMetrics.density
        // The result is cut down, not rounded: 58 dp at density 2.75 gives 159.5, which becomes
        // 159.
        return (dp.toFloat() * density).toInt()
    }

}
