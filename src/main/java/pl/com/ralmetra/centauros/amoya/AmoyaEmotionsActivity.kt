/*
 * Guides the user through up to three levels of emotion choice and then opens the note creator
 * with the picks. The root list arrives as a parcelable extra. Levels one and two are drawn in a
 * bubble picker and level three in a RecyclerView of cards; both views write the current choice
 * into selectedEmotion. onNextClicked pushes the list being left onto backStack and moves into the
 * picked emotion's children. onBackPressed pops that list and rebuilds the matching view, and it
 * leaves the screen only when no level is left to return to. firstPickedEmotion and
 * secondPickedEmotion are filled on the way down and read when the note creator opens.
 */
package pl.com.ralmetra.centauros.amoya

import android.content.Context
import android.graphics.Typeface
import android.view.Gravity
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.StyleRes
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView

import pl.com.ralmetra.centauros.R
import android.animation.LayoutTransition
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.SystemClock
import android.transition.AutoTransition
import android.transition.TransitionManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.card.MaterialCardView
import dagger.hilt.android.AndroidEntryPoint
import pl.com.ralmetra.centauros.amoya.analytics.AmoyaSectionMoodJournalClose
import pl.com.ralmetra.centauros.amoya.bubble.BubblePickerListener
import pl.com.ralmetra.centauros.amoya.bubble.model.BubbleGradient
import pl.com.ralmetra.centauros.amoya.bubble.model.PickerItem
import pl.com.ralmetra.centauros.amoya.helper.dp
import pl.com.ralmetra.centauros.amoya.model.Emotion
import pl.com.ralmetra.centauros.amoya.viewModel.AmoyaEmotionsViewModel
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.isDarkMode
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.databinding.ActivityAmoyaEmotionsBinding

/**
 * Centres the rows vertically by giving equal top and bottom padding of half the free height. It
 * runs in post so the children are measured first. For example, a 1000 px list whose attached rows
 * total 600 px gets 200 px above and below, and rows taller than the list give 0. With
 * clipToPadding off, rows can scroll into the padded area.
 */
fun RecyclerView.centerChildren() {
    post {
        val childCount = this.childCount
        var totalHeight = 0

        for (i in 0 until childCount) {
            val child = getChildAt(i)
            totalHeight += child.measuredHeight
        }

        val parentHeight = this.height
        val padding = (parentHeight - totalHeight)
        val topBottomPadding = if (padding > 0) padding / 2 else 0

        setPadding(paddingLeft, topBottomPadding, paddingRight, topBottomPadding)
        clipToPadding = false
    }
}

/** Zwraca font typeface i faktyczny rozmiar sp dla danego textAppearance */
private fun textAppearance(context: Context, @StyleRes res: Int): Pair<Typeface?, Float> {
    val tv = TextView(context, null, 0, res) // ładuje style + (ew.) font z textAppearance
    // textSize is in pixels, so dividing by scaledDensity turns it back into sp; 42 px at a
    // scaledDensity of 3 gives 14 sp.
    val sp = tv.textSize / context.resources.displayMetrics.scaledDensity
    return tv.typeface to sp
}

fun AppCompatActivity.showEmotionErrorBanner() {
    // The error layout is shown as a custom toast at the bottom centre, raised by the spacing_72
    // dimension; onNextClicked shows it when Next is pressed with nothing chosen.
    val snackView = layoutInflater.inflate(R.layout.snack_error_amoya_emotion, null, false)
    Toast(this).apply {
        duration = Toast.LENGTH_SHORT
        view = snackView
        setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, resources.getDimensionPixelSize(R.dimen.spacing_72))
        show()
    }
}

