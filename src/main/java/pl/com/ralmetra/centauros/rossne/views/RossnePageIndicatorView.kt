/*
 * Shows up to three program buttons (expecting baby, parent, parent above 4), marks one of them as
 * selected and reports each choice to a listener. initView takes a RossneMode and hides the
 * buttons that the mode does not enable. It then corrects the remembered program so that it points
 * at an enabled one, and marks that button. The click handlers, installed by every constructor,
 * update the same remembered program and re-mark the buttons. rossneModeTemp is stored by initView
 * and feeds both the count passed to each setSelectedButton call and the guards in selectMode, so
 * initView must run before selectMode can do anything, and the listener must be set before any
 * click.
 */
package pl.com.ralmetra.centauros.rossne.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import pl.com.ralmetra.centauros.databinding.ViewRossnePageIndicatorBinding
import pl.com.ralmetra.centauros.profile.model.RossneProgram
import pl.com.ralmetra.centauros.rossne.model.RossneMode

class RossnePageIndicatorView : FrameLayout {

    /**
     * Receives the program of a clicked button, whether from a user tap or from selectMode's
     * performClick; initView never calls it.
     */
    interface RossnePageIndicatorListener {
        fun onItemClick(rossneProgram: RossneProgram)
    }

    /**
     * Inflated on first access and attached to this view; the constructors touch it first, so the
     * layout exists once construction finishes.
     */
    val binding by lazy {
        ViewRossnePageIndicatorBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Program currently marked; null until a click, setRossneProgram or initView assigns it, and
     * initView treats null as a request to pick the first enabled program.
     */
    private var rossneProgram: RossneProgram? = null
    /**
     * Mode from the last initView call; while null, getButtonVisibleCount returns 0 and selectMode
     * does nothing.
     */
    private var rossneModeTemp: RossneMode? = null

    /**
     * Must be assigned, directly or through setRossnePageIndicatorListener, before any button is
     * clicked, because each click handler calls it first and reading an unset lateinit property
     * throws.
     */
    lateinit var listener: RossnePageIndicatorListener

    constructor(context: Context) : super(context) {
        // Each handler notifies the listener, remembers the program, then passes true to the
        // clicked button and false to the other two so only one stays marked; the same three
        // handlers are repeated in every constructor so the view behaves alike however it is
        // created.
        binding.expectingChildren.setOnClickListener {
            listener.onItemClick(RossneProgram.EXPECTING_BABY)
            rossneProgram = RossneProgram.EXPECTING_BABY
            binding.expectingChildren.setSelectedButton(true, getButtonVisibleCount())
            binding.parentBelow.setSelectedButton(false, getButtonVisibleCount())
            binding.parentAbove4.setSelectedButton(false, getButtonVisibleCount())
        }

        binding.parentBelow.setOnClickListener {
            listener.onItemClick(RossneProgram.PARENT)
            rossneProgram = RossneProgram.PARENT
            binding.expectingChildren.setSelectedButton(false, getButtonVisibleCount())
            binding.parentBelow.setSelectedButton(true, getButtonVisibleCount())
            binding.parentAbove4.setSelectedButton(false, getButtonVisibleCount())
        }

        binding.parentAbove4.setOnClickListener {
            listener.onItemClick(RossneProgram.PARENT_ABOVE_4)
            rossneProgram = RossneProgram.PARENT_ABOVE_4
            binding.expectingChildren.setSelectedButton(false, getButtonVisibleCount())
            binding.parentBelow.setSelectedButton(false, getButtonVisibleCount())
            binding.parentAbove4.setSelectedButton(true, getButtonVisibleCount())
        }
    }

    /**
     * Used when inflating from XML; installs the same three handlers as the single-argument
     * constructor.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding.expectingChildren.setOnClickListener {
            listener.onItemClick(RossneProgram.EXPECTING_BABY)
            rossneProgram = RossneProgram.EXPECTING_BABY
            binding.expectingChildren.setSelectedButton(true, getButtonVisibleCount())
            binding.parentBelow.setSelectedButton(false, getButtonVisibleCount())
            binding.parentAbove4.setSelectedButton(false, getButtonVisibleCount())
        }

        binding.parentBelow.setOnClickListener {
            listener.onItemClick(RossneProgram.PARENT)
            rossneProgram = RossneProgram.PARENT
            binding.expectingChildren.setSelectedButton(false, getButtonVisibleCount())
            binding.parentBelow.setSelectedButton(true, getButtonVisibleCount())
            binding.parentAbove4.setSelectedButton(false, getButtonVisibleCount())
        }

        binding.parentAbove4.setOnClickListener {
            listener.onItemClick(RossneProgram.PARENT_ABOVE_4)
            rossneProgram = RossneProgram.PARENT_ABOVE_4
            binding.expectingChildren.setSelectedButton(false, getButtonVisibleCount())
            binding.parentBelow.setSelectedButton(false, getButtonVisibleCount())
            binding.parentAbove4.setSelectedButton(true, getButtonVisibleCount())
        }
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        binding.expectingChildren.setOnClickListener {
            listener.onItemClick(RossneProgram.EXPECTING_BABY)
            rossneProgram = RossneProgram.EXPECTING_BABY
            binding.expectingChildren.setSelectedButton(true, getButtonVisibleCount())
            binding.parentBelow.setSelectedButton(false, getButtonVisibleCount())
            binding.parentAbove4.setSelectedButton(false, getButtonVisibleCount())
        }

        binding.parentBelow.setOnClickListener {
            listener.onItemClick(RossneProgram.PARENT)
            rossneProgram = RossneProgram.PARENT
            binding.expectingChildren.setSelectedButton(false, getButtonVisibleCount())
            binding.parentBelow.setSelectedButton(true, getButtonVisibleCount())
            binding.parentAbove4.setSelectedButton(false, getButtonVisibleCount())
        }

        binding.parentAbove4.setOnClickListener {
            listener.onItemClick(RossneProgram.PARENT_ABOVE_4)
            rossneProgram = RossneProgram.PARENT_ABOVE_4
            binding.expectingChildren.setSelectedButton(false, getButtonVisibleCount())
            binding.parentBelow.setSelectedButton(false, getButtonVisibleCount())
            binding.parentAbove4.setSelectedButton(true, getButtonVisibleCount())
        }
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        binding.expectingChildren.setOnClickListener {
            listener.onItemClick(RossneProgram.EXPECTING_BABY)
            rossneProgram = RossneProgram.EXPECTING_BABY
            binding.expectingChildren.setSelectedButton(true, getButtonVisibleCount())
            binding.parentBelow.setSelectedButton(false, getButtonVisibleCount())
            binding.parentAbove4.setSelectedButton(false, getButtonVisibleCount())
        }

        binding.parentBelow.setOnClickListener {
            listener.onItemClick(RossneProgram.PARENT)
            rossneProgram = RossneProgram.PARENT
            binding.expectingChildren.setSelectedButton(false, getButtonVisibleCount())
            binding.parentBelow.setSelectedButton(true, getButtonVisibleCount())
            binding.parentAbove4.setSelectedButton(false, getButtonVisibleCount())
        }

        binding.parentAbove4.setOnClickListener {
            listener.onItemClick(RossneProgram.PARENT_ABOVE_4)
            rossneProgram = RossneProgram.PARENT_ABOVE_4
            binding.expectingChildren.setSelectedButton(false, getButtonVisibleCount())
            binding.parentBelow.setSelectedButton(false, getButtonVisibleCount())
            binding.parentAbove4.setSelectedButton(true, getButtonVisibleCount())
        }
    }

    fun initView(rossneMode: RossneMode) {
        // Stored before the deselect calls below so that getButtonVisibleCount already reflects
        // the new mode.
        rossneModeTemp = rossneMode
        // Clear all three marks first; the when block below re-marks only the chosen button.
        binding.expectingChildren.setSelectedButton(false, getButtonVisibleCount())
        binding.parentBelow.setSelectedButton(false, getButtonVisibleCount())
        binding.parentAbove4.setSelectedButton(false, getButtonVisibleCount())

        // Each button is shown only when the mode enables it, and hidden ones take no layout
        // space.
        binding.expectingChildren.visibility = if (rossneMode.isExpectingBaby) VISIBLE else GONE
        binding.parentBelow.visibility = if (rossneMode.isParent) VISIBLE else GONE
        binding.parentAbove4.visibility = if (rossneMode.isParentAbove4) VISIBLE else GONE

        // The remembered program is replaced when it is unset, or when it is PARENT or
        // PARENT_ABOVE_4 and the mode does not enable it. The replacement is tried in the order
        // expecting baby, parent, parent above 4, and the last is chosen even if the mode does not
        // enable it. Example: remembered PARENT with a mode where only isParentAbove4 is true
        // gives PARENT_ABOVE_4.
        if (rossneProgram == null ||
            (rossneProgram == RossneProgram.PARENT && !rossneMode.isParent) ||
            (rossneProgram == RossneProgram.PARENT_ABOVE_4 && !rossneMode.isParentAbove4)
        ) {
            rossneProgram = if (rossneMode.isExpectingBaby) {
                RossneProgram.EXPECTING_BABY
            } else if (!rossneMode.isExpectingBaby && rossneMode.isParent) {
                RossneProgram.PARENT
            } else {
                RossneProgram.PARENT_ABOVE_4
            }
        } else if (rossneProgram == RossneProgram.EXPECTING_BABY) {
            // A remembered EXPECTING_BABY that the mode does not enable becomes PARENT when that
            // is enabled, otherwise PARENT_ABOVE_4; for example, a mode with isParent and
            // isParentAbove4 true gives PARENT.
            if (!rossneMode.isExpectingBaby) {
                rossneProgram = if (rossneMode.isParent) RossneProgram.PARENT else RossneProgram.PARENT_ABOVE_4
            }
        }

        // Marks the button for the resolved program; a null program marks nothing.
        when (rossneProgram) {
            RossneProgram.EXPECTING_BABY -> {
                binding.expectingChildren.setSelectedButton(true, getButtonVisibleCount())
            }

            RossneProgram.PARENT -> {
                binding.parentBelow.setSelectedButton(true, getButtonVisibleCount())
            }

            RossneProgram.PARENT_ABOVE_4 -> {
                binding.parentAbove4.setSelectedButton(true, getButtonVisibleCount())
            }

            else -> {}
        }
    }

    // Sums the numeric tags of the buttons enabled by the current mode
    private fun getButtonVisibleCount(): Int {
        // Each tag of an enabled button must hold integer text, or toInt throws. Example: if the
        // tags were 1, 2 and 4 and the mode enabled the first and third buttons, the result would
        // be 5; with no stored mode, no tag is read and the result is 0.
        var index = 0
        if (rossneModeTemp != null && rossneModeTemp!!.isExpectingBaby) {
            index += binding.expectingChildren.tag.toString().toInt()
        }
        if (rossneModeTemp != null && rossneModeTemp!!.isParent) {
            index += binding.parentBelow.tag.toString().toInt()
        }
        if (rossneModeTemp != null && rossneModeTemp!!.isParentAbove4) {
            index += binding.parentAbove4.tag.toString().toInt()
        }
        return index
    }

    /**
     * Only stores the program; no button is re-marked until the next initView or click, and
     * initView keeps this value only if the mode enables it.
     */
    fun setRossneProgram(rossneProgram: RossneProgram) {
        this.rossneProgram = rossneProgram
    }

    fun setRossnePageIndicatorListener(listener: RossnePageIndicatorListener) {
        this.listener = listener
    }

    /**
     * Compares the int code with each program's type and clicks the matching button only if the
     * stored mode enables it, so the listener is notified exactly as for a tap. An unknown code, a
     * disabled program or a call before initView changes nothing.
     */
    fun selectMode(initialProgram: Int) {
        if (initialProgram == RossneProgram.EXPECTING_BABY.type && (rossneModeTemp != null && rossneModeTemp!!.isExpectingBaby)) {
            binding.expectingChildren.performClick()
            return
        }
        if (initialProgram == RossneProgram.PARENT.type && (rossneModeTemp != null && rossneModeTemp!!.isParent)) {
            binding.parentBelow.performClick()
            return
        }
        if (initialProgram == RossneProgram.PARENT_ABOVE_4.type && (rossneModeTemp != null && rossneModeTemp!!.isParentAbove4)) {
            binding.parentAbove4.performClick()
            return
        }
    }
}
