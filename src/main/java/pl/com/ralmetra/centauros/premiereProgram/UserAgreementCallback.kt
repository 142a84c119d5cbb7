/*
 * Completes the unregistered path of the registration activity once the agreements list arrives.
 * It stores the list on the activity, reveals the content, and shows a PremiereRegisterFragment
 * built from the profile, the agreements and the survey.
 */
package pl.com.ralmetra.centauros.premiereProgram

import android.content.Context
import pl.com.ralmetra.centauros.premiereProgram.RegisterPremiereProgramActivity.Companion.getUserAgreements
import pl.com.ralmetra.centauros.premiereProgram.RegisterPremiereProgramActivity.Companion.setUserAgreements
import pl.com.ralmetra.centauros.premiereProgram.RegisterPremiereProgramActivity.Companion.updateLoadingState
import pl.com.ralmetra.centauros.premiereProgram.fragments.PremiereRegisterFragment
import pl.com.ralmetra.centauros.premiereProgram.model.RegistrationSurvey
import pl.com.ralmetra.centauros.premiereProgram.model.ReviewerProfile
import pl.com.ralmetra.centauros.profile.model.UserAgreement
import retrofit2.Call
import retrofit2.Response
import pl.com.ralmetra.centauros.basic.webApi.WebApiCallback as ApiCallback
import pl.com.ralmetra.centauros.basic.webApi.WebApiViewProvider

/**
 * context must be a non-null WebApiViewProvider, or the cast in the superclass call throws.
 */
class UserAgreementCallback(
    private val activity: RegisterPremiereProgramActivity,
    private val profile: ReviewerProfile,
    private val registrationSurvey: RegistrationSurvey,
    context: Context?
) : ApiCallback<UserAgreement.ListServerResponse>(context as WebApiViewProvider) {


    override fun onSuccess(
        serverResponse: UserAgreement.ListServerResponse,
        response: Response<UserAgreement.ListServerResponse>,
        call: Call<UserAgreement.ListServerResponse>
    ) {
        // The list is stored first, so getUserAgreements below returns this value, which may be
        // null, and the activity keeps it for later.
        setUserAgreements(activity, serverResponse.value)
        // Shows the fragment container and hides the progress bar that loadProfile turned on.
        updateLoadingState(activity, true)
        val registerFragment = PremiereRegisterFragment.newInstance(
            profile,
            getUserAgreements(activity),
            registrationSurvey
        )

        activity.changeFragment(registerFragment, false, "")
    }

}
