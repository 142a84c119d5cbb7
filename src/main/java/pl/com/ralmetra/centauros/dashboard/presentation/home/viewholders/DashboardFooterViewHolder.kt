package pl.com.ralmetra.centauros.dashboard.presentation.home.viewholders

import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.databinding.HolderDashboardFooterBinding

/**
 * The last row of the dashboard list: its layout is fixed, so nothing is bound.
 */
class DashboardFooterViewHolder(val binding: HolderDashboardFooterBinding) : RecyclerView.ViewHolder(binding.root)
