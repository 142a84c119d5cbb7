/*
 * Shows a static loading layout with no logic of its own. start() returns a new instance that
 * takes no arguments.
 */
package pl.com.ralmetra.centauros.initialsetup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import pl.com.ralmetra.centauros.R

/**
 * Fragment showing the loading layout.
 */
class LoadingFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the FragmentManager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_loading, container, false)
    }

    companion object {
        fun start(): LoadingFragment {
            return LoadingFragment()
        }
    }
}
