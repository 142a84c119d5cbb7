/*
 * Shows a mission's progress as a bar plus a status line. setupView and updateProgress both go
 * through setProgress, so the bar and the text always change together.
 */
package pl.com.ralmetra.centauros.shoppingMissionBehavioral.view.progress

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import pl.com.ralmetra.centauros.databinding.ViewBasicMissionProgressBinding
import pl.com.ralmetra.centauros.shoppingMissionBehavioral.model.BehavioralMission

/** Widok postępu z paskiem i tekstem */
class BasicMissionProgressView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : MissionProgressBaseView<ViewBasicMissionProgressBinding>(context, attrs, defStyleAttr) {

  /**
   * The base class constructor calls this, and attachToParent true adds the layout to the card
   * during inflation.
   */
  override fun inflateBinding(
    inflater: LayoutInflater,
    parent: ViewGroup
  ): ViewBasicMissionProgressBinding = ViewBasicMissionProgressBinding.inflate(inflater, parent, true)

  override fun setupView(mission: BehavioralMission) {
    setProgress(
      progress = mission.progress,
      total = mission.maxProgress,
      unit = mission.progressUnit,
    )
  }

  override fun updateProgress(progress: Int, total: Int, unit: String?) = setProgress(progress, total, unit)

  fun setProgress(progress: Int, total: Int, unit: String?) {
    binding.missionProgressBar.setProgress(progress, total)
    // For example, progress 3, total 5 and a null unit produce "Wykonano 3 z 5 zadań".
    binding.missionProgressText.text = "Wykonano $progress z $total ${unit ?: "zadań"}"
  }
}
