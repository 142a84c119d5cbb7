/*
 * Base card for the mission progress views. During construction, init inflates the subclass
 * binding into the card and applies the shared card styling. Callers then pass a mission to
 * setMission, which stores it and lets the subclass fill its views. Subclasses supply
 * inflateBinding, setupView and updateProgress; updateProgress changes the shown numbers without a
 * new mission object.
 */
package pl.com.ralmetra.centauros.shoppingMissionBehavioral.view.progress

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.google.android.material.card.MaterialCardView
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.dpToPx
import pl.com.ralmetra.centauros.shoppingMissionBehavioral.model.BehavioralMission

/**
 * Klasa bazowa – odpowiada za:
 *	•	Inflacji bindingu
 *	•	Wspólne ustawienia wyglądu CardView
 *	•	Uniwersalne API do ustawienia/aktualizacji misji
 */
abstract class MissionProgressBaseView<VB : ViewBinding> @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : MaterialCardView(context, attrs, defStyleAttr) {

  private var currentMission: BehavioralMission? = null
  /**
   * Assigned in init, so every subclass method called after construction can use it.
   */
  protected lateinit var binding: VB

  /**
   * Runs inside the base constructor, before subclass property initializers. Overrides of
   * inflateBinding therefore must not rely on subclass fields.
   */
  init {
    initView()
  }

  protected open fun initView() {
    setupViewBinding()
    initCardStyle()
  }

  protected abstract fun setupView(mission: BehavioralMission)
  abstract fun updateProgress(progress: Int, total: Int, unit: String?)
  protected abstract fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): VB

  /** Ustawienie nowej misji lub odświeżenie istniejącej */
  open fun setMission(mission: BehavioralMission) {
    // Stored before setupView, so getMission already returns the new mission while the subclass
    // fills its views.
    currentMission = mission
    setupView(mission)
  }

  /** Pobranie aktualnej misji */
  open fun getMission(): BehavioralMission? = currentMission

  /** Połączenie bindingu */
  private fun setupViewBinding() {
    val inflater = LayoutInflater.from(context)
    // Passing this card as the parent lets the subclass's inflate call attach its layout here.
    binding = inflateBinding(inflater, this)
  }

  /** Wspólne ustawienia karty */
  private fun initCardStyle() {
    setRadius(RADIUS)
    cardElevation = 0f
    setCardBackgroundColor(
      ContextCompat.getColor(
        context,
        R.color.base_00_elevation_always
      )
    )
    // The same PADDING is used on all four sides, and both values are converted once through
    // dpToPx when the companion object is first used.
    setContentPadding(
      PADDING,
      PADDING,
      PADDING,
      PADDING
    )
  }

  companion object {
    private val PADDING = 16.dpToPx
    private val RADIUS = 16f.dpToPx
  }

}
