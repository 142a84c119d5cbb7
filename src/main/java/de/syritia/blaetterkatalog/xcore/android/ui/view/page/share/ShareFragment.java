/*
 * Shows a share panel for one catalog page and turns each button tap into an Android send chooser
 * carrying a link, a message or a PDF file. The host fills in the catalog and page state through
 * the setters, with setCatalogURL also building the ShareUrlHandler, before the view is created,
 * because onCreateView reads that state once to label the panel. Most buttons check the network,
 * ask the ShareUrlHandler for a URL through a callback, then either call sendShareIntent or show a
 * translated error toast. The page range button first parses and limits the typed pages in a
 * dialog, and the PDF button downloads a missing page file to local storage before sharing it.
 * Which buttons appear depends on the settings, kiosk mode and whether a two-page spread is on
 * screen, and all page and catalog state is written to the saved-instance bundle and read back on
 * recreation.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.view.page.share;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import dagger.android.support.DaggerFragment;

import de.syritia.blaetterkatalog.android.codebase.app.Named;
import de.syritia.blaetterkatalog.android.codebase.app.util.IOUtil;
import de.syritia.blaetterkatalog.android.codebase.app.util.NetworkUtil;
import de.syritia.blaetterkatalog.xcore.android.CatalogDisplayConfiguration;
import de.syritia.blaetterkatalog.xcore.android.R;
import de.syritia.blaetterkatalog.xcore.android.XCoreAppSettings;
import de.syritia.blaetterkatalog.xcore.android.XCoreTranslator;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.regex.Pattern;

import javax.annotation.Nullable;
import javax.inject.Inject;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class ShareFragment extends DaggerFragment {
    /**
     * Public tag string for this fragment.
     */
    public static final String TAG = "XCORE_SHARE_FRAGMENT";

    /**
     * Root folder for local catalog files; the per-page PDF path is built below it as
     * catalogId/blaetterkatalog/blaetterkatalog/pdf/bk_<pageID>.pdf.
     */
    @Named("catalogStoragePlace")
    @Inject
    @Nullable
    protected File catalogStoragePlace;

    @Inject
    protected XCoreAppSettings xCoreAppSettings;
    @Inject
    protected XCoreTranslator xCoreTranslator;
    @Inject
    CatalogDisplayConfiguration displayConfiguration;

    /**
     * Built only by setCatalogURL, so every share action depends on one of the setCatalogURL
     * overloads having run first.
     */
    protected ShareUrlHandler shareUrlHandler;

    /**
     * Bundle keys shared by onSaveInstanceState and onCreateView; KEY_IS_KIOSKMODE is also the
     * argument key written by createInstance.
     */
    protected static final String CATALOG_NAME = "CATALOG_NAME";
    protected static final String CATALOG_URL = "CATALOG_URL";
    protected static final String CATALOG_ID = "CATALOG_ID";
    protected static final String PAGE_ID = "PAGE_ID";
    protected static final String PAGE_INDEX = "PAGE_INDEX";
    protected static final String PAGE_AMOUNT = "PAGE_AMOUNT";
    protected static final String KEY_IS_KIOSKMODE = "isKioskMode";

    /**
     * Plain state set by the host; pageID is parsed as an int for the right-page and double-page
     * actions, so it must hold a decimal number there.
     */
    protected String catalogName;
    protected String catalogURL;
    protected String catalogId;
    protected String pageID;
    protected int pageIndex;
    protected int pageAmount;
    /**
     * Boxed, but onCreate always assigns a non-null value from restoreStateKioskMode, which the
     * visibility checks and onSaveInstanceState rely on when they unbox it.
     */
    protected Boolean isKioskMode;

    /**
     * Stores the kiosk flag in the arguments bundle rather than a field, so the flag is still
     * there when the system recreates the fragment from its arguments.
     */
    public static ShareFragment createInstance(final boolean isKioskMode) {
        ShareFragment shareFragment = new ShareFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(ShareFragment.KEY_IS_KIOSKMODE, isKioskMode);
        shareFragment.setArguments(bundle);
        return shareFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before onCreateView and onSaveInstanceState, because both unbox isKioskMode.
        isKioskMode = restoreStateKioskMode(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        // putString accepts null, so fields never set are saved as null and come back as null
        // through the matching setters.
        outState.putString(CATALOG_NAME, catalogName);
        outState.putString(CATALOG_URL, catalogURL);
        outState.putString(CATALOG_ID, catalogId);
        outState.putString(PAGE_ID, pageID);
        outState.putInt(PAGE_INDEX, pageIndex);
        outState.putInt(PAGE_AMOUNT, pageAmount);
        outState.putBoolean(KEY_IS_KIOSKMODE, isKioskMode);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-evaluated on every resume because the spread check depends on the current
        // orientation, which may have changed while the fragment was paused.
        this.updateVisibilities();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Each key is checked separately so a missing key leaves the value the host set through
        // the setters; restoring the URL also rebuilds shareUrlHandler.
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey(CATALOG_NAME)) {
                setCatalogName(savedInstanceState.getString(CATALOG_NAME));
            }
            if (savedInstanceState.containsKey(CATALOG_URL)) {
                setCatalogURL(savedInstanceState.getString(CATALOG_URL));
            }
            if (savedInstanceState.containsKey(CATALOG_ID)) {
                setCatalogId(savedInstanceState.getString(CATALOG_ID));
            }
            if (savedInstanceState.containsKey(PAGE_ID)) {
                setPageID(savedInstanceState.getString(PAGE_ID));
            }
            if (savedInstanceState.containsKey(PAGE_INDEX)) {
                setPageIndex(savedInstanceState.getInt(PAGE_INDEX));
            }
            if (savedInstanceState.containsKey(PAGE_AMOUNT)) {
                setPageAmount(savedInstanceState.getInt(PAGE_AMOUNT));
            }
        }
        // Inflated without attaching; the fragment framework adds the returned view to the
        // container.
        final View view = inflater.inflate(R.layout.share_panel_fragment, container, false);

        final View headerView = view.findViewById(R.id.side_panel_header);
        headerView.setVisibility(View.VISIBLE);
        ((TextView) headerView.findViewById(R.id.side_panel_header_label)).setText(xCoreTranslator.translate("share_panel_title"));

        ((TextView) view.findViewById(R.id.catalog_title)).setText(catalogName);
        ((TextView) view.findViewById(R.id.catalog_num_pages)).setText(pageAmount + " " + xCoreTranslator.translate("overview_panel_number_of_pages"));

        // The button wiring works only from the injected services and the fields, so the state
        // restored above must already be in place.
        configureLeftPageButton(view);
        configureRightPageButton(view);
        configureDoublePageButton(view);
        configureCurrentPageButton(view);
        configurePageRangeButton(view);
        configureCompletePdfButton(view);
        configureAppLinkButton(view);
        configurePdfLinkButton(view);

        // Called here as well as in onResume, but getView() is still null at this point, so the
        // call does nothing and onResume sets the real visibilities.
        updateVisibilities();

        return view;
    }

    /**
     * Shares the page identified by pageID; visible only while a spread is shown, and there pageID
     * is the left page of the pair.
     */
    private void configureLeftPageButton(final View view) {
        final ImageView imageView = (ImageView) view.findViewById(R.id.left_page_img);
        final TextView textView = (TextView) view.findViewById(R.id.left_page);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NetworkUtil.networkIsAvailable(getContext())) {
                    shareUrlHandler.getShareUrlWithPageId(pageID, new ShareUrlHandler.ShareUrlCallback() {
                        @Override
                        public void onShareUrlDetected(final String url) {
                            // An empty URL is how the handler reports that no share link could be
                            // built.
                            if (!url.isEmpty()) {
                                sendShareIntent(url, "share_panel_email_composer_page_link_message_body");
                            } else {
                                // The error is posted through runOnUiThread so the toast reaches
                                // the main thread whichever thread delivers the callback.
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        showErrorMessage("share_panel_url_invalid");
                                    }
                                });
                            }
                        }
                    });
                } else {
                    showErrorMessage("download_error_no_internet");
                }
            }
        });
        textView.setText(R.string.sharing_selection_left);
    }

    private void configureRightPageButton(final View view) {
        final ImageView imageView = (ImageView) view.findViewById(R.id.right_page_img);
        final TextView textView = (TextView) view.findViewById(R.id.right_page);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NetworkUtil.networkIsAvailable(getContext())) {
                    // The right page of a spread is taken to be the next numeric page id, for
                    // example pageID "12" gives "13"; a non-numeric pageID throws
                    // NumberFormatException here.
                    final String nextPageId = String.valueOf(Integer.parseInt(pageID) + 1);
                    shareUrlHandler.getShareUrlWithPageId(nextPageId, new ShareUrlHandler.ShareUrlCallback() {
                        @Override
                        public void onShareUrlDetected(final String url) {
                            if (!url.isEmpty()) {
                                sendShareIntent(url, "share_panel_email_composer_page_link_message_body");
                            } else {
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        showErrorMessage("share_panel_url_invalid");
                                    }
                                });
                            }
                        }
                    });
                } else {
                    showErrorMessage("download_error_no_internet");
                }
            }
        });
        textView.setText(R.string.sharing_selection_right);
    }

    private void configureDoublePageButton(final View view) {
        final ImageView imageView = (ImageView) view.findViewById(R.id.double_page_img);
        final TextView textView = (TextView) view.findViewById(R.id.double_page);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NetworkUtil.networkIsAvailable(getContext())) {
                    // Asks the print-save endpoint for a two-page range starting at the current
                    // id, for example pageID "12" gives rangeStart=12&rangeEnd=13.
                    String requestPath = "/php/web/print_save.php?mode=range&rangeStart=" + pageID + "&rangeEnd=" + (Integer.parseInt(pageID) + 1) + "&type=save";
                    shareUrlHandler.getShareUrlWithRequestPath(requestPath, new ShareUrlHandler.ShareUrlCallback() {
                        @Override
                        public void onShareUrlDetected(final String url) {
                            if (!url.isEmpty()) {
                                sendShareIntent(url, "share_panel_email_composer_page_link_message_body");
                            } else {
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        showErrorMessage("share_panel_url_invalid");
                                    }
                                });
                            }
                        }
                    });
                } else {
                    showErrorMessage("download_error_no_internet");
                }
            }
        });
        textView.setText(R.string.sharing_selection_spread);
    }

    /**
     * Same request as the left-page button, but shown only when a single page is on screen, so the
     * two never appear together.
     */
    private void configureCurrentPageButton(final View view) {
        final ImageView imageView = (ImageView) view.findViewById(R.id.current_page_img);
        final TextView textView = (TextView) view.findViewById(R.id.current_page);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NetworkUtil.networkIsAvailable(getContext())) {
                    shareUrlHandler.getShareUrlWithPageId(pageID, new ShareUrlHandler.ShareUrlCallback() {
                        @Override
                        public void onShareUrlDetected(final String url) {
                            if (!url.isEmpty()) {
                                sendShareIntent(url, "share_panel_email_composer_page_link_message_body");
                            } else {
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        showErrorMessage("share_panel_url_invalid");
                                    }
                                });
                            }
                        }
                    });
                } else {
                    showErrorMessage("download_error_no_internet");
                }
            }
        });
        textView.setText(R.string.sharing_selection_page);
    }

    protected void configurePageRangeButton(final View view) {
        final ImageView imageView = (ImageView) view.findViewById(R.id.page_range_img);
        final TextView textView = (TextView) view.findViewById(R.id.page_range);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh EditText is created on every tap, so the dialog never shows text typed
                // the last time.
                final EditText range = new EditText(getContext());
                openPageRangeDialog(range);
            }
        });
        textView.setText(R.string.sharing_selection_range);
    }

    private void openPageRangeDialog(final EditText range) {
        // The positive button gets a null listener here and its real listener is attached in
        // onShow; a listener set on the builder would always close the dialog, even on bad input.
        final AlertDialog dialog = new AlertDialog.Builder(getContext())
                .setTitle(R.string.sharing_selection_range)
                .setMessage(R.string.share_panel_page_range_hint)
                .setView(range)
                .setPositiveButton(R.string.common_button_ok, null)
                .setNegativeButton(R.string.common_button_cancel, new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int whichButton) {
                        dialog.cancel();
                    }
                })
                .create();

        // The positive button only closes the dialog when the input is accepted
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {

                // getButton only returns the button once the dialog is shown, which is why this
                // lookup sits inside the show listener.
                final Button button = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (handleRangeInput(range.getText().toString())) {
                            dialog.dismiss();
                        }
                    }
                });
            }
        });
        dialog.show();
    }

    /**
     * Returns true only when the text passed both checks and was handed to handleValidNumbers; the
     * dialog then closes even if that call later fails for lack of network or an empty URL. Every
     * false return leaves the dialog open with a toast.
     */
    boolean handleRangeInput(final String input) {
        // The limit comes from the settings as a string and is parsed on each call.
        final int maxPages = Integer.parseInt(xCoreAppSettings.getPageRangeMaxPages());

        if (validateInput(input)) {
            ArrayList<Integer> numbers;
            try {
                // Parsing can throw NumberFormatException for parts such as "-5" or an empty piece
                // from "1,,2", and ArrayIndexOutOfBoundsException for "5-", whose split gives a
                // single element; both are reported as faulty input.
                numbers = getNumbers(input);
            } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
                showErrorMessage("share_panel_error_message_faulty_range_input");
                return false;
            }
            if (validateNumbers(numbers, maxPages)) {
                handleValidNumbers(numbers, input);
            } else {
                // The translated message holds a "%s" placeholder for the limit, for example
                // maxPages 10 yields the message with "10" in that position.
                String errorMessage = xCoreTranslator.translate("share_panel_error_message_faulty_page_range").replace("%s", "" + maxPages);
                Toast.makeText(getActivity(), errorMessage, Toast.LENGTH_SHORT).show();
                return false;
            }
        } else {
            showErrorMessage("share_panel_error_message_faulty_range_input");
            return false;
        }
        return true;
    }

    /**
     * Expands the input into a sorted list of page numbers used only for counting: "3,7-5" gives 3
     * plus 5, 6, 7, sorted to [3, 5, 6, 7]. Duplicates are kept, so "2,2" counts as two pages.
     */
    private ArrayList<Integer> getNumbers(final String input) {
        ArrayList<Integer> numbers = new ArrayList<>();
        String[] inputRanges = input.split(",");
        int l = 0;
        int r = 0;
        // Read again here so a huge range stops expanding early instead of filling the list.
        final int maxPages = Integer.parseInt(xCoreAppSettings.getPageRangeMaxPages());
        for (String inputRange : inputRanges) {
            // A part without a hyphen must be a single integer; an empty part throws
            // NumberFormatException.
            if (!inputRange.contains("-")) {
                numbers.add(Integer.parseInt(inputRange));
            } else {
                // Only the first two pieces are used, so "1-3-9" is read as 1-3.
                String[] list = inputRange.split("-");
                l = Integer.parseInt(list[0]);
                r = Integer.parseInt(list[1]);
                // swap the bounds of a descending range
                if (r < l) {
                    // In-place XOR swap, for example l 9, r 3 becomes l 3, r 9.
                    l ^= r;
                    r ^= l;
                    l ^= r;
                }
                // Expansion stops once the list holds maxPages + 1 entries, enough for
                // validateNumbers to reject it; with maxPages 10, "1-500" adds only 1 to 11.
                for (; l <= r && numbers.size() <= maxPages; l++) {
                    numbers.add(l);
                }
            }
        }
        Collections.sort(numbers);
        return numbers;
    }

    private void handleValidNumbers(final ArrayList<Integer> numbers, final String input) {
        if (NetworkUtil.networkIsAvailable(getContext())) {
            String mode = "range";
            // Exactly one counted page selects single mode; "4" is single, while "4-6" and "4,4"
            // are range.
            if (numbers.size() == 1) {
                mode = "single";
            }
            // The raw user text is sent as rangeStart, not the parsed list, so the server receives
            // the ranges exactly as typed, for example rangeStart=1-3,7.
            final String requestPath = "/php/web/print_save.php?mode=" + mode + "&rangeStart=" + input + "&type=save";
            shareUrlHandler.getShareUrlWithRequestPath(requestPath, new ShareUrlHandler.ShareUrlCallback() {
                @Override
                public void onShareUrlDetected(final String url) {
                    if (!url.isEmpty()) {
                        sendShareIntent(url, "share_panel_email_composer_page_link_message_body");
                    } else {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showErrorMessage("share_panel_url_invalid");
                            }
                        });
                    }
                }
            });
        } else {
            showErrorMessage("download_error_no_internet");
        }
    }

    /**
     * Accepts only digits, hyphens and commas; empty text and text with spaces or letters are
     * rejected before any parsing.
     */
    private boolean validateInput(final String input) {
        if (input.isEmpty()) {
            return false;
        }
        String regEx = "[^0-9\\-,]";
        Pattern pattern = Pattern.compile(regEx, Pattern.CASE_INSENSITIVE);
        return !pattern.matcher(input).find();
    }

    /**
     * The only numeric check is the total count; page numbers above the catalog's page count or
     * zero are not rejected here.
     */
    private boolean validateNumbers(final ArrayList<Integer> numbers, final int maxPages) {
        return numbers.size() <= maxPages;
    }

    private void configureCompletePdfButton(final View view) {
        final ImageView imageView = (ImageView) view.findViewById(R.id.complete_pdf_img);
        final TextView textView = (TextView) view.findViewById(R.id.complete_pdf);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NetworkUtil.networkIsAvailable(getContext())) {
                    // Requests the whole catalog PDF by the fixed name "complete.pdf".
                    shareUrlHandler.getShareUrlWithCompletePdf("complete.pdf", new ShareUrlHandler.ShareUrlCallback() {
                        @Override
                        public void onShareUrlDetected(final String url) {
                            if (!url.isEmpty()) {
                                sendShareIntent(url, "share_panel_email_composer_page_link_message_body");
                            } else {
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        showErrorMessage("share_panel_url_invalid");
                                    }
                                });
                            }
                        }
                    });
                } else {
                    showErrorMessage("download_error_no_internet");
                }
            }
        });
        textView.setText(R.string.sharing_selection_all);
    }

    protected void configureAppLinkButton(final View view) {
        final ImageView imageView = (ImageView) view.findViewById(R.id.app_link_img);
        final TextView textView = (TextView) view.findViewById(R.id.app_link);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendAppLinkIntent();
            }
        });
        textView.setText(R.string.sharing_selection_appstorelink);
    }

    /**
     * Asks the handler for a link built from this app's package name and shares it with the
     * app-link message text instead of the page-link text.
     */
    void sendAppLinkIntent() {
        if (NetworkUtil.networkIsAvailable(getContext())) {
            String packagename = getActivity().getPackageName();
            shareUrlHandler.getShareUrlWithPackagename(packagename, new ShareUrlHandler.ShareUrlCallback() {
                @Override
                public void onShareUrlDetected(final String url) {
                    if (!url.isEmpty()) {
                        sendShareIntent(url, "share_panel_email_composer_app_link_message_body");
                    } else {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showErrorMessage("share_panel_url_invalid");
                            }
                        });
                    }
                }
            });
        } else {
            showErrorMessage("download_error_no_internet");
        }
    }

    protected void configurePdfLinkButton(final View view) {
        final ImageView imageView = (ImageView) view.findViewById(R.id.pdf_link_img);
        final TextView textView = (TextView) view.findViewById(R.id.pdf_link);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendPdfLinkIntent();
            }
        });
        textView.setText(R.string.sharing_option_pdf);
    }

    /**
     * Shares the locally stored PDF of the current page when the file exists; otherwise downloads
     * it, and after a successful download this method runs again and finds the file. The network
     * check runs even when the file is already on disk.
     */
    void sendPdfLinkIntent() {
        if (NetworkUtil.networkIsAvailable(getContext())) {
            File pdf = new File(catalogStoragePlace + "/" + catalogId + "/blaetterkatalog/blaetterkatalog/pdf/bk_" + pageID + ".pdf");
            if (pdf.exists()) {
                // The authority must equal the package name plus ".fileprovider" and match a
                // provider declared for the app, or getUriForFile throws IllegalArgumentException.
                Uri fileUri = FileProvider.getUriForFile(getContext(), getActivity().getPackageName() + ".fileprovider", pdf);
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("application/pdf");
                share.putExtra(Intent.EXTRA_STREAM, fileUri);
                share.putExtra(Intent.EXTRA_EMAIL, "");
                // Lets the receiving app read the content URI without storage permission.
                share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(Intent.createChooser(share, xCoreTranslator.translate("share_action_panel_title")));
            } else {
                downloadPdfIfAvailable(pdf);
            }
        } else {
            showErrorMessage("download_error_no_internet");
        }
    }

    /**
     * Fetches the current page's share URL and writes the response body to pdfFile, then either
     * reruns sendPdfLinkIntent on the main thread or shows an error. The HTTP call is blocking and
     * runs inside the callback, on whichever thread the handler uses.
     */
    void downloadPdfIfAvailable(final File pdfFile) {
        shareUrlHandler.getShareUrlWithPageId(pageID, new ShareUrlHandler.ShareUrlCallback() {
            @Override
            public void onShareUrlDetected(final String url) {
                if (!url.isEmpty()) {
                    // A new client is built for each download.
                    OkHttpClient client = new OkHttpClient();
                    Response response = null;
                    InputStream inputStream = null;
                    OutputStream outputStream = null;
                    boolean downloaded = false;
                    try {
                        final Request request = new Request.Builder()
                                .url(url)
                                .addHeader("Content-Type", "application/pdf")
                                .build();

                        response = client.newCall(request).execute();
                        if (!response.isSuccessful()) {
                            // A non-2xx status is turned into an IOException so it takes the same
                            // failure path as a network error and leaves downloaded false.
                            throw new IOException("Unexpected response code " + response.code());
                        }
                        inputStream = new BufferedInputStream(response.body().byteStream());
                        // Creates the missing catalog folders; FileOutputStream would fail if the
                        // parent folder did not exist.
                        pdfFile.getParentFile().mkdirs();
                        outputStream = new FileOutputStream(pdfFile);

                        // Copies the body in 1024-byte chunks until read returns -1 at the end of
                        // the stream.
                        byte dataBuffer[] = new byte[1024];
                        int bytesRead;
                        while ((bytesRead = inputStream.read(dataBuffer)) != -1) {
                            outputStream.write(dataBuffer, 0, bytesRead);
                        }
                        outputStream.flush();
                        // Set only after the final flush, so any exception during the copy leaves
                        // it false.
                        downloaded = true;
                    } catch (IOException e) {
                        e.printStackTrace();
                    } finally {
                        // Closes whichever of the output stream, input stream and response body
                        // were opened, on success and failure alike.
                        IOUtil.close(outputStream);
                        IOUtil.close(inputStream);
                        if (response != null) {
                            IOUtil.close(response.body());
                        }
                    }
                    // Runs after a finished copy. A failed download removes any partial file.
                    if (downloaded) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                sendPdfLinkIntent();
                            }
                        });
                    } else {
                        pdfFile.delete();
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showErrorMessage("share_panel_url_invalid");
                            }
                        });
                    }
                } else {
                    // An empty URL means no download is attempted and no file is touched.
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showErrorMessage("share_panel_url_invalid");
                        }
                    });
                }
            }
        });
    }

    /**
     * The translated template holds "%s" where the URL goes; Html.fromHtml then strips any markup,
     * so EXTRA_TEXT carries plain text even though the type is text/html.
     */
    protected void sendShareIntent(final String url, final String translationIdentifier) {
        final String msg = xCoreTranslator.translate(translationIdentifier).replace("%s", url);
        final Intent i = new Intent(Intent.ACTION_SEND);
        i.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(msg).toString());
        i.setType("text/html");
        startActivity(Intent.createChooser(i, xCoreTranslator.translate("share_action_panel_title")));
    }

    /**
     * Shows or hides each option row from the shouldShow checks; does nothing when the view does
     * not exist yet or is gone, so the host may call it after changing page state at any time.
     */
    public void updateVisibilities() {
        final View view = getView();
        if (view != null) {

            LinearLayout leftPageLayout = (LinearLayout) view.findViewById(R.id.left_page_layout);
            LinearLayout rightPageLayout = (LinearLayout) view.findViewById(R.id.right_page_layout);
            LinearLayout doublePageLayout = (LinearLayout) view.findViewById(R.id.double_page_layout);
            LinearLayout currentPageLayout = (LinearLayout) view.findViewById(R.id.current_page_layout);
            LinearLayout pageRangeLayout = (LinearLayout) view.findViewById(R.id.page_range_layout);
            LinearLayout completePdfLayout = (LinearLayout) view.findViewById(R.id.complete_pdf_layout);
            LinearLayout appLinkLayout = (LinearLayout) view.findViewById(R.id.app_link_layout);
            LinearLayout pdfLinkLayout = (LinearLayout) view.findViewById(R.id.pdf_link_layout);

            leftPageLayout.setVisibility(shouldShowLeftPageLayout() ? View.VISIBLE : View.GONE);
            rightPageLayout.setVisibility(shouldShowRightPageLayout() ? View.VISIBLE : View.GONE);
            doublePageLayout.setVisibility(shouldShowDoublePageLayout() ? View.VISIBLE : View.GONE);
            currentPageLayout.setVisibility(shouldShowCurrentPageLayout() ? View.VISIBLE : View.GONE);
            pageRangeLayout.setVisibility(shouldShowPageRangeLayout() ? View.VISIBLE : View.GONE);
            completePdfLayout.setVisibility(shouldShowCompletePdfLayout() ? View.VISIBLE : View.GONE);
            appLinkLayout.setVisibility(shouldShowAppLinkLayout() ? View.VISIBLE : View.GONE);
            pdfLinkLayout.setVisibility(shouldShowPdfLinkLayout() ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Left, right and double-page rows appear only while a spread is visible, and the current-page
     * row only while it is not, so the two groups never show together.
     */
    private boolean shouldShowLeftPageLayout() {
        return xCoreAppSettings.isSharingLeftPageEnabled()
                && !onlyOnePageVisible()
                && !isKioskMode;
    }

    private boolean shouldShowRightPageLayout() {
        return xCoreAppSettings.isSharingRightPageEnabled()
                && !onlyOnePageVisible()
                && !isKioskMode;
    }

    /**
     * Double-page and page-range sharing both need a non-empty print-save URL, because both use
     * the print-save request path.
     */
    private boolean shouldShowDoublePageLayout() {
        return xCoreAppSettings.isSharingDoublePageEnabled()
                && !xCoreAppSettings.getSharingPrintsaveUrl().isEmpty()
                && !onlyOnePageVisible()
                && !isKioskMode;
    }

    private boolean shouldShowCurrentPageLayout() {
        return xCoreAppSettings.isSharingCurrentPageEnabled()
                && onlyOnePageVisible()
                && !isKioskMode;
    }

    private boolean shouldShowPageRangeLayout() {
        // A one-page catalog has no range to pick, so the row needs more than one page.
        return (xCoreAppSettings.isSharingPageRangeEnabled()
                && pageAmount > 1
                && !xCoreAppSettings.getSharingPrintsaveUrl().isEmpty()
                && !isKioskMode);
    }

    private boolean shouldShowCompletePdfLayout() {
        return xCoreAppSettings.isSharingCompletePageEnabled() && !isKioskMode;
    }

    /**
     * The app-link and PDF-link rows ignore kiosk mode; every other row is hidden in it.
     */
    private boolean shouldShowAppLinkLayout() {
        return xCoreAppSettings.isSharingApplinkEnabled();
    }

    private boolean shouldShowPdfLinkLayout() {
        return xCoreAppSettings.isSharingPdfFileEnabled();
    }

    protected boolean onlyOnePageVisible() {

        // the first page and the last page of an even page count are always shown alone
        final boolean isInnerPage = (pageIndex != 0) && (pageAmount % 2 != 0 || pageIndex != pageAmount - 1);
        // A spread needs an inner page, the two-page setting and a non-portrait orientation. With
        // 10 pages, index 9 is the last page of an even count and stays single; with 9 pages,
        // index 8 is inner and shows as a spread in landscape.
        final boolean isSpreadShown = isInnerPage && displayConfiguration.isShowTwoPages() && getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT;

        return !isSpreadShown;
    }

    /**
     * Takes a translation key, not a ready message, and shows the translated text as a short
     * toast.
     */
    protected void showErrorMessage(final String translationIdentifier) {
        Toast.makeText(getActivity(), xCoreTranslator.translate(translationIdentifier), Toast.LENGTH_SHORT).show();
    }

    public void setCatalogName(final String catalogName) {
        this.catalogName = catalogName;
    }

    /**
     * Every call replaces shareUrlHandler with a new one built from the URL and the injected
     * settings, so the injected field must be set before the first call.
     */
    public void setCatalogURL(final String catalogURL) {

        this.catalogURL = catalogURL;
        shareUrlHandler = ShareUrlHandler.createWithCatalogUrlAndSettings(catalogURL, xCoreAppSettings);
    }

    /**
     * Same as the one-argument form but uses the given settings; only the new handler gets them,
     * and the injected field is left unchanged.
     */
    public void setCatalogURL(final String catalogURL, final XCoreAppSettings xCoreAppSettings) {

        this.catalogURL = catalogURL;
        shareUrlHandler = ShareUrlHandler.createWithCatalogUrlAndSettings(catalogURL, xCoreAppSettings);

    }

    public void setCatalogId(final String catalogId) {
        this.catalogId = catalogId;
    }

    public void setPageID(final String pageID) {
        this.pageID = pageID;
    }

    public void setPageIndex(final int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageAmount(final int pageAmount) {
        this.pageAmount = pageAmount;
    }

    /**
     * The saved state wins over the arguments, so a restored fragment keeps its saved flag; with
     * neither present, kiosk mode is off.
     */
    private Boolean restoreStateKioskMode(final Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.containsKey(ShareFragment.KEY_IS_KIOSKMODE)) {
            return savedInstanceState.getBoolean(ShareFragment.KEY_IS_KIOSKMODE);
        }
        if (getArguments() != null && getArguments().containsKey(ShareFragment.KEY_IS_KIOSKMODE)) {
            return getArguments().getBoolean(ShareFragment.KEY_IS_KIOSKMODE);
        }
        return false;
    }
}
