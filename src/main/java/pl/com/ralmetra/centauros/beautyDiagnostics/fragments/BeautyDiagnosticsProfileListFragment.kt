/*
 * Lists beauty diagnostics profiles in a RecyclerView. onCreate observes the activity-scoped view
 * model's profile list and loading flag, and onViewCreated sets loading to true and calls
 * loadProfiles. When a list arrives, loading is set to false and bindProfiles either installs a
 * new adapter or shows the empty message. A tap on a profile is forwarded as its profileId to the
 * ActivityHost.
 */
package pl.com.ralmetra.centauros.beautyDiagnostics.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import ow.ProfileClickListener
import ow.ProfileListAdapter

import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.fragments.BaseFragment
import pl.com.ralmetra.centauros.beautyDiagnostics.model.BeautyDiagnosticsProfile
import pl.com.ralmetra.centauros.beautyDiagnostics.viewModels.BeautyDiagnosticsProfileViewModel
import pl.com.ralmetra.centauros.redesign23.RalmetraProgressBar

import qw.ActivityHost

/**
 * A simple [Fragment] subclass.
 */
@Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
class BeautyDiagnosticsProfileListFragment : BaseFragment() {

    /**
     * Null unless the context implements ActivityHost. bindProfiles does nothing without it, so
     * neither the list nor the empty message appears.
     */
    private var listener: ActivityHost? = null

    /**
     * The same activity-scoped instance used by the profile detail fragment, so the two screens
     * share its loading flag.
     */
    private var viewModel: BeautyDiagnosticsProfileViewModel? = null

    private var adapter: ProfileListAdapter? = null
    private var itemListener: ProfileClickListener? = null

    /**
     * Clearing the flag here also hides the progress bar through the loadingLiveData observer
     * registered in onCreate.
     */
    private fun onProfilesLoaded(profiles: List<BeautyDiagnosticsProfile>?) {
        viewModel?.loadingLiveData?.value = false
        bindProfiles(profiles)
    }

    private fun updateProgress(loading: Boolean?) {
        if (loading == true) {
            requireView().findViewById<RalmetraProgressBar>(
                R.id.beauty_diagnostics_profile_list_progress_bar
            )
                .visibility = View.VISIBLE
        } else {
            requireView().findViewById<RalmetraProgressBar>(
                R.id.beauty_diagnostics_profile_list_progress_bar
            )
                .visibility = View.GONE
        }
    }

    private fun bindProfiles(profiles: List<BeautyDiagnosticsProfile>?) {
        if (listener == null) {
            return
        }
        // A null list and an empty list both take the else branch and show the empty message.
        if (profiles?.isNotEmpty() == true) {

            requireView().findViewById<TextView>(R.id.beauty_diagnostics_profile_list_empty_message).visibility =
                View.GONE

            itemListener = object : ProfileClickListener {
                override fun onProfileClick(profile: BeautyDiagnosticsProfile) {
                    (listener)?.onProfileSelected(profile.profileId)
                }
            }

            // Throws if the fragment is not attached to a context.
            val ctx = context!!
            // The adapter gets the list read again from profilesLiveData rather than the
            // parameter; when that value is null, it is built with a null list.
            adapter = viewModel?.profilesLiveData?.value?.let {
                ProfileListAdapter(ctx, it, itemListener)
            } ?: run {
                ProfileListAdapter(ctx, null, itemListener)
            }
            val recycler =
                requireView().findViewById<RecyclerView>(R.id.beauty_diagnostics_profile_list_recycle_view)
            recycler.adapter = adapter
            // Every emission creates a new adapter and layout manager, replacing whatever the
            // RecyclerView held before.
            val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            recycler.layoutManager = layoutManager

        } else {
            requireView().findViewById<TextView>(R.id.beauty_diagnostics_profile_list_empty_message).visibility =
                View.VISIBLE
        }
    }

    override fun onAttach(context: Context) {
        if (context is ActivityHost)
            listener = context

        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProviders.of(activity!!).get(BeautyDiagnosticsProfileViewModel::class.java)

        val profileViewModel = viewModel
        if (profileViewModel != null) {
            // Registered with the fragment as owner, so emissions can arrive before the view
            // exists; bindProfiles then relies on requireView.
            profileViewModel.profilesLiveData?.observe(this) {
                onProfilesLoaded(it)
            }
        }

        viewModel?.loadingLiveData?.observe(this) {
            updateProgress(it)
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_beauty_diagnostics_profile_list, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDetach() {

        listener = null

        super.onDetach()

    }

    /**
     * Shows progress first; onProfilesLoaded clears it when the list arrives.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel?.loadingLiveData?.value = true
        viewModel?.loadProfiles()
    }

    companion object
}
