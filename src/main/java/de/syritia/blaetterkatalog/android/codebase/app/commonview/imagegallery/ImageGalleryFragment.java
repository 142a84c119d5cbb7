/*
 * Shows one gallery image from its data holder, with an optional description that folds between
 * one line and ten lines. The image is loaded by Picasso through an OkHttp client whose
 * interceptor uses the hosting ImageGalleryActivity's temporary image directory as a cache. A
 * matching PNG file there is answered as a local 200 response. On a miss, the network body is
 * buffered, written there as a PNG on a background thread, and replayed. The data holder arrives
 * through the arguments set by create, falls back to saved state, and is saved again in
 * onSaveInstanceState.
 */
package de.syritia.blaetterkatalog.android.codebase.app.commonview.imagegallery;

import android.animation.ObjectAnimator;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Layout;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.squareup.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;

import de.syritia.blaetterkatalog.android.codebase.app.R;
import de.syritia.blaetterkatalog.android.codebase.app.imagegallery.ImageGalleryDataHolder;
import de.syritia.blaetterkatalog.android.codebase.app.util.OkHttpUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.Util;

import timber.log.Timber;

/**
 * Fragment to show the image with a description.
 */
public class ImageGalleryFragment extends Fragment
{
    /** String key. */
    private static final String BUNDLE_KEY_DATAHOLDER = "BUNDLEKEY_DATAHOLDER";
    /** Image Size Limit. */
    private static final int MAX_WIDTH = 2048;
    /** Image Size Limit. */
    private static final int MAX_HEIGHT = 2048;
    /** Imageview. */
    private ImageView ivImage;
    /** True if the description is expanded to several lines. */
    protected boolean isDescriptionMultiLine = false;
    /**
     * Read only by the layout listener in initDescription, where it gates making the description
     * area and button VISIBLE again; while false, that listener can hide them but never re-shows
     * them.
     */
    protected boolean controlsVisible = false;
    /**
     * DataHolder which includes every relevant detail to this fragment.
     */
    private ImageGalleryDataHolder dataHolder;
    /** Loader for the image, shut down when the view is destroyed. */
    private Picasso picasso;

    /**
     * Method to create the fragment.
     * This method will set the bundle as argument to the fragment.
     * Simply add the fragment to the container (View) by FragmentTransaction.
     *
     * @param dH holder with params needed by the fragment
     * @return Fragment which can be added to any container
     */
    public static ImageGalleryFragment create(final ImageGalleryDataHolder  dH)
    {
        final ImageGalleryFragment bookFragment = new ImageGalleryFragment();
        // Storing the holder in the arguments rather than only in a field lets setupData read it
        // back after the framework recreates the fragment.
        final Bundle args = new Bundle();
        args.putParcelable(BUNDLE_KEY_DATAHOLDER, dH);
        bookFragment.setArguments(args);
        return bookFragment;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Runs before onCreateView, so dataHolder is already set when the view code checks it for
        // an image and a description.
        setupData(savedInstanceState);
    }

    public ImageView getImageView()
    {
        // Null until onCreateView has run; the activity checks this before it offers saving or
        // sharing.
        return ivImage;
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Each view creation builds its own Picasso instance, so it is shut down here and cleared
        // so the next onCreateView starts a fresh one.
        if (picasso != null)
        {
            picasso.shutdown();
            picasso = null;
        }
    }

