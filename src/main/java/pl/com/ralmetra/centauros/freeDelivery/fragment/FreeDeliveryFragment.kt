/*
 * Lists free delivery details. initUi attaches the adapter and observes the activity-scoped view
 * model, and makeList flattens each emitted FreeDeliveryResponse into rows in a fixed order before
 * handing them to the adapter. A button click in any row opens its url through
 * DeepLinkingActivity. binding is assigned in onCreateView and must be set before initUi reads it.
 */
package pl.com.ralmetra.centauros.freeDelivery.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.AndroidEntryPoint
import pl.com.ralmetra.centauros.basic.BaseFragmentVB
import pl.com.ralmetra.centauros.databinding.FragmentFreeDeliveryBinding
import pl.com.ralmetra.centauros.deepLinking.DeepLinkingActivity
import pl.com.ralmetra.centauros.freeDelivery.adapter.FreeDeliveryAdapter
import pl.com.ralmetra.centauros.freeDelivery.interfaces.FreeDeliveryListener
import pl.com.ralmetra.centauros.freeDelivery.model.FreeDeliveryModels
import pl.com.ralmetra.centauros.freeDelivery.model.FreeDeliveryResponse
import pl.com.ralmetra.centauros.freeDelivery.viewModel.FreeDeliveryViewModel

@AndroidEntryPoint
class FreeDeliveryFragment : Hilt_FreeDeliveryFragment() {
    lateinit var binding: FragmentFreeDeliveryBinding

    // Shared with the hosting activity
    private val viewModel: FreeDeliveryViewModel by lazy { ViewModelProvider(requireActivity())[FreeDeliveryViewModel::class.java] }

    /**
     * The adapter is built lazily, once per fragment instance; its click handler calls
     * requireContext, which throws if the fragment is detached when a button is pressed.
     */
    val adapter: FreeDeliveryAdapter by lazy {
        FreeDeliveryAdapter(object: FreeDeliveryListener{
            override fun onClickButton(url: String) {
                DeepLinkingActivity.openDeepLinkInApp(requireContext(), url)
            }

        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentFreeDeliveryBinding.inflate(layoutInflater)

        return binding.root
    }

    override fun initUi() {
        binding.recyclerView.adapter = this.adapter

        viewModel.data.observe(this) {
            // A null value from the view model throws here.
            makeList(it!!)
        }
    }

    private fun makeList(data: FreeDeliveryResponse) {
        val list = mutableListOf<FreeDeliveryModels>()
        // The header row always comes first, even when every optional section is null.
        list.add(FreeDeliveryModels.HeaderModel(data.title, data.description, data.banner))

        data.content?.let {
            list.add(FreeDeliveryModels.ContentTitleModel(it.title))
            // For example, content with three tiles plus regulations and no additional contents
            // yields six rows: header, content title, three tiles and the regulations header.
            it.tiles.forEach { tileData ->
                list.add(FreeDeliveryModels.TileModel(tileData))
            }
        }
        data.regulations?.let {
            list.add(FreeDeliveryModels.HeaderRegulationsModel(it.title, it.fullButtonUrl))
        }
        data.additionalContents?.forEach {
            list.add(FreeDeliveryModels.AdditionalContentModel(it))
        }

        this.adapter.submitList(list)
        // Whatever the diff found, every row is then rebound.
        this.adapter.notifyDataSetChanged()
    }
}
