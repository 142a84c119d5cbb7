/*
 * Shows a reviewer's program dashboard built from a profile, shop and survey passed in through
 * newInstance, and lets the user change the delivery shop. onCreate reads the three arguments.
 * onViewCreated binds them to the view, then either raises a non-cancellable survey dialog whose
 * answers go to the hosting MainFragmentListener, or shows the products screen when the survey is
 * not required. Picking a shop launches ShopsActivity with request code 20. onActivityResult sends
 * the chosen shop number to the server and, only after a successful reply, merges its address into
 * the local shop information and redraws the shop view.
 */
package pl.com.ralmetra.centauros.premiereProgram.fragments;

import databinding.MainPremiereProgramBinding;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentTransaction;

import com.squareup.picasso.Picasso;

import javax.inject.Inject;

import pl.com.ralmetra.centauros.basic.helpers.BroadcastHelper;
import listeners.MainFragmentListener;
import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.basic.model.BaseServerResponse;
import pl.com.ralmetra.centauros.basic.webApi.dao.News18Dao;
import pl.com.ralmetra.centauros.delivery.ShopsActivity;
import pl.com.ralmetra.centauros.delivery.model.DeliveryStatus;
import pl.com.ralmetra.centauros.delivery.model.ShopInformation;
import pl.com.ralmetra.centauros.delivery.model.ShopInformationV5;
import pl.com.ralmetra.centauros.premiereProgram.model.RegistrationSurvey;
import pl.com.ralmetra.centauros.premiereProgram.model.ReviewerProfile;
import org.apache.commons.lang3.StringUtils;
import pl.com.ralmetra.centauros.basic.webApi.WebApiCallback;
import pl.com.ralmetra.centauros.basic.webApi.WebApiViewProvider;

import retrofit2.Call;
import retrofit2.Response;

public class MainPremiereProgramFragment extends BaseMainFragment {

	@Inject
	BroadcastHelper helper;

	MainPremiereProgramBinding binding;

	private ReviewerProfile profile;

	/**
	 * Kept so the shop view can be bound again. It is null when none was passed, in which case
	 * updateShopInformation creates one.
	 */
	private ShopInformation shopInformation;
	private RegistrationSurvey survey;

	@Inject
	News18Dao dao;

	/**
	 * Set in onAttach and cleared in onDetach; the survey dialog's answer handlers report through
	 * it.
	 */
	private MainFragmentListener listener = null;

	public MainPremiereProgramFragment() {
		// Required empty public constructor
	}
	

	/**
	 * Runs from onViewCreated only when no required survey dialog is shown; the transaction
	 * targets mainPremiereProgramContainer with a fresh SetProductsFragment.
	 */
	private void showSetProducts() {
		FragmentTransaction ft = getFragmentManager().p();
		ft.r(R.id.mainPremiereProgramContainer, SetProductsFragment.newInstance());
		ft.i();
	}


	/**
	 * Expects profile to be set and the binding to exist, so it must run after onCreate and
	 * onCreateView.
	 */
	private void bindProfile() {

		// If filling any of the four score texts throws, the error is logged and binding carries
		// on with the click listener, username, avatar and shop view.
		try{
			binding.totalScoreText.setText(String.valueOf(profile.getTotalScore()));
			binding.rankText.setText(String.valueOf(profile.getRank()));
			binding.approvedReviewsText.setText(String.valueOf(profile.getTotalApprovedReviews()));
			binding.upvotesText.setText(String.valueOf(profile.getTotalUpvotes()));
		}catch(Exception e){
			Log.e("MainPremiereProgram", "Could not fill the score texts from the profile", e);
		}

		// Request code 20 here must match the check in onActivityResult, or the chosen shop is
		// ignored.
		binding.choiceShopView.setChoiceShopListener(() ->
				startActivityForResult(ShopsActivity.Companion.newIntent(getContext(), DeliveryStatus.DEFAULT, "", false, false,
						false, false, null), 20)
		);

		binding.usernameText.setText(profile.getUsername());
		binding.segmentNameText.setText(profile.getSegmentName());


		// The profile supplies only the avatar path, which is appended to a fixed base address
		// before Picasso loads it into avatarImage.
		Picasso.get().load("https://shop.example" + profile.getAvatarUrl()).into(binding.avatarImage);

		binding.choiceShopView.setInformation(shopInformation);


		// A null or empty segment name hides the whole segment row instead of showing a blank
		// label.
		if (StringUtils.isEmpty(profile.getSegmentName()))
			binding.segmentLayout.setVisibility(View.GONE);
	}