    // CHECKSTYLE:OFF
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState)
    {
        final View rootView = inflater.inflate(R.layout.fragment_imagegallery, container, false);
        ivImage = (ImageView) rootView.findViewById(R.id.imagegallery_picture);
        if (isPictureValid(dataHolder))
        {
            // ceil(sqrt(2048 * 2048)) = ceil(2048.0) = 2048, so the image is later resized into a
            // 2048 by 2048 box.
            final int radius = (int) Math.ceil(Math.sqrt(MAX_HEIGHT * MAX_WIDTH));

            // Serves images from the temporary image directory if cached, otherwise loads and caches them.
            final OkHttpClient client = OkHttpUtil.INSTANCE.CLIENT(null).newBuilder().addInterceptor(
                    new Interceptor()
                    {
                        @Override
                        public Response intercept(final Chain chain) throws IOException
                        {
                            // Runs on the thread that performs the HTTP call, and relies on the
                            // fragment still being attached to an ImageGalleryActivity for the two
                            // casts below.
                            Response onlineResponse;
                            final Request request = chain.request();
                            final HttpUrl url = request.url();
                            // For a URL ending in "/img/photo.jpg" the activity takes "/photo.jpg"
                            // from the last slash, drops ".jpg" and appends ".png", giving
                            // "/photo.png" as the cache name.
                            final String filename = ((ImageGalleryActivity) getActivity()).getFilenameFromUrl(url.url());
                            final File imageFile = ((ImageGalleryActivity) getActivity()).getFileIfExists(filename);



                            // A cache miss goes to the network and caches the result. A hit is
                            // answered from disk, or from the network when the file cannot be read.
                            if (imageFile == null)
                            {
                                // handleWebResponse consumes the original body, so its rebuilt
                                // response must replace the original one.
                                onlineResponse = chain.proceed(request);
                                onlineResponse = handleWebResponse(onlineResponse, filename);
                            }
                            else
                            {
                                onlineResponse = createImageResponseFromFile(imageFile, request);
                                if (onlineResponse == null)
                                {
                                    // A cached file that cannot be read falls back to the network,
                                    // and that network response is returned as is, without being
                                    // written to the cache.
                                    onlineResponse = chain.proceed(request);
                                }
                            }
                            return onlineResponse;
                        }

                        private Response handleWebResponse(final Response originalResponse, final String filename)
                                throws IOException
                        {
                            // bytes() reads the whole body into memory; the same array then feeds
                            // both the background save and the replacement body.
                            final byte[] bodyBytes = originalResponse.body().bytes();
                            Thread saveAsCoverThread;

                            if (filename != null)
                            {
                                // Decoding and PNG encoding run on a separate thread, so the
                                // response returns to Picasso without waiting for the disk write.
                                saveAsCoverThread = new Thread(new Runnable()
                                {
                                    @Override
                                    public void run()
                                    {
                                        // The activity is fetched again inside the thread because
                                        // the fragment may have been detached by then; instanceof
                                        // is false for null, so nothing is written in that case.
                                        final FragmentActivity activity = getActivity();
                                        if (activity instanceof ImageGalleryActivity)
                                        {
                                            final File onlineCoverFile = new File(
                                                    ((ImageGalleryActivity) activity).getTmpImageDirPath(), filename);
                                            Bitmap bitmap = null;
                                            try
                                            {
                                                // createNewFile returns false when the file already
                                                // exists, for example when an earlier load of the
                                                // same URL cached it first; that case is logged and
                                                // the existing file is kept.
                                                if (!onlineCoverFile.createNewFile())
                                                {
                                                    throw new IOException("Could not create onlineCoverFile.");
                                                }
                                                // decodeByteArray returns null for bytes that are
                                                // not a decodable image, and then no pixel data is
                                                // written.
                                                bitmap = BitmapFactory.decodeByteArray(bodyBytes, 0, bodyBytes.length);
                                                if (bitmap != null)
                                                {
                                                    final FileOutputStream fOut = new FileOutputStream(onlineCoverFile);
                                                    try
                                                    {
                                                        // PNG is lossless, so the quality value of 100 has
                                                        // no effect on the output.
                                                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
                                                        fOut.flush();
                                                        fOut.close();
                                                    }
                                                    finally
                                                    {
                                                        // The explicit close above handles the normal path;
                                                        // this covers an exception from compress or flush,
                                                        // and a second close is harmless.
                                                        Util.closeQuietly(fOut);
                                                    }
                                                }
                                            }
                                            catch (final IOException e)
                                            {
                                                Timber.e(e, "Unable to create a file for online cover-cache.");
                                            }
                                        }

                                    }
                                });
                                saveAsCoverThread.start();
                            }

                            // The replacement always carries status 200 and an image/png body
                            // type, whatever the source status and format; the second message("")
                            // call overrides the first.
                            return new Response.Builder()
                                    .protocol(originalResponse.protocol())
                                    .request(originalResponse.request())
                                    .code(HttpURLConnection.HTTP_OK) // HTTP 200
                                    .message("HTTP/1.1 200 OK")
                                    .body(ResponseBody.create(MediaType.parse("image/png"), bodyBytes))
                                    .message("")
                                    .build();
                        }

                        // Returns null on any read failure, which tells intercept to go to the
                        // network instead.
                        private Response createImageResponseFromFile(final File imageFile, final Request request)
                        {
                            FileInputStream inputStream = null;
                            try
                            {
                                try
                                {
                                    inputStream = new FileInputStream(imageFile);
                                    final byte[] coverData = inputStreamToByteArray(inputStream);
                                    // Closed as soon as the bytes are read; the finally block
                                    // closes it again quietly for the exception path.
                                    Util.closeQuietly(inputStream);
                                    final ResponseBody responseBody = ResponseBody.create(MediaType.parse("image/jpeg"), coverData);
                                    // Builds a response for the original request, so the OkHttp
                                    // client and Picasso treat the disk copy like a normal 200
                                    // download.
                                    return new Response.Builder()
                                            .protocol(Protocol.HTTP_1_1)
                                            .body(responseBody)
                                            .code(HttpURLConnection.HTTP_OK) // HTTP 200
                                            .message("HTTP/1.1 200 OK")
                                            .request(request)
                                            .message("")
                                            .build();
                                }
                                catch (final IOException e)
                                {
                                    Timber.w(e, "Unable to read image-bytes from offline-file");
                                }

                            }
                            finally
                            {
                                Util.closeQuietly(inputStream);
                            }

                            return null;
                        }

                        // Copies in 1024-byte reads until read returns -1; a 2500-byte file
                        // typically takes reads of 1024, 1024 and 452 bytes.
                        private byte[] inputStreamToByteArray(final InputStream input) throws IOException
                        {
                            final ByteArrayOutputStream output = new ByteArrayOutputStream();
                            try
                            {
                                final byte[] buffer = new byte[1024];
                                for (int length = input.read(buffer); length != -1; length = input.read(buffer))
                                {
                                    output.write(buffer, 0, length);
                                }
                            }
                            finally
                            {
                                // Closing a ByteArrayOutputStream has no effect, so toByteArray
                                // still returns the collected bytes afterwards.
                                Util.closeQuietly(output);
                            }
                            return output.toByteArray();
                        }
                    }).build();

            // Routing Picasso through OkHttp3Downloader makes each of its downloads pass through
            // the caching interceptor above.
            picasso = new Picasso.Builder(this.getActivity()).downloader(new OkHttp3Downloader(client)).build();
            // centerInside after resize scales the image to fit within the 2048 box while keeping
            // its aspect ratio.
            picasso.load(dataHolder.getImagePath())
                    .transform(new BitmapMaxDimensionTransformer(MAX_WIDTH, MAX_HEIGHT)).resize(radius, radius).centerInside()
                    .into(ivImage);
        }
        // A null or empty description leaves the description views and the divider as the layout
        // inflates them.
        if (isDescriptionAvailable())
        {
            initDescription(rootView);
            rootView.findViewById(R.id.imagegallery_divider).setVisibility(View.VISIBLE);
        }
        return rootView;
    }

    // CHECKSTYLE:ON

    private void initDescription(View rootView)
    {
        final TextView description = (TextView) rootView.findViewById(R.id.imagegallery_description);
        final ImageButton descriptionButton =
                (ImageButton) rootView.findViewById(R.id.imagegallery_description_button);
        final LinearLayout descriptionLayout =
                (LinearLayout) rootView.findViewById(R.id.imagegallery_description_layout);
        descriptionLayout.setVisibility(View.VISIBLE);
        // Added to the rotation from the freshly inflated layout; each new view gets this turn
        // once, since initDescription runs once per onCreateView.
        descriptionButton.setRotation(descriptionButton.getRotation() + 90);

        descriptionButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(final View v)
            {
                // The shared flag picks the direction: an expanded description collapses, and a
                // collapsed one expands.
                if (isDescriptionMultiLine)
                {
                    descriptionAsSingleLine(description, descriptionButton);

                }
                else
                {
                    descriptionAsMultiLine(description, descriptionButton);
                }
            }
        });

        description.setText(dataHolder.getDescription());
        // The listener is not removed, so it runs after every layout pass and re-checks visibility
        // whenever text or size changes.
        description.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener()
                {
                    @Override
                    public void onGlobalLayout()
                    {
                        // An empty description hides the whole description area, including the
                        // button.
                        if (description.getText().toString().isEmpty())
                        {
                            descriptionLayout.setVisibility(View.GONE);
                        }
                        else if(controlsVisible)
                        {
                            descriptionLayout.setVisibility(View.VISIBLE);
                        }

                        // Only a one-line layout is checked; an ellipsis count of 0 on its last
                        // line means the text fits, so the expand button is hidden; a positive
                        // count means text is cut off.
                        if (description.getLineCount() == 1)
                        {
                            final Layout layout = description.getLayout();
                            if (layout != null)
                            {
                                final int lineCount = layout.getLineCount();
                                if (lineCount > 0)
                                {
                                    final int ellipsisCount = layout.getEllipsisCount(lineCount - 1);
                                    if (ellipsisCount == 0)
                                    {
                                        descriptionButton.setVisibility(View.GONE);
                                    }
                                    else if(controlsVisible)
                                    {
                                        descriptionButton.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                        }

                    }
                }
                                                                 );
    }

    @Override
    public void onSaveInstanceState(final Bundle outState)
    {
        super.onSaveInstanceState(outState);
        // Kept so setupData can restore the holder from saved state when the arguments do not hold
        // it.
        outState.putParcelable(BUNDLE_KEY_DATAHOLDER, dataHolder);
    }

    /**
     * Animates the description to up to ten lines and makes it scrollable. In addition the
     * textview-scrollbar is set to visible.
     *
     * @param description    TextView of the description
     * @param descriptionBtn Views itself to perform the animation and to change the drawable
     */
    public void descriptionAsMultiLine(final TextView description, final ImageButton descriptionBtn)
    {
        // ScrollingMovementMethod lets text beyond ten lines scroll inside the TextView.
        description.setMovementMethod(new ScrollingMovementMethod());
        // place the scroll-bar outside of the padding of the textview
        description.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_INSET);
        // With a single target value, ObjectAnimator starts from the current maxLines and steps
        // setMaxLines up to 10 over 250 ms, so the text grows line by line.
        final ObjectAnimator animation = ObjectAnimator.ofInt(description, "maxLines", 10);
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        animation.setDuration(250);
        animation.start();
        descriptionBtn.setImageResource(R.drawable.right_sign);
        description.setVerticalScrollBarEnabled(true);
        isDescriptionMultiLine = true;
    }


    /**
     * Animates the description to a single line which is ellipsized at the end. In addition the
     * textview-scrollbar is set to invisible.
     *
     * @param desciption     TextView of the description
     * @param descriptionBtn Views itself to perform the animation and to change the drawable
     */
    public void descriptionAsSingleLine(final TextView desciption, final ImageButton descriptionBtn)
    {
        desciption.setMovementMethod(null);
        desciption.setVerticalScrollBarEnabled(false);
        // Animates maxLines back down to 1; scrolling is switched off first so the collapsed line
        // cannot be scrolled.
        final ObjectAnimator animation = ObjectAnimator.ofInt(desciption, "maxLines", 1);
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        animation.setDuration(250);
        animation.start();
        descriptionBtn.setImageResource(R.drawable.left_sign);
        // The end ellipsis lets the layout listener detect truncation through getEllipsisCount,
        // which drives whether the button stays visible.
        desciption.setEllipsize(TextUtils.TruncateAt.END);
        isDescriptionMultiLine = false;
    }


    /**
     * Used to validate the imagePath of the dataholder from magazine.
     *
     * @param h holder which includes the imagePath
     * @return true if image available otherwise false
     */
    private boolean isPictureValid(final ImageGalleryDataHolder h)
    {
        // An empty path counts as no image, so onCreateView skips loading and leaves the ImageView
        // as inflated.
        return h != null && h.getImagePath() != null && (!h.getImagePath().isEmpty());
    }


    /**
     * Used to load the data into the holder.
     *
     * @param savedInstanceState instance to load the data from bundle
     */
    private void setupData(final Bundle savedInstanceState)
    {
        // Arguments win over saved state; if neither has a holder, dataHolder keeps its previous
        // value.
        if (getArguments() != null && getArguments().get(BUNDLE_KEY_DATAHOLDER) != null)
        {
            dataHolder = getArguments().getParcelable(BUNDLE_KEY_DATAHOLDER);
        }
        else if (savedInstanceState != null && savedInstanceState.get(BUNDLE_KEY_DATAHOLDER) != null)
        {
            dataHolder = savedInstanceState.getParcelable(BUNDLE_KEY_DATAHOLDER);
        }
    }

    /**
     * Used to validate the description of the dataholder.
     *
     * @return true if description available otherwise false
     */
    private boolean isDescriptionAvailable()
    {
        // Null and empty are both treated as no description.
        return dataHolder.getDescription() != null && (!dataHolder.getDescription().isEmpty());
    }


}