@AndroidEntryPoint
class AmoyaEmotionsActivity :
    Hilt_AmoyaEmotionsActivity<AmoyaEmotionsViewModel, ActivityAmoyaEmotionsBinding>() {

    override val analyticsName: String = "Amoya wybór emocji"
    override val viewModelClass: Class<AmoyaEmotionsViewModel> = AmoyaEmotionsViewModel::class.java
    /**
     * The emotions at the current level; the third-level click handler reads it to redraw every
     * card.
     */
    private var currentList: List<Emotion> = emptyList()
    /**
     * 1 for the root list, raised by each pick that has children; it reaches 4 only when a level-3
     * pick with children is sent to the note creator.
     */
    private var currentLevel = 1
    private var selectedEmotion: Emotion? = null
    /**
     * Set on the way into level 2 and read both for the level-2 title on back and for the note
     * creator.
     */
    private var firstPickedEmotion: Emotion? = null
    private var secondPickedEmotion: Emotion? = null
    /**
     * Each Next that gets past the final-pick checks pushes the list being left, and onBackPressed
     * pops one entry per step up.
     */
    private val backStack = ArrayDeque<List<Emotion>>()
    private lateinit var thirdAdapter: ThirdLevelAdapter
    private var dayStreak = ""
    private var startMs = 0L
    /**
     * Whole seconds since onCreate set startMs; sent to the note creator and with the close event.
     */
    private val activityTimeSec get() = ((SystemClock.elapsedRealtime() - startMs) / 1000).toInt()

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ActivityAmoyaEmotionsBinding {
        return ActivityAmoyaEmotionsBinding.inflate(inflater, container, false)
    }

    override fun activityCrated() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startMs = SystemClock.elapsedRealtime()
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT

        if (isDarkMode()) {
            WindowInsetsControllerCompat(window, binding.root).apply {
                isAppearanceLightStatusBars = false
                isAppearanceLightNavigationBars = false
            }
        } else {
            WindowInsetsControllerCompat(window, binding.root).apply {
                isAppearanceLightStatusBars = true
                isAppearanceLightNavigationBars = true
            }
        }

        // A missing extra gives an empty list, so the picker starts with no bubbles instead of
        // failing.
        val emotionList = intent.getParcelableArrayListExtra<Emotion>("emotions") ?: arrayListOf()
        dayStreak = intent.getStringExtra("dayStreak") ?: ""
        binding.dayStreak.text = dayStreak

        currentList = emotionList
        currentLevel = 1
        setupBubblePicker(currentList)

        binding.nextButton.setOnClickListener { onNextClicked() }
        binding.backButton.setOnClickListener { onBackPressed() }
        binding.btnSkip.setOnClickListener { openNoteCreator() }

        // The adapter is created once here; showThirdLevelList and card taps only swap its items
        // and selection.
        setupThirdLevelRecycler()
    }

    /**
     * Rebuilds the picker for one level and hides the card list. Bubble and font size follow the
     * count: 3 emotions give 119 and 54, 5 give 90 and 46, and 6 or more, or an empty list, give
     * 75 and 42. Every call reloads all items and installs a fresh listener bound to this level's
     * emotions.
     */
    private fun setupBubblePicker(emotions: List<Emotion>) {
        binding.thirdLevelRecycler.visibility = View.GONE
        binding.bubblePicker.visibility = View.VISIBLE

        // Fewer emotions get larger bubbles and text
        val (bubbleSize, fontSize) = when (emotions.size) {
            1, 2, 3 -> 119 to 54f
            4, 5 -> 90 to 46f
            else -> 75 to 42f
        }

        val bigText = textAppearance(this, R.style.Labels_Large)
        // The small label style gives the typeface and size for the prefix line.
        val (textSmallTypeface, textSmallSize) = textAppearance(this, R.style.Labels_Small)

        binding.bubblePicker.setBubbleSize(bubbleSize)

        val prefixColor = ContextCompat.getColor(this, R.color.base_550)
        val semiWhite = ColorUtils.setAlphaComponent(Color.WHITE, 178)

        val pickerItems = emotions.map { emotion ->
            val start = emotion.design.colorStartBackground ?: "#FFFFFFFF"
            val end = emotion.design.colorEndBackground ?: "#FFFFFFFF"

            PickerItem().apply {
                title = emotion.name
                description = emotion.description
                textColor = ContextCompat.getColor(this@AmoyaEmotionsActivity, R.color.base_700_always)
                this.textSize = fontSize
                this.typeface = bigText.first
                color = semiWhite
                gradient = BubbleGradient(
                    Color.parseColor(start),
                    Color.parseColor(end),
                    BubbleGradient.DIAGONAL
                )
                overlayAlpha = 1f

                // Only the root level gets the "Czuję się" prefix, drawn in the small label style
                // above the name.
                if (currentLevel == 1) {
                    prefixText = "Czuję się"
                    this.prefixColor = prefixColor
                    prefixSizeSp = textSmallSize
                    prefixTypeface = textSmallTypeface
                }
            }
        }

        binding.bubblePicker.resetAndLoad(pickerItems)
        binding.bubblePicker.setListener(object : BubblePickerListener {
            override fun onBubbleSelected(item: PickerItem) {
                // The emotion is found again by matching the bubble title to its name, so among
                // duplicate names the first wins, and no match leaves null, which Next treats as
                // nothing chosen.
                selectedEmotion = emotions.firstOrNull {
                    it.name == item.title
                }
            }

            override fun onBubbleDeselected(item: PickerItem) {
                selectedEmotion = null
            }
        })
    }

    /**
     * Checks the choice first, then either finishes or goes deeper. With nothing chosen it shows
     * the error toast. A level-3 pick without children opens the creator with it as the third
     * emotion, and a level-2 pick without children opens it with no third. In every other case the
     * current list is pushed and the level rises only when the pick has children.
     */
    private fun onNextClicked() {
        run {
            val picked = selectedEmotion
            if (picked == null) {
                showEmotionErrorBanner()
                return
            }
            if (currentLevel == 3 && picked.children.isEmpty()) {
                openNoteCreator(picked)
                return
            }
            // A level-2 pick with no children is final too: it goes to the note creator as the
            // second emotion, with no third.
            if (currentLevel == 2 && picked.children.isEmpty()) {
                secondPickedEmotion = picked
                openNoteCreator()
                return
            }
            backStack.addLast(currentList)
            if (picked.children.isNotEmpty()) currentLevel++

            when (currentLevel) {
                // A level-1 pick without children keeps level 1: its list is still pushed, the
                // same bubbles stay, and only the title, subtitle and Skip button are reset.
                1 -> {
                    binding.titleText.text = "Jak się teraz czujesz?"
                    binding.firstSubtitleText.show()
                    binding.btnSkip.hide()
                }

                2 -> {
                    // Entering level 2 records the root pick, shows its children as bubbles and
                    // clears the choice, so Next needs a fresh tap.
                    firstPickedEmotion = picked
                    binding.btnSkip.hide()
                    currentList = picked.children
                    selectedEmotion = null
                    binding.titleText.text = "Co sprawia, że czujesz się ${picked.name}?"
                    binding.firstSubtitleText.hide()
                    setupBubblePicker(currentList)
                }

                3 -> {
                    // Entering level 3 records the second pick, offers Skip and switches to the
                    // card list of its children.
                    secondPickedEmotion = picked
                    binding.btnSkip.show()
                    binding.titleText.text = "Co dokładnie odczuwasz?"
                    binding.firstSubtitleText.hide()
                    currentList = picked.children
                    selectedEmotion = null
                    showThirdLevelList(picked.children)
                }

                // Reached when a level-3 pick has children; the pick is passed as the third
                // emotion.
                4 -> openNoteCreator(picked)
            }
        }
    }

    override fun onBackPressed() {
        // Steps up only while the level is above 1 and the stack holds a list; it restores that
        // list and clears the choice. Otherwise it logs the close event with the seconds on screen
        // and leaves through the default back handling.
        if (currentLevel > 1 && backStack.isNotEmpty()) {
            currentLevel--
            currentList = backStack.removeLast()
            selectedEmotion = null

            when (currentLevel) {
                1 -> {
                    binding.titleText.text = "Jak się teraz czujesz?"
                    binding.btnSkip.hide()
                    binding.firstSubtitleText.hide()
                    setupBubblePicker(currentList)
                }

                2 -> {
                    // The level-2 title is rebuilt from the stored first pick, since the popped
                    // list alone does not carry it.
                    binding.titleText.text = "Co sprawia, że czujesz się ${firstPickedEmotion?.name}?"
                    binding.btnSkip.hide()
                    binding.firstSubtitleText.hide()
                    setupBubblePicker(currentList)
                }

                3 -> {
                    binding.titleText.text = "Co dokładnie odczuwasz?"
                    binding.btnSkip.show()
                    binding.firstSubtitleText.show()
                    // The popped list is shown again in the bubble picker.
                    setupBubblePicker(currentList)
                }
            }
        } else {
            analyticsHelper?.logEvent(AmoyaSectionMoodJournalClose(activityTimeSec, "back_button"))
            super.onBackPressed()
        }
    }

    private fun setupThirdLevelRecycler() {
        // A card tap animates the change, stores the tapped emotion as the choice and rebinds
        // every card from currentList, so only the tapped one is drawn as selected.
        thirdAdapter = ThirdLevelAdapter { emo ->
            TransitionManager.beginDelayedTransition(
                binding.thirdLevelRecycler,
                AutoTransition().setDuration(200)
            )
            selectedEmotion = emo
            thirdAdapter.setItems(currentList, emo)
        }
        binding.thirdLevelRecycler.layoutManager = LinearLayoutManager(this)
        binding.thirdLevelRecycler.adapter = thirdAdapter
    }

    private fun randomPastelColor(position: Int): Int {
        val colors = listOf(
            0xFFFFCDD2.toInt(),
            0xFFC8E6C9.toInt(),
            0xFFBBDEFB.toInt(),
            0xFFFFF9C4.toInt(),
            0xFFD1C4E9.toInt()
        )
        // Cycles through the five colours by position modulo 5, so position 7 picks index 2.
        return colors[position % colors.size]
    }

    /**
     * Replaces the bubbles with level-3 cards, none of them selected, and centres them once they
     * are laid out.
     */
    private fun showThirdLevelList(list: List<Emotion>) {
        binding.bubblePicker.visibility = View.GONE
        binding.thirdLevelRecycler.visibility = View.VISIBLE
        listSelected = null
        thirdAdapter.setItems(list, null)
        binding.thirdLevelRecycler.centerChildren()
    }

    private var listSelected: Emotion? = null

    /**
     * picked is null when Skip is pressed or the second pick is final, and the first and second
     * picks may also still be null.
     */
    private fun openNoteCreator(picked: Emotion? = null) {
        // The activity is started without a result launcher, so nothing returns to this screen.
        // The picks that are still unset go as null, together with the literal true and the
        // seconds on screen.
        startActivity(
            AmoyaNoteCreateActivity.newIntent(
                this,
                dayStreak,
                firstPickedEmotion,
                secondPickedEmotion,
                picked,
                true,
                activityTimeSec
            )
        )
    }

    /**
     * Card list for level three. Each setItems call replaces both the data and the selection and
     * redraws every row, which the click handler relies on to move the highlight.
     */
    class ThirdLevelAdapter(private val click: (Emotion) -> Unit) :
        RecyclerView.Adapter<ThirdLevelAdapter.VH>() {

        private var data: List<Emotion> = emptyList()
        private var selected: Emotion? = null

        fun setItems(items: List<Emotion>, selected: Emotion?) {
            data = items
            this.selected = selected
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, vtype: Int): VH {
            val v = LayoutInflater.from(parent.context)
                .inflate(R.layout.amoya_emotion_list_item, parent, false)
            val container = v.findViewById<LinearLayout>(R.id.container)!!
            // Size changes inside each card are animated over 180 ms, so the description and the
            // label margin change smoothly when a card is selected or cleared.
            val lt = LayoutTransition().apply {
                enableTransitionType(LayoutTransition.CHANGING)
                setDuration(180)
            }
            container.layoutTransition = lt
            return VH(v)
        }

        override fun onBindViewHolder(holder: VH, position: Int) =
            holder.bind(data[position])

        override fun getItemCount() = data.size

        inner class VH(view: View) : RecyclerView.ViewHolder(view) {
            private val card: MaterialCardView = view.findViewById<MaterialCardView>(R.id.card)!!
            private val label: TextView = view.findViewById<TextView>(R.id.label)!!
            private val description: TextView = view.findViewById<TextView>(R.id.description)!!
            private val check: ImageView = view.findViewById<ImageView>(R.id.check)!!
            private val strokeColor =
                ContextCompat.getColor(card.context, R.color.success_400)
            private val strokePx = card.context.resources
                .getDimensionPixelSize(R.dimen.emotion_stroke)

            fun bind(node: Emotion) {
                label.text = node.name
                // Selection is found by equals, so what counts as the same emotion depends on
                // Emotion's equality.
                val isSelected = node == selected
                description.text = node.description ?: ""

                (label.layoutParams as LinearLayout.LayoutParams).apply {
                    // A selected card adds 8 dp above the label; other cards have no top margin.
                    topMargin = if (isSelected) 8.dp(label.context) else 0
                }.also(label::setLayoutParams)

                if (isSelected) {
                    description.show()
                    card.strokeColor = strokeColor
                    card.strokeWidth = strokePx
                    check.visibility = View.VISIBLE
                } else {
                    description.hide()
                    // Cards that are not selected drop the stroke by setting colour and width to 0
                    // and hide the check mark.
                    card.strokeColor = 0
                    card.strokeWidth = 0
                    check.visibility = View.GONE
                }
                // The listener is set again on every bind, so it always reports the emotion the
                // row now shows.
                card.setOnClickListener { click(node) }
            }
        }
    }

    class ChildViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Puts the name and description into the standard text1 and text2 views of the item
         * layout.
         */
        fun bind(node: Emotion) {
            val textView1: TextView =
                itemView.findViewById<TextView>(android.R.id.text1)!!
            val textView2: TextView =
                itemView.findViewById<TextView>(android.R.id.text2)!!

            textView1.text = node.name
            textView2.text = node.description
        }
    }

    companion object {
        /**
         * The list is copied into an ArrayList because putParcelableArrayListExtra takes that
         * type; the keys "emotions" and "dayStreak" must match those read in onCreate.
         */
        fun newIntent(context: Context, emotions: List<Emotion>, dayStreak: String) =
            Intent(context, AmoyaEmotionsActivity::class.java).apply {
                putParcelableArrayListExtra("emotions", ArrayList(emotions))
                putExtra("dayStreak", dayStreak)
            }
    }
}
