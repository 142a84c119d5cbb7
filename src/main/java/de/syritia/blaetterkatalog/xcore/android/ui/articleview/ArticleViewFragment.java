/*
 * Shows one catalogue article as a list of typed jobs, each routed to its own text view or to a
 * header picture, with a collapsing app bar, text-to-speech, sharing and an image gallery. Jobs
 * come from saved state, from setArticleJobs, or from initializeArticleFromJson, and each source
 * ends in fillArticleJobView. That method runs only once rootView exists; before that,
 * onCreateView fills the view. The pictures list, headline and dataUrl are shared by filling,
 * sharing, speaking and the gallery, so dataUrl must be set before jobs with pictures are filled.
 * The fragment listens on the Otto bus only between onResume and onPause, for style updates.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.articleview;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.appbar.AppBarLayout;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import dagger.android.support.DaggerFragment;

import de.syritia.blaetterkatalog.android.codebase.app.Named;
import de.syritia.blaetterkatalog.android.codebase.app.commonview.imagegallery.PhoneImageGalleryFragment;
import de.syritia.blaetterkatalog.android.codebase.app.commonview.imagegallery.TabletImageGalleryFragment;
import de.syritia.blaetterkatalog.android.codebase.app.imagegallery.ImageGalleryDataHolder;
import de.syritia.blaetterkatalog.android.codebase.app.tracking.FirebaseTrackingEvent;
import de.syritia.blaetterkatalog.android.codebase.app.tracking.FirebaseTrackingType;
import de.syritia.blaetterkatalog.android.codebase.app.util.IOUtil;
import de.syritia.blaetterkatalog.android.codebase.app.util.OkHttpUtil;
import de.syritia.blaetterkatalog.android.codebase.app.util.Strings;
import de.syritia.blaetterkatalog.xcore.android.R;
import de.syritia.blaetterkatalog.xcore.android.XCoreAppSettings;
import de.syritia.blaetterkatalog.xcore.android.XCoreTranslator;
import de.syritia.blaetterkatalog.xcore.binding.ImageGalleryPicture;
import de.syritia.blaetterkatalog.xcore.binding.XCoreRequestInterceptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import javax.inject.Inject;

import net.opacapp.multilinecollapsingtoolbar.CollapsingToolbarLayout;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import timber.log.Timber;

public class ArticleViewFragment extends DaggerFragment {

	/**
	 * Retrofit's builder requires a base URL; the article address itself is handed to loadArticle
	 * in initializeArticleFromJson.
	 */
	private static final String DUMMY_BASE_URL = "http://www.test.de/";

	/**
	 * Serves as the dialog tag on tablets and as the back-stack name on phones.
	 */
	private static final String IMAGE_GALLERY = "IMAGE_GALLERY";
	/**
	 * Bundle keys for the job list and the data URL, written in onSaveInstanceState and read back
	 * in onCreate.
	 */
	private static final String ARTICLE_JOBS = "ARTICLE_JOBS";
	private static final String DATA_URL = "DATA_URL";
	// services
	@Inject
	Context applicationContext;
	@Inject
	Bus bus;
	@Inject
	XCoreTranslator xCoreTranslator;

	/**
	 * folder where to store temporary images for sharing and eventual other files
	 */
	@Inject
	@Named("externalStoragePlace")
	File externalStoragePlace;

	// single view elements
	private CoordinatorLayout coordinatorLayout;
	ProgressBar progressBar;
	private LinearLayout content;
	ImageView picture;
	private TextView title;
	private TextView text;
	private TextView author;
	private TextView section;
	private TextView subheading;
	private TextView heading;
	private TextView date;
	private TextView category;
	Toolbar toolbar;
	/**
	 * Toolbar items whose icons colorMenuItems tints; each id must exist in the inflated menu, or
	 * findItem returns null.
	 */
	private int[] resourceIds = {R.id.menu_settings, R.id.menu_speak, R.id.menu_share};
	NestedScrollView nestedScrollView;
	AppBarLayout appBarLayout;
	// Fields
	private ArrayList<ImageGalleryPicture> pictures = new ArrayList<>();
	/**
	 * Shared with settingsDialog so font size and colours apply to all eight article text views.
	 */
	private ArrayList<TextView> textViews = new ArrayList<>();
	private ArrayList<ArticleJob> articleJobs = new ArrayList<>();
	/**
	 * Starts empty rather than null so the equals and isEmpty checks in speaking, sharing and
	 * getTitle work before any headline job arrives.
	 */
	private String headline = "";
	/**
	 * Template holding a "$file$" placeholder that applyPictureStyles replaces with each picture's
	 * file path.
	 */
	private String dataUrl = "";
	/**
	 * Held back until all jobs are handled, because where the headline goes depends on whether any
	 * picture was found.
	 */
	private ArticleJob headlineJob;
	private ViewGroup rootView;

	@Inject
	SettingsDialog settingsDialog;

	@Inject
	XCoreAppSettings xCoreAppSettings;

	// TTS
	TextToSpeech myTTS;
	private MenuItem menuItemSpeak;
	/**
	 * Upper length of each piece produced by splitIntoSequences, for both speech and the shared
	 * text excerpt.
	 */
	private static final int MAX_CHAR_SEQUENCE = 150;

	private static final String PLAY_STORE_LINK = "https://play.google.com/store/apps/details?id=";

	/**
	 * Picasso callback for the header image: on success the app bar opens and the scroll view
	 * passes scrolling to it, while on error the bar stays collapsed and nested scrolling is
	 * turned off, so no empty header can be pulled open.
	 */
	private final Callback myCallback = new Callback() {

		@Override
		public void onSuccess() {
			progressBar.setVisibility(View.GONE);
			picture.setVisibility(View.VISIBLE);
			appBarLayout.setExpanded(true, true);
			ViewCompat.setNestedScrollingEnabled(nestedScrollView, true);
		}

		@Override
		public void onError(Exception e) {
			progressBar.setVisibility(View.GONE);
			picture.setVisibility(View.VISIBLE);
			appBarLayout.setExpanded(false, true);
			ViewCompat.setNestedScrollingEnabled(nestedScrollView, false);
		}
	};


	/**
	 * Restores jobs and data URL before any view exists, so setArticleJobs only stores them here
	 * and onCreateView fills the view later, by which time the URL is also set.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if (savedInstanceState != null) {
			if (savedInstanceState.containsKey(ARTICLE_JOBS)) {
				setArticleJobs(savedInstanceState.getParcelableArrayList(ARTICLE_JOBS));
			}
			if (savedInstanceState.containsKey(DATA_URL)) {
				setDataUrl(savedInstanceState.getString(DATA_URL));
			}
		}

		// Created here rather than with the view so one engine lives for the whole fragment;
		// onDestroy shuts it down.
		initializeTextToSpeech();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The order below matters: the views and the textViews list must exist before styles are
		// applied, the jobs need the views, and the menu must be inflated before its icons are
		// tinted.
		rootView = (ViewGroup) inflater.inflate(R.layout.article, container, false);

		// initialize toolbar
		toolbar = rootView.findViewById(R.id.toolbar);
		toolbar.inflateMenu(R.menu.article_view_menu);
		toolbar.setNavigationIcon(R.drawable.button_back);
		toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (getActivity() != null) {
					getActivity().onBackPressed();
				}
			}
		});
		toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
			@Override
			public boolean onMenuItemClick(final MenuItem menuItem) {
				clickMenuItem(menuItem);
				return true;
			}
		});

		initializeViews(rootView);
		initializeCurrentStyles();
		fillArticleJobView(rootView);
		colorMenuItems();

		setHasOptionsMenu(true);

		return rootView;
	}


	@Override
	public void onSaveInstanceState(Bundle outState) {
		// Only non-empty values are stored, so onCreate's containsKey checks skip what was never
		// set.
		super.onSaveInstanceState(outState);

		if (articleJobs != null && articleJobs.size() > 0) {
			outState.putParcelableArrayList(ARTICLE_JOBS, articleJobs);
		}

		if (!dataUrl.isEmpty()) {
			outState.putString(DATA_URL, dataUrl);
		}
	}




	@Override
	public void onDestroy() {
		if (myTTS!=null) {
			myTTS.shutdown();
		}

		super.onDestroy();
	}


	@Override
	public void onPause() {
		// Stops any speech still running and resets the speak icon so the fragment resumes in the
		// idle state; the retinting is needed because setIcon replaces the tinted drawable.
		if (myTTS!=null) {
			if (menuItemSpeak!=null) {
				menuItemSpeak.setIcon(R.drawable.head_waves);
			}
			colorMenuItems();
			myTTS.stop();
		}
		// Pairs with the register call in onResume, so bus events reach the fragment only while it
		// is resumed.
		bus.unregister(this);
		super.onPause();
	}

	@Override
	public void onResume() {
		bus.register(this);
		super.onResume();
	}


	private void initializeViews(View rootView) {
		coordinatorLayout = rootView.findViewById(R.id.article_view_coordinator_layout);
		progressBar = rootView.findViewById(R.id.article_view_progress_bar);
		content = rootView.findViewById(R.id.article_view_content);
		picture = rootView.findViewById(R.id.picture);
		title = rootView.findViewById(R.id.article_view_title);
		text = rootView.findViewById(R.id.article_view_text);
		author = rootView.findViewById(R.id.article_view_author);
		section = rootView.findViewById(R.id.article_view_section);
		subheading = rootView.findViewById(R.id.article_view_subheading);
		heading = rootView.findViewById(R.id.article_view_heading);
		date = rootView.findViewById(R.id.article_view_date);
		category = rootView.findViewById(R.id.article_view_category);
		nestedScrollView = rootView.findViewById(R.id.article_view_scroll_view);
		// disable nestedScrolling on start, because appBar is closed
		ViewCompat.setNestedScrollingEnabled(nestedScrollView, false);
		appBarLayout = rootView.findViewById(R.id.article_view_app_bar_layout);

		final CoordinatorLayout.LayoutParams appBarLayoutParams = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
		// Custom behaviour tied to the scroll view by id, replacing whatever behaviour the layout
		// declared for the app bar.
		SmoothScrollBehavior behavior = new SmoothScrollBehavior(R.id.article_view_scroll_view);
		appBarLayoutParams.setBehavior(behavior);
		// Starts collapsed without animation; a header picture expands it later.
		appBarLayout.setExpanded(false, false);
		applyListeners();
		refreshTextViews();
	}

	private void applyListeners() {

		// One-shot listener: after the first layout pass it queues a scroll to the top, then
		// removes itself so later layouts leave the scroll position alone.
		nestedScrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {

				// Posting defers the scroll until the current layout pass has finished, so it is
				// not undone by that layout.
				nestedScrollView.post(new Runnable() {

					@Override
					public void run() {
						nestedScrollView.scrollTo(0, 0);
					}
				});

				nestedScrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
			}
		});


		// The toolbar takes the tint colour once the bar is fully collapsed and goes transparent
		// otherwise, so the header picture shows through.
		appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
			@Override
			public void onStateChanged(AppBarLayout appBarLayout, State state) {
				if (state == State.COLLAPSED) {
					toolbar.setBackgroundResource(R.color.base_tint_color);
				} else if (state == State.EXPANDED || state == State.IDLE) {
					toolbar.setBackgroundResource(R.color.transparent);
				}
			}
		});
	}


	/**
	 * Wrapping and mutating gives each icon its own drawable state, so the tint does not spread to
	 * other users of the same drawable; it must run again after any setIcon call.
	 */
	public void colorMenuItems() {
		for (Integer entry : resourceIds) {
			MenuItem currentItem = this.toolbar.getMenu().findItem(entry);
			Drawable newIcon = currentItem.getIcon();
			if (contextOrNull() != null) {
				newIcon = DrawableCompat.wrap(newIcon).mutate();
				DrawableCompat.setTint(newIcon, ContextCompat.getColor(contextOrNull(), R.color.article_view_icon_color));
				currentItem.setIcon(newIcon);
			} else {
				Timber.w("No context available when trying to execute colorMenuItems().");
			}
		}
	}

	/**
	 * The speak item works as a toggle through speakWords; the spoken text is the headline, then
	 * the title text if it differs, then the heading and the body, joined by spaces.
	 */
	void clickMenuItem(MenuItem menuItem) {
		int itemId = menuItem.getItemId();
		if (itemId == R.id.menu_settings) {
			openSettingsDialog();
		} else if (itemId == R.id.menu_share) {
			startShareIntent();
		} else if (itemId == R.id.menu_speak) {
			menuItemSpeak = menuItem;

			// put headline together
			String headlineWordsSet = headline;
			if (!headlineWordsSet.equals(title.getText().toString())) {
				headlineWordsSet = headlineWordsSet.concat(" ").concat(title.getText().toString());
			}

			// speak all relevant words together
			String words = headlineWordsSet + " " + heading.getText().toString() + " " + text.getText().toString();
			speakWords(words);
		}
	}


	/**
	 * The shared text is the first speech-sized piece of the body, followed by " ...\n\n" and the
	 * store link. For example, a 400-character body gives at most 150 characters plus the
	 * ellipsis. An empty body yields just the link.
	 */
	private void startShareIntent() {
		if (getActivity() != null) {
			String packageLink = PLAY_STORE_LINK + getActivity().getPackageName();
			Intent shareIntent = new Intent(Intent.ACTION_SEND);
			shareIntent.setType("text/plain");
			ArrayList<String> textSequences = splitIntoSequences((text.getText().toString()));
			// Index 0 always exists, because splitIntoSequences never returns an empty list.
			String trimmedText = textSequences.get(0);
			if (Strings.notNullOrEmpty(headline)) {
				shareIntent.putExtra(Intent.EXTRA_SUBJECT, "\"" + headline + "\"");
			}

			if (Strings.notNullOrEmpty(trimmedText)) {
				trimmedText = trimmedText + " ...\n\n";
			}

			shareIntent.putExtra(Intent.EXTRA_TEXT, trimmedText + packageLink);

			// special call to add image
			if (pictures.size() > 0) {
				attachImage(shareIntent);
			}

			startActivity(Intent.createChooser(shareIntent, xCoreTranslator.translate("share_action_panel_title")));
		}
	}

	private void attachImage(Intent shareIntent) {


		// Each share writes to the same fixed file name inside this folder, so earlier images are
		// overwritten rather than piling up.
		File imageFolder = new File(externalStoragePlace, "tmpImage");

		// check whether the imageFolder exists and create it
		if (!imageFolder.exists() && !imageFolder.mkdirs()) {
			Timber.w("Unable to attachImage(). Temporary image-directory could not be created!");
		} else {


			String fileName = Strings.notNullOrEmpty(headline) ? "headline" : "image";
			File imageFile = new File(imageFolder, IOUtil.sanitizeForFileSystem(fileName + ".png"));

			// Only a loaded bitmap can be written; if Picasso has not finished or failed, the
			// intent stays plain text.
			if (picture.getDrawable() instanceof BitmapDrawable) {
				final Bitmap bitMap = ((BitmapDrawable) picture.getDrawable()).getBitmap();

				if (getActivity() != null) {
					FileOutputStream out = null;
					try {
						out = new FileOutputStream(imageFile);
						// PNG is lossless, so the quality argument has no effect here.
						bitMap.compress(Bitmap.CompressFormat.PNG, 90, out);
						Uri contentUri = FileProvider.getUriForFile(getActivity(), getActivity().getPackageName() + ".fileprovider", imageFile);
						shareIntent.setType("image/*");
						shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
					} catch (FileNotFoundException e) {
						Timber.e("%s", e.getMessage());
					} finally {
						IOUtil.close(out);
					}
				}
			}
		}
	}


	private void openSettingsDialog() {
		// Hands over the current text views each time, so the dialog always styles the views of
		// this fragment's layout.
		settingsDialog.setTextViews(textViews);
		settingsDialog.showDialog(getActivity(), content, coordinatorLayout);
	}


	private void initializeTextToSpeech() {
		// initialize TTS
		myTTS = new TextToSpeech(applicationContext, new TextToSpeech.OnInitListener() {

			@Override
			public void onInit(int status) {
				if (status != TextToSpeech.ERROR) {
					myTTS.setLanguage(Locale.GERMANY);
					if (toolbar != null) {
						toolbar.getMenu().findItem(R.id.menu_speak).setVisible(true);
					}
				}
			}
		});
	}

	private void speakWords(String speechWords) {

		// Tapping while speech is running only stops it and restores the idle icon; nothing new is
		// queued.
		if (myTTS.isSpeaking()) {

			if (menuItemSpeak != null) {
				menuItemSpeak.setIcon(R.drawable.head_waves);
			}
			colorMenuItems();
			myTTS.stop();
			return;
		} else {
			if (menuItemSpeak != null) {
				menuItemSpeak.setIcon(R.drawable.head_ex);
			}
			colorMenuItems();
		}


		// Long text is spoken piece by piece: the first piece flushes anything still queued, and
		// each later piece is appended, so the pieces play in order.
		ArrayList<String> textSequences = splitIntoSequences(speechWords);


		boolean firstRound = true;

		for (String sequence : textSequences) {

			//queueFlush will delete all previous TTS requests
			int queueFlush = TextToSpeech.QUEUE_FLUSH;
			int queueAdd = TextToSpeech.QUEUE_ADD;
			int queueMode = firstRound ? queueFlush : queueAdd;
			firstRound = false;

			myTTS.speak(sequence, queueMode, null, null);
		}
	}

	/**
	 * Cuts text into pieces of at most MAX_CHAR_SEQUENCE (150) characters, each ending before the
	 * last space inside the 150-character window, or at 150 characters when the window has no
	 * space after its first character. The result is never empty: text of 150
	 * characters or less, including an empty string, comes back as a single piece.
	 */
	private ArrayList<String> splitIntoSequences(String speechWords) {
		ArrayList<String> textSequences = new ArrayList<>();

		while (speechWords.length() > MAX_CHAR_SEQUENCE) {
			String sequence = speechWords.substring(0, MAX_CHAR_SEQUENCE);
			int lastIndex = sequence.lastIndexOf(" ");
			if (lastIndex <= 0) {
				lastIndex = MAX_CHAR_SEQUENCE;
			}
			sequence = sequence.substring(0, lastIndex);
			textSequences.add(sequence);
			// The remainder starts at the cut index, so the space at the cut leads the next piece.
			// A 200-character text whose last space in the window is at 140 gives pieces of 140
			// and 60 characters.
			speechWords = speechWords.substring(lastIndex);
		}
		textSequences.add(speechWords);
		return textSequences;
	}


	/**
	 * Each picture job adds one gallery entry. Its path is built from the job's referenced file
	 * placed into the data URL template. For example, the template "base/$file$" with the file
	 * "img/a.jpg" gives "base/img/a.jpg".
	 */
	private void applyPictureStyles(ArticleJob articleJob) {
		// datapath is saved in Json in the value of the jobType "picture". the key-part is called "file"

		String imageFilePath = articleJob.getReferencedFile().toString();
		imageFilePath = dataUrl.replace("$file$", imageFilePath);

		pictures.add(new ImageGalleryPicture(
				"",
				imageFilePath,
				articleJob.getContent(),
				""));
		// The header image opens the gallery of every collected picture, not only the one it
		// shows.
		picture.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				openImageGallery();
			}
		});
	}


	/**
	 * There can be more than one placement for the title depending whether there is a picture
	 * But most often the title will also be saved to heading
	 *
	 * @param articleJob Article-Job with jobtype "headline"
	 * @param rootView   to find views
	 */
	private void applyHeadlineStyles(ArticleJob articleJob, View rootView) {

		// title of the article
		headline = articleJob.getContent();

		// if there is no picture, apply headline to our big textView
		// this only works because we saved the headlineJob from the content and call it after creating
		if (pictures.size() > 0) {
			// pictures.get(0) only exists because a main picture was set before the headline is touched
			CollapsingToolbarLayout collapsingToolbar = rootView.findViewById(R.id.collapsing_toolbar);
			// With a header picture the headline lives in the collapsing toolbar title, and the
			// title text view is left untouched.
			collapsingToolbar.setTitle(headline);
			// only change title-color if we have a bigger toolbar
			if (contextOrNull() != null) {
				collapsingToolbar.setCollapsedTitleTextColor(ContextCompat.getColor(contextOrNull(), R.color.article_view_icon_color));
			}

		} else {
			applyStyles(title, articleJob);
		}
	}

	/**
	 * Most jobtypes can be styles and shown by simple html-formats and back-end-colors
	 *
	 * @param textView   textview to appy the data to
	 * @param articleJob articleJob with the same "key" as the textView
	 */
	private void applyStyles(TextView textView, ArticleJob articleJob) {
		// Renders the job's content as HTML and only ever reveals a view; a job with null content
		// leaves the view as it was.
		if (articleJob != null && articleJob.getContent() != null) {
			// noinspection deprecation
			textView.setText(Html.fromHtml(articleJob.getContent()));
			textView.setVisibility(View.VISIBLE);
		}
	}

	void openImageGallery() {

		// Every picture gets the article headline as its gallery title just before opening.
		for (ImageGalleryPicture item : pictures) {
			item.setTitle(headline);
		}

		if (pictures != null && pictures.size() > 0) {
			// Records an open-screen event with the host activity's group, edition and page; a
			// missing group id is sent as an empty string.
			if (getActivity() != null && xCoreAppSettings.isFirebaseTrackingEnabled()) {
				FirebaseTrackingEvent fbEventHelper = new FirebaseTrackingEvent(getActivity(), FirebaseTrackingType.openScreen);
				ArticleViewActivity articleViewActivity = (ArticleViewActivity) getActivity();
				fbEventHelper.addStringProperty("screenName", "article_picture_view");

				if (articleViewActivity.getGroupId() != null) {
					fbEventHelper.addStringProperty("groupId", articleViewActivity.getGroupId());
				} else {
					fbEventHelper.addStringProperty("groupId", "");
				}

				fbEventHelper.addStringProperty("editionId", articleViewActivity.getEditionId());
				fbEventHelper.addStringProperty("editionName", articleViewActivity.getEditionName());
				fbEventHelper.addStringProperty("date", "");
				fbEventHelper.addIntProperty("page", articleViewActivity.getPage());
				fbEventHelper.addStringProperty("article_title", getTitle());
				fbEventHelper.forceLog();
			}

			// A resource flag chooses the layout: tablets get a floating dialog, phones a full
			// replacement of the pager frame.
			if (getActivity().getResources().getBoolean(R.bool.isTablet)) {
				openImageGalleryTablet();
			} else {
				openImageGalleryPhone();
			}
		}
	}

	private void openImageGalleryTablet() {
		ArrayList<ImageGalleryDataHolder> picturesToLoad = new ArrayList<>();
		boolean isDescriptionAvailable = Boolean.FALSE;
		for (ImageGalleryPicture picture : pictures) {
			// The flag turns true once any picture has a non-empty description and then stays
			// true.
			if (isDescriptionAvailable || (picture.getDescription() != null && !picture.getDescription().isEmpty())) {
				isDescriptionAvailable = true;
			}
			picturesToLoad.add((ImageGalleryDataHolder) picture);
		}


		TabletImageGalleryFragment dialog = new TabletImageGalleryFragment();
		dialog.setPictures(picturesToLoad);
		dialog.setDescriptionAvailable(isDescriptionAvailable);
		// The tablet gallery is told to use square proportions for its images.
		dialog.setAspectRatio(1.0);
		dialog.show(getActivity().getSupportFragmentManager(), IMAGE_GALLERY);

	}

	private void openImageGalleryPhone() {
		ArrayList<ImageGalleryDataHolder> picturesToLoad = new ArrayList<>();
		boolean isDescriptionAvailable = Boolean.FALSE;
		for (ImageGalleryPicture picture : pictures) {
			if (isDescriptionAvailable || (picture.getDescription() != null && !picture.getDescription().isEmpty())) {
				isDescriptionAvailable = true;
			}
			picturesToLoad.add((ImageGalleryDataHolder) picture);
		}


		PhoneImageGalleryFragment dialog = new PhoneImageGalleryFragment();
		dialog.setPictures(picturesToLoad);
		dialog.setDescriptionAvailable(isDescriptionAvailable);

		FragmentActivity fragmentActivity = getActivity();
		FragmentTransaction fragmentTransaction = fragmentActivity.getSupportFragmentManager().beginTransaction();
		// Added to the back stack, so pressing back removes the gallery and brings the article
		// pager frame back.
		fragmentTransaction.replace(R.id.article_pager_frame_layout, dialog);
		fragmentTransaction.addToBackStack(IMAGE_GALLERY);
		fragmentTransaction.commit();
	}

	/**
	 * Bus subscriber that re-applies font size and colours when the settings report a style
	 * change.
	 */
	@Subscribe
	public void updateColorValues(ColorStyleUpdateEvent event) {
		initializeCurrentStyles();
	}

	public void initializeCurrentStyles() {
		settingsDialog.setTextViews(textViews);
		// Without a context only the view list is handed over; font size and colours wait for a
		// later call.
		if (contextOrNull() != null) {
			settingsDialog.applyFontSize(contextOrNull());
			settingsDialog.updateColorValues(contextOrNull(), content, coordinatorLayout);
		}
	}


	/**
	 * Since this view can apply either static Json from called function or dynamic one through
	 * articleJob-logic, one function to filll it has to be applied.
	 * The initialized or already applied json data is used
	 *
	 * @param rootView root root view to search items for
	 */
	private void fillArticleJobView(View rootView) {
		// Clearing first keeps the picture list matched to the current jobs when the same fragment
		// is filled again after new jobs arrive.
		pictures.clear();
		if (!articleJobs.isEmpty()) {
			for (ArticleJob articleJob : articleJobs) {
				handleJobType(articleJob);
			}
		}
		finishArticleJobView(rootView);
	}

	private void handleJobType(ArticleJob articleJob) {
		// Each job type maps to one view, and some types share a view. Unknown types are ignored,
		// and headline jobs are only stored for now.
		switch (articleJob.getJobType()) {
			case "category":
			case "article_type":
				applyStyles(category, articleJob);
				break;
			case "section":
			case "ressort":
				applyStyles(section, articleJob);
				break;
			case "heading":
				applyStyles(heading, articleJob);
				break;
			case "subheading":
				applyStyles(subheading, articleJob);
				break;
			case "text":
				applyStyles(text, articleJob);
				break;
			case "date":
				applyStyles(date, articleJob);
				break;
			case "author":
				applyStyles(author, articleJob);
				break;
			case "picture":
				applyPictureStyles(articleJob);
				break;
			case "headline":
				setHeadlineJob(articleJob);
				break;
			default:
				break;
		}
	}

	private void finishArticleJobView(View rootView) {
		// Runs after all jobs so the header picture and the headline placement do not depend on
		// the order of jobs in the data.
		if (pictures.size() > 0) {
			addMainPicture();
		}
		if (headlineJob != null) {
			applyHeadlineStyles(headlineJob, rootView);
		}
	}

	private void addMainPicture() {
		// Opened before the image arrives; the Picasso callback later keeps it open or collapses
		// it.
		appBarLayout.setExpanded(true, true);

		if (contextOrNull() != null) {
			// Loads asynchronously; only the first picture goes into the header, and myCallback
			// updates the progress bar and the app bar when loading finishes.
			Picasso.get()
					.load(pictures.get(0).getPath())
					.into(picture, myCallback);
		}

		ViewCompat.setNestedScrollingEnabled(nestedScrollView, true);
	}

	public void initializeArticleFromJson(String url) {

		// The shared client is extended with the request interceptor for this call only.
		OkHttpClient client = OkHttpUtil.INSTANCE.CLIENT(null).newBuilder()
				.addInterceptor(new XCoreRequestInterceptor())
				.build();

		Retrofit retrofit = new Retrofit.Builder()
				.baseUrl(DUMMY_BASE_URL)
				.client(client)
				.addConverterFactory(GsonConverterFactory.create())
				.build();

		ArticleAPI service = retrofit.create(ArticleAPI.class);
		Call<Article> articleCall = service.loadArticle(url);

		// Asynchronous; on Android, Retrofit delivers these callbacks on the main thread, so
		// setArticleJobs may touch views directly. Failures are only logged, and nothing changes
		// on screen.
		articleCall.enqueue(new retrofit2.Callback<Article>() {
			@Override
			public void onResponse(Call<Article> call, Response<Article> response) {
				if (call.isCanceled()) {
					Timber.i("Article-Call responds after it has been cancelled.");
				} else {
					if (response.isSuccessful()) {
						Article article = response.body();

						if (article != null) {
							setArticleJobs(article.getArticleJobs());
						}
					} else {
						int statusCode = response.code();
						// IO-Errorrs can only occure onError, copy the body in order to do all the handling on this place
						String errorBodyString = "";
						try {
							// The error body can be read once and may throw, so it is copied to a
							// string inside its own try block.
							errorBodyString = (response.errorBody() != null) ? response.errorBody().string() : "";
						} catch (IOException e) {
							Timber.e("Could not retrieve error body");
						}
						Timber.e("Loading of article failed: \'%d\' -> \'%s\'.", statusCode, errorBodyString);
					}
				}
			}

			@Override
			public void onFailure(Call<Article> call, Throwable t) {
				// in case of an error during parsing or forehand (like network error)
				Timber.w("Loading of article failed: \'%s\'.", t.getMessage());
			}
		});
	}

	private void refreshTextViews() {
		// adding existing textviews to list
		textViews.clear();
		// The order has no effect on styling; the list only needs to hold all eight text views for
		// the settings dialog.
		textViews.addAll(Arrays.asList(title, text, author, section, subheading, heading, date, category));
	}

	// setter
	private void setHeadlineJob(ArticleJob articleJob) {
		this.headlineJob = articleJob;
	}


	// setter
	public void setArticleJobs(ArrayList<ArticleJob> articleJobs) {
		// Called before the view exists, this only stores the jobs; afterwards it also refills the
		// view at once.
		this.articleJobs = articleJobs;

		// reset if fragment already there
		if (this.rootView != null) {
			fillArticleJobView(rootView);
		}
	}

	public void setDataUrl(String dataUrl) {
		this.dataUrl = dataUrl;
	}

	// getter


	public TextToSpeech getTTS() {
		return myTTS;
	}

	public MenuItem getMenuItemSpeak() {
		return menuItemSpeak;
	}

	/**
	 * returns either the headline or the beginning of the text as string.
	 *
	 * @return title of the article
	 */
	public String getTitle() {
		// Falls back to the first 50 characters of the body when there is no headline. For
		// example, an 80-character body gives its first 50 characters, and a missing text view
		// gives an empty string.
		String newTitle = "";
		if (headline != null && !headline.isEmpty()) {
			newTitle = headline;
		} else if (text != null) {
			newTitle = text.getText().toString();
			if (newTitle.length() > 50) {
				newTitle = newTitle.substring(0, 50);
			}
		}
		return newTitle;
	}

	// helper

	// prefers the context of the rootView, falls back to the fragment's context
	private Context contextOrNull() {
		// Returns null only when the fragment is detached and no view has been created.
		Context context = getContext();

		if (rootView != null) {
			context = rootView.getContext();
		}

		return context;
	}

}
