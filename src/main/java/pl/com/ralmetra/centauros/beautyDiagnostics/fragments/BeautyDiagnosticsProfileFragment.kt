/*
 * Shows one beauty diagnostics profile, loaded by the id passed in the "profileId" argument. In
 * onCreate, observers on the activity-scoped view model send messages to a snackbar, the loading
 * flag to the progress bar, and each loaded profile to bindProfile. bindProfile fills the text
 * fields, loads the avatar with Picasso, builds one product set view per package and one
 * description view per description. The product set views are kept in productSetViews so that
 * every StocksViewModel emission and every onResume can refresh them. Adding a package to the
 * basket is forwarded to the view model's shopping list.
 */
package pl.com.ralmetra.centauros.beautyDiagnostics.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.ViewModelProviders

import com.squareup.picasso.Picasso

import dagger.hilt.android.AndroidEntryPoint

import de.hdodenhof.circleimageview.CircleImageView

import pl.com.ralmetra.centauros.basic.extensions.TSnackBarHelper

import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.viewModels.StocksViewModel
import pl.com.ralmetra.centauros.beautyDiagnostics.model.BeautyDiagnosticsProfile
import pl.com.ralmetra.centauros.beautyDiagnostics.model.ProductPackage
import pl.com.ralmetra.centauros.beautyDiagnostics.viewModels.BeautyDiagnosticsProfileViewModel
import pl.com.ralmetra.centauros.beautyDiagnostics.views.BeautyDiagnosticsProductSetView
import pl.com.ralmetra.centauros.beautyDiagnostics.views.BeautyDiagnosticsProfileDescriptionView
import pl.com.ralmetra.centauros.redesign23.RalmetraProgressBar

import pl.com.ralmetra.centauros.basic.intefaces.BaseActionListener
import qw.ActivityHost
import pl.com.ralmetra.centauros.basic.webApi.WebApiViewProvider

