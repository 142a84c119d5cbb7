/*
 * Hosts a RecyclerView of paragraph holders inside a FrameLayout. The binding is created lazily
 * and attached in init, and setParagraphs wires up the adapter and pushes a new list on every
 * call.
 */
package pl.com.ralmetra.centauros.shoppingMissionBehavioral.view.paragraph

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import pl.com.ralmetra.centauros.catalogV6.model.BaseHolder
import pl.com.ralmetra.centauros.databinding.ViewMissionParagraphsBinding
import pl.com.ralmetra.centauros.shoppingMissionBehavioral.MissionParagraphAdapter

class MissionParagraphsView : FrameLayout {
  constructor(
    context: Context
  ) : super(context)

  constructor(
    context: Context,
    attrs: AttributeSet?
  ) : super(context, attrs)

  constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
  ) : super(context, attrs, defStyleAttr)

  /**
   * This is inflated with attachToParent false, so init has to add its root itself; that is the
   * first place the lazy value is read.
   */
  private val binding by lazy { ViewMissionParagraphsBinding.inflate(LayoutInflater.from(context), this, false) }
  private val adapter by lazy { MissionParagraphAdapter() }

  init {
    addView(binding.root)
  }

  fun setParagraphs(paragraphs: List<BaseHolder>) {
    // The adapter is set again on every call, but it is always the same lazy instance.
    binding.paragraphRecyclerView.setAdapter(adapter)
    adapter.submitList(paragraphs)
    // Forces every visible row to rebind, in addition to whatever submitList schedules.
    adapter.notifyDataSetChanged()
  }
}