	/**
	 * The Bundle keys must match the ones read in onCreate. All three values are stored as
	 * Serializable arguments, so they are still there when the fragment is recreated.
	 */
	public static MainPremiereProgramFragment newInstance(ReviewerProfile profile, ShopInformation shopInformation, RegistrationSurvey survey) {
		MainPremiereProgramFragment f = new MainPremiereProgramFragment();
		Bundle b = new Bundle();
		b.putSerializable("reviewerProfile", profile);
		b.putSerializable("shopInformation", shopInformation);
		b.putSerializable("registrationSurvey", survey);
		f.setArguments(b);
		return f;
	}

	/**
	 * Copies only the post code, street and city into the held instance, so any other fields it
	 * already had are kept.
	 */
	private void updateShopInformation(ShopInformation shopInformation) {
		if (this.shopInformation == null) {
			this.shopInformation = new ShopInformation();
		}

		this.shopInformation.setPostCode(shopInformation.getPostCode());
		this.shopInformation.setStreet(shopInformation.getStreet());
		this.shopInformation.setCity(shopInformation.getCity());
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Cancelled results and other request codes fall through with no effect.
		if (resultCode == Activity.RESULT_OK) {
			if (requestCode == 20) {
				final ShopInformationV5 shopInformation = data.getParcelableExtra("KEY_SHOP_INFORMATION");

				// A result without the KEY_SHOP_INFORMATION extra makes no server call and leaves
				// the current shop unchanged.
				if (shopInformation != null) {

					// The shop number is sent as a string together with the profile id. Local shop
					// data changes only in onSuccess, so a failed call leaves the old address on
					// screen.
					dao.updateDeliveryShop(profile.getId(), String.valueOf(shopInformation.getShopNumber()))
							.enqueue(new WebApiCallback<BaseServerResponse>((WebApiViewProvider) getContext()) {
								@Override
								public void onSuccess(BaseServerResponse content, Response<BaseServerResponse> response, Call<BaseServerResponse> call) {
									// The V5 shop is converted to the older ShopInformation shape
									// before its address is merged into this fragment's copy.
									MainPremiereProgramFragment.this.updateShopInformation(shopInformation.getTransformedOldShopInformation());
									binding.choiceShopView.setInformation(MainPremiereProgramFragment.this.shopInformation);
								}
							});
				}

			}
		}
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);

		// The host activity must implement MainFragmentListener, or this cast throws a
		// ClassCastException during attach.
		listener = (MainFragmentListener) context;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// getArguments is assumed non-null, so the fragment must be created through newInstance.
		profile = (ReviewerProfile) getArguments().getSerializable("reviewerProfile");
		shopInformation = (ShopInformation) getArguments().getSerializable("shopInformation");
		survey = (RegistrationSurvey) getArguments().getSerializable("registrationSurvey");;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View itemView = inflater.inflate(R.layout.main_premiere_program, container, false);
		binding = MainPremiereProgramBinding.bind(itemView);
		return itemView;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onDetach() {
		super.onDetach();

		listener = null;
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		bindProfile();


		// survey must be non-null here because getRequired is called on it directly. The dialog is
		// built only while a fragment manager is available.
		if (survey.getRequired() && getFragmentManager() != null) {
			AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.alert_dialog_style_INT);
			// Back presses and outside taps cannot dismiss the dialog, which leaves the two answer
			// handlers below as its only ways out.
			builder.setCancelable(false);
			builder.h(getString(R.string.survey));
			builder.q(getString(R.string.tak), new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					// The handler attached with the tak string reports acceptance to the host; the
					// one attached with nie reports a decline.
					listener.onSurveyAccepted();
				}
			});
			builder.k(getString(R.string.nie), new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					listener.onSurveyDeclined();
				}
			});

			builder.y();
		}else {
			showSetProducts();
		}
	}
}
