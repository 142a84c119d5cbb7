/*
 * Combines the basic progress layout with a checklist of the mission's tasks. setupView first
 * refreshes the bar and text through updateProgress, then turns the behavioral tasks into
 * paragraph holders for the embedded paragraph view. Later updateProgress calls change only the
 * bar and text, so the list stays as it was last built.
 */
package pl.com.ralmetra.centauros.shoppingMissionBehavioral.view.progress

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import pl.com.ralmetra.centauros.catalogV6.model.BaseHolder
import pl.com.ralmetra.centauros.databinding.ViewExtendedMissionProgressBinding
import pl.com.ralmetra.centauros.shoppingMissionBehavioral.MissionParagraphAdapter
import pl.com.ralmetra.centauros.shoppingMissionBehavioral.model.BehavioralMission

/** Rozszerzony widok postępu z listą zadań misji */
class ExtendedMissionProgressView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : MissionProgressBaseView<ViewExtendedMissionProgressBinding>(context, attrs, defStyleAttr) {

  override fun inflateBinding(
    inflater: LayoutInflater,
    parent: ViewGroup
  ): ViewExtendedMissionProgressBinding = ViewExtendedMissionProgressBinding.inflate(inflater, parent, true)

  override fun setupView(mission: BehavioralMission) {
    updateProgress(
      progress = mission.progress,
      total = mission.maxProgress,
      unit = mission.progressUnit,
    )

    // Tasks are sorted by number before mapping, so rows follow task numbers rather than list
    // order. If the details or the task list are null, the whole chain yields null.
    val paragraphs: List<BaseHolder>? = mission
      .behavioralDetails
      ?.behavioralTasks
      ?.sortedBy { it.number }
      ?.map { task ->
        when (task.isCompleted) {
          true -> MissionParagraphAdapter.CheckedHolder(task.name)
          false -> MissionParagraphAdapter.ParagraphHolder(task.name)
        }
      }

    // A null chain becomes an empty list, which clears any rows shown before.
    binding.tutorial.setParagraphs(paragraphs.orEmpty())
  }

  override fun updateProgress(progress: Int, total: Int, unit: String?) {
    binding.basicProgressView.missionProgressBar.setProgress(progress, total)
    // Uses the same text format as BasicMissionProgressView.
    binding.basicProgressView.missionProgressText.text = "Wykonano $progress z $total ${unit ?: "zadań"}"
  }
}