/**
 * A simple [Fragment] subclass.
 * Use the [BeautyDiagnosticsProfileFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
@Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
@AndroidEntryPoint
class BeautyDiagnosticsProfileFragment : Hilt_BeautyDiagnosticsProfileFragment() {

    /**
     * Set only when the attached context implements ActivityHost, and cleared in onDetach.
     */
    private var listener: ActivityHost? = null

    lateinit var viewModel: BeautyDiagnosticsProfileViewModel
    lateinit var stocksViewModel: StocksViewModel
    private var baseActionListener: BaseActionListener? = null
    /**
     * Read in onCreate; null when there is no arguments bundle, and 0 when the bundle lacks the
     * "profileId" key, because Bundle.getInt defaults to 0.
     */
    private var profileId: Int? = null

    /**
     * The set views currently on screen, in package order. The list is emptied on every rebind and
     * in onDestroyView, so refreshes never reach views from an old layout.
     */
    private val productSetViews = ArrayList<BeautyDiagnosticsProductSetView>()
    private var productPackageListener: BeautyDiagnosticsProductSetView.Listener? = null

    private fun showMessage(message: String) {
        // Requires the host activity to implement WebApiViewProvider; otherwise the cast throws
        // ClassCastException.
        val view = (activity as WebApiViewProvider).snackBarBaseView()
        TSnackBarHelper.show(view, message)
    }

    /**
     * A null value is treated like false, so the progress bar is hidden.
     */
    private fun updateProgress(loading: Boolean?) {
        if (loading == true) {
            requireView().findViewById<RalmetraProgressBar>(R.id.beauty_diagnostics_profile_progress_bar)
                    .visibility = View.VISIBLE
        } else {
            requireView().findViewById<RalmetraProgressBar>(R.id.beauty_diagnostics_profile_progress_bar)
                    .visibility = View.GONE
        }
    }

    private fun onProfileLoaded(response: BeautyDiagnosticsProfile?) {
        bindProfile(response)
    }

    /**
     * Rebuilds the package section from scratch: it clears the tracked views and the container,
     * then adds one bound view per package.
     */
    private fun addProductPackages(profile: BeautyDiagnosticsProfile, packageListener: BeautyDiagnosticsProductSetView.Listener) {
        productSetViews.clear()
        requireView().findViewById<LinearLayout>(R.id.beauty_diagnostics_profile_product_packages)
                .removeAllViews()
        for (pp in profile.productsPackages) {
            context?.let { ctx ->
                val view = BeautyDiagnosticsProductSetView(ctx)
                view?.let { v ->
                    val number = profile.productsPackages.indexOf(pp) + 1
                    val baseView = (activity as WebApiViewProvider).snackBarBaseView()
                    v.bind(pp, number, baseActionListener, stocksViewModel, viewLifecycleOwner, baseView)
                    v.listener = packageListener
                    requireView().findViewById<LinearLayout>(R.id.beauty_diagnostics_profile_product_packages)
                            .addView(v)
                    productSetViews.add(v)
                }
            }
        }
        // One stocks observer is kept, replaced on each bind and tied to the fragment's lifecycle.
        // Every stocks emission refreshes all set views added so far.
        stocksViewModel.stocksLiveData().removeObservers(this)
        stocksViewModel.stocksLiveData().observe(this) {
            refreshProductSets(it)
        }
    }

    /**
     * The emitted list is not used; each view refreshes itself.
     */
    private fun refreshProductSets(list: List<*>?) {
        for (view in productSetViews) {
            view.refresh()
        }
    }

    /**
     * The container is emptied first, so repeated profile emissions replace the descriptions
     * instead of appending to them.
     */
    private fun addProfileDescriptions(profile: BeautyDiagnosticsProfile) {
        requireView().findViewById<LinearLayout>(R.id.beauty_diagnostics_profile_descriptions)
                .removeAllViews()
        for (description in profile.profileDescriptions) {
            context?.let { ctx ->
                val view = BeautyDiagnosticsProfileDescriptionView(ctx)
                view?.let { v ->
                    v.setView(description)
                    requireView().findViewById<LinearLayout>(R.id.beauty_diagnostics_profile_descriptions)
                            .addView(v)
                }
            }
        }

    }

    /**
     * A null profile leaves the screen as it was. The avatar is requested only for a non-null,
     * non-empty URL; otherwise the previous image stays.
     */
    private fun bindProfile(profile: BeautyDiagnosticsProfile?) {
        profile?.let { p ->
            p.graphicUrl?.let { url ->
                if (url.isNotEmpty()) {
                    Picasso.get()
                            .load(url)
                            .into(requireView().findViewById<CircleImageView>(R.id.beauty_diagnostics_profile_avatar))
                }
            }
            requireView().findViewById<TextView>(R.id.beauty_diagnostics_profile_main_title).text = p.mainTitle
            requireView().findViewById<TextView>(R.id.beauty_diagnostics_profile_name).text = p.profileName
            requireView().findViewById<TextView>(R.id.beauty_diagnostics_profile_additional_title).text = p.additionalTitle
            requireView().findViewById<TextView>(R.id.beauty_diagnostics_profile_motto).text = p.mottoText
            requireView().findViewById<TextView>(R.id.beauty_diagnostics_profile_product_description).text = p.profileDescription

            requireView().findViewById<TextView>(R.id.beauty_diagnostics_profile_create_set_button).setOnClickListener {
                onCreateSetClick(it)
            }

            // Passed to every set view, so a basket click on any package reaches
            // addProductToShoppingList with that view's package.
            val packageListener = object : BeautyDiagnosticsProductSetView.Listener {
                override fun onAddToBasket(productPackage: ProductPackage) {
                    viewModel.addProductToShoppingList(productPackage)
                }
            }
            productPackageListener = packageListener
            addProductPackages(p, packageListener)

            addProfileDescriptions(p)
        }
    }

    private fun onCreateSetClick(view: View) {
    }

    /**
     * The host activity must implement BaseActionListener or the cast throws, while ActivityHost
     * is optional.
     */
    override fun onAttach(context: Context) {
        if (context is ActivityHost)
            listener = context

        baseActionListener = activity as BaseActionListener

        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both view models are scoped to the activity, so other fragments of that activity that
        // ask for the same classes share these instances and their LiveData.
        viewModel = ViewModelProviders.of(activity!!).get(BeautyDiagnosticsProfileViewModel::class.java)
        stocksViewModel = ViewModelProviders.of(activity!!).get(StocksViewModel::class.java)
        stocksViewModel.setWebApiViewProvider(activity as WebApiViewProvider?)
        profileId = arguments?.getInt("profileId")

        // The observers are registered with the fragment as owner in onCreate. Their callbacks
        // call requireView, so they expect the view to exist whenever an emission is delivered.
        viewModel.messageLiveData.observe(this) {
            showMessage(it)
        }
        viewModel.loadingLiveData.observe(this) {
            updateProgress(it)
        }

        viewModel.profileLiveData.observe(this) {
            onProfileLoaded(it)
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_beauty_diagnostics_profile, container, false)
    }

    companion object {
        /**
         * Stores the id under the same "profileId" key that onCreate reads.
         */
        fun newInstance(profileId: Int) =
                BeautyDiagnosticsProfileFragment().apply {
                    arguments = Bundle().apply {
                        putInt("profileId", profileId)
                    }
                }
    }

    /**
     * Drops the views of the destroyed layout. The stocks observer stays registered, but it then
     * loops over an empty list.
     */
    override fun onDestroyView() {
        productSetViews.clear()
        super.onDestroyView()
    }

    override fun onDetach() {

        listener = null

        baseActionListener = null

        super.onDetach()

    }

    /**
     * Brings stock state up to date each time the screen returns to the foreground, without
     * waiting for a new stocks emission.
     */
    override fun onResume() {
        super.onResume()
        for (view in productSetViews) {
            view.refresh()
        }
    }

    /**
     * Turns the progress bar on before requesting the profile; the id may be null or 0, as
     * described at profileId.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.loadingLiveData.value = true
        viewModel.loadProfile(profileId)
    }
}
