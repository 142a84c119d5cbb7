/*
 * Renders one onboarding page from an OnboardingPageModel passed in its arguments and forwards its
 * two buttons to the hosting activity. The host is captured as an OnboardingActionListener in
 * onAttach, and the model is read in onCreate. onViewCreated then shows either a GIF image, a
 * looping Lottie animation, or a static image with a rotating view, and hides the other views.
 */
package pl.com.ralmetra.centauros.onboarding.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.airbnb.lottie.LottieDrawable

import dagger.hilt.android.AndroidEntryPoint

import extensions.setTextResource

import kotlinx.android.synthetic.main.onboarding_page_fragment.*

import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.onboarding.OnboardingActionListener
import pl.com.ralmetra.centauros.onboarding.OnboardingPageModel

@AndroidEntryPoint
class OnboardingPageFragment : Fragment() {

    companion object {
        /**
         * The model is stored under the key page, which onCreate reads back, so both places must
         * use the same key.
         */
        fun newInstance(pageDao: OnboardingPageModel) = OnboardingPageFragment().apply {
            arguments = Bundle().apply {
                putParcelable("page", pageDao)
            }
        }
    }

    /**
     * Assigned in onCreate from the arguments; if they hold no page entry, the first read in
     * onViewCreated throws because the lateinit was never set.
     */
    lateinit var pageDao: OnboardingPageModel
    private lateinit var actionListener: OnboardingActionListener

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement OnboardingActionListener fails here with a
        // ClassCastException.
        actionListener = context as OnboardingActionListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.getParcelable<OnboardingPageModel>("page")?.let {
            pageDao = it
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.onboarding_page_fragment, container, false)
    }

    override fun onResume() {
        super.onResume()
        // rotationBy adds to the current angle, so each resume turns the view another 90 degrees
        // over 300 ms; a static page starting at 270 reaches 360 on its first resume.
        if (!pageDao.isGifResource) {
            rotate.animate().rotationBy(90f)
                .setDuration(300).start()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        if (pageDao.isGifResource) {
            img_gif.visibility = View.VISIBLE
            img.visibility = View.GONE
            lottie_animation_image.visibility = View.GONE
            rotate.visibility = View.GONE
            img_gif.setImageResource(pageDao.imageRes)
        } else if(pageDao.isJsonResource) {
            lottie_animation_image.visibility = View.VISIBLE
            img_gif.visibility = View.GONE
            rotate.visibility = View.GONE
            img.visibility = View.GONE
            // Lottie looks for bitmaps referenced by the animation in the assets images folder,
            // and an INFINITE repeat count keeps the animation looping.
            lottie_animation_image.setImageAssetsFolder("images")
            lottie_animation_image.setAnimation(pageDao.imageRes)
            lottie_animation_image.repeatCount = LottieDrawable.INFINITE
            lottie_animation_image.playAnimation()
        } else {
            img_gif.visibility = View.GONE
            lottie_animation_image.visibility = View.GONE
            img.visibility = View.VISIBLE
            rotate.visibility = View.VISIBLE
            img.setImageResource(pageDao.imageRes)
            rotate.rotation = pageDao.rotationStart.toFloat()
        }


        header.setTextResource(pageDao.headerRes)
        description.setTextResource(pageDao.descRes)
        // Only pages with isLeftButtonVisible show the skip button, and the next button's label
        // comes from the model, such as the done text on the last page.
        skip_step_1.visibility = if (pageDao.isLeftButtonVisible) View.VISIBLE else View.GONE
        next_step_1.setTextResource(pageDao.rightButtonTextRes)

        next_step_1.setOnClickListener(this::onNextClick)
        skip_step_1.setOnClickListener(this::onSkipClick)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun onNextClick(view: View) {
        actionListener.goToNextPage()
    }

    private fun onSkipClick(view: View) {
        actionListener.skipOnboarding()
    }
}
