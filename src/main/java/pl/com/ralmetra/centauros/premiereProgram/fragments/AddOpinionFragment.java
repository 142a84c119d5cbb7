/*
 * Lets the user write or edit a product review (text, star rating, answers to server-supplied
 * questions and file attachments) and hands it to UploadService for sending. newInstance stores
 * the product and set id in the arguments, and onCreate reads them. onViewCreated fetches the
 * ReviewItem and, once it arrives, builds the question views and binds the form. Existing
 * attachments the user removes are tracked by sequence in removedAttachmentIds, and new files are
 * kept in selectedFiles; refreshFileViews redraws both from these lists. Submitting runs
 * validateForm, an optional mobile-data warning, a token refresh and then submitReview, which
 * starts the service and leaves the screen.
 */
package pl.com.ralmetra.centauros.premiereProgram.fragments;

import databinding.AddOpinionBinding;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import in.obvetix.filechooser.FileChooseHelperActivity;

import pl.com.ralmetra.centauros.basic.utils.Logger;
import org.apache.commons.lang3.StringUtils;
import text.TextChecks;
import pl.com.ralmetra.centauros.basic.helpers.LoginHelper;
import session.ShareChecker;
import media.MediaItem;
import utils.FileSizeFormatter;
import pl.com.ralmetra.centauros.basic.utils.ImageUrls;
import premiere.MainFragmentListener;
import premiere.MediaClickListener;
import premiere.QuestionView;
import pl.com.ralmetra.centauros.basic.webApi.WebApiCallback;
import pl.com.ralmetra.centauros.basic.webApi.WebApiViewProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.basic.exceptions.TokenRefreshemnException;
import pl.com.ralmetra.centauros.basic.model.JwtToken;
import pl.com.ralmetra.centauros.basic.model.LegacyToken;
import pl.com.ralmetra.centauros.basic.webApi.dao.AuthDaoV5;
import pl.com.ralmetra.centauros.basic.webApi.dao.News18DaoV5;
import pl.com.ralmetra.centauros.premiereProgram.dialog.ChooseFileDialog;
import pl.com.ralmetra.centauros.premiereProgram.enums.MediaType;
import pl.com.ralmetra.centauros.premiereProgram.model.Question;
import pl.com.ralmetra.centauros.premiereProgram.model.QuestionAnswer;
import pl.com.ralmetra.centauros.premiereProgram.model.ReviewAttachment;
import pl.com.ralmetra.centauros.premiereProgram.model.ReviewItem;
import pl.com.ralmetra.centauros.premiereProgram.model.SetProduct;
import pl.com.ralmetra.centauros.premiereProgram.service.UploadService;
import pl.com.ralmetra.centauros.premiereProgram.views.FileInfoView;
import pl.com.ralmetra.centauros.premiereProgram.views.QuestionnaireRateView;
import pl.com.ralmetra.centauros.premiereProgram.views.YesOrNoQuestionView;
import pl.com.ralmetra.centauros.product.model.Product;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import static android.content.pm.PackageManager.PERMISSION_GRANTED;

public class AddOpinionFragment extends BaseFragment implements MediaClickListener
{
    /**
     * Product under review, read from the arguments. It supplies the ids for the fetch and the
     * upload, and the workplace-sharing flag used for the submit label and the upload.
     */
    private SetProduct setProduct;
    /**
     * Files picked on this screen and not yet uploaded. Each accepted picker result replaces the
     * whole list, and it shrinks when the user taps a file to remove it.
     */
    private ArrayList<MediaItem> selectedFiles;
    /**
     * Sequence numbers of already uploaded attachments the user removed. They are hidden locally
     * and sent as attachmentsToRemove on submit.
     */
    private ArrayList<Integer> removedAttachmentIds;
    private int setId = 0;

    /**
     * Set only when the review fetch succeeds. Methods that read its attachments rely on
     * onViewCreated having replaced a null list with an empty one.
     */
    private ReviewItem reviewItem;
    AddOpinionBinding binding;
    /**
     * Host activity callbacks. This is null when the host does not implement MainFragmentListener
     * and after onDetach, which is what the null checks elsewhere detect.
     */
    private MainFragmentListener callbacks;
    /**
     * Application context, kept because the upload service is started just before the fragment
     * pops itself off the back stack.
     */
    private Context appContext;

    /**
     * Supplies the legacy token sent for refresh and stores the refreshed token data.
     */
    LoginHelper tokenStore;
    News18DaoV5 newsDao;
    AuthDaoV5 authDao;
    /**
     * Decides in bindReview whether the submit button is hidden for this product.
     */
    ShareChecker shareChecker;

    /**
     * File-type codes passed to the picker through its FILE_TYPE_TO_CHOOSE extra. FILE_TO_VIDEO is
     * also compared with MediaItem.getFileType in shouldPickImage.
     */
    private final int FILE_TO_VIDEO = 502;
    private final int FILE_TO_IMAGE = 501;

    /**
     * Upper bound for a single picked file, kept as a string. onActivityResult parses it and
     * compares it with each item's parsed size.
     */
    private static final String MAX_FILE_SIZE = "524288000";

    /**
     * Builds one view per question and appends it to questionsContainer, stopping if the fragment
     * has lost its context. Both described-answer types use QuestionnaireRateView; any other type
     * gets no view and no number.
     */
    private void addQuestions(ArrayList<Question> questions)
    {
        for(Question q : questions)
        {
            if(getContext() == null) return;

            QuestionView qv = null;
            switch(q.getQuestionType())
            {
                case YesNo:
                    qv = new YesOrNoQuestionView(getContext(), q, this);
                    break;
                case ThreeDescribedAnswers:
                    qv = new QuestionnaireRateView(getContext(), q, this);
                    break;
                case FiveDescribedAnswers:
                    qv = new QuestionnaireRateView(getContext(), q, this);
                    break;
            }

            if(qv != null)
            {
                // indexOf returns the position of the first equal element, so three distinct
                // questions are numbered 1, 2 and 3 in list order.
                qv.setQuestionNumber(questions.indexOf(q) + 1);
                binding.questionsContainer.addView((View) qv);
            }
        }
    }
    /**
     * Chooses the word form for the size alert: one form for exactly 1 file and the other for
     * every other count.
     */
    private String fileWordForCount(int count) {
        return count==1 ? "pliku" : "plików";
    }

    /**
     * Sums the on-disk length of the selected files for the mobile-data warning. Paths that no
     * longer exist add nothing, so files of 3000000 and 1000000 bytes give 4000000.
     */
    private long totalSelectedFilesSize() {
        long acc = 0;
        for(MediaItem mi : selectedFiles) {
            File f = new File(mi.getPath());
            if(f.exists()) acc += f.length();
        }
        return acc;
    }

    /**
     * Fills the form from the fetched review. The product header is filled only when setProduct is
     * present; title, content and rating are always filled. The submit button is hidden when
     * shareChecker blocks the product, and its label says whether workplace sharing is included.
     */
    private void bindReview(ReviewItem item)
    {
        if(setProduct != null)
        {
            Picasso.get().load(ImageUrls.resolve(setProduct.getLargePictureUrl())).into(binding.productImage);
            binding.productName.setText(setProduct.getName());
            binding.productBrand.setText(setProduct.getBrand());
            binding.productCaption.setText(setProduct.getCaption());
            binding.productUnit.setText(setProduct.getUnit());
            if (shareChecker.isBlocked(setProduct.getProductId())) {
                binding.submitButton.setVisibility(View.GONE);
            }
        }


        binding.titleInput.setText(item.getTitle());
        binding.contentInput.setText(item.getHtml());
        binding.ratingBar.setRating((float) item.getRating());
        binding.submitButton.setText(getString(setProduct.canShareToWorkplace() ? R.string.add_opinion_send_to_ms_and_workplace : R.string.add_opinion_send_to_ms));

        if(item.getAttachments() != null)
        {
            for(ReviewAttachment attachment : item.getAttachments())
            {
                FileInfoView fiv = new FileInfoView(getContext());
                fiv.setFileItem(attachment.getFileItem(), getContext());
                fiv.setFileInfoViewListener(() ->
                {
                    removedAttachmentIds.add(attachment.getSequence());
                    refreshFileViews();
                });
            }

            // refreshFileViews builds the visible attachment rows, each with its own removal
            // listener, from reviewItem and removedAttachmentIds.
            refreshFileViews();
        }
    }

    /**
     * Reads the current answer from each child of questionsContainer. Every child must be a
     * QuestionView, which holds while addQuestions is the only code adding to it, or the cast
     * fails.
     */
    private ArrayList<QuestionAnswer> collectQuestionAnswers()
    {
        ArrayList<QuestionAnswer> qa = new ArrayList<>(binding.questionsContainer.getChildCount());

        for(int i = 0; i < binding.questionsContainer.getChildCount(); i++)
        {
            qa.add(((QuestionView) binding.questionsContainer.getChildAt(i)).getQuestionAnswer());
        }

        return qa;
    }


    /**
     * Linear scan of removedAttachmentIds; each Integer is unboxed for the comparison.
     */
    private boolean isAttachmentRemoved(int sequence)
    {
        for(Integer i : removedAttachmentIds)
        {
            if(sequence == i)
                return true;
        }

        return false;
    }

    /**
     * Decides whether attaching should skip the image/video choice and go straight to images. It
     * returns true when any new file carries the video code. Otherwise it looks only at the first
     * existing VIDEO attachment: false if its sequence is in removedAttachmentIds, true if not.
     * For example, an uploaded video with sequence 4 gives true until 4 is removed, then false.
     * Needs reviewItem to be loaded.
     */
    private boolean shouldPickImage() {
        for(MediaItem mi : selectedFiles) {
            if (mi.getFileType() == FILE_TO_VIDEO) return true;
        }
        for(ReviewAttachment ra : reviewItem.getAttachments()) {
            if(ra.getMediaType() == MediaType.VIDEO) {
                for(Integer i : removedAttachmentIds) {
                    if(i == ra.getSequence()) {
                        return false;
                    }
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Click handlers bound in onViewCreated; each one forwards to the matching public action
     * method.
     */
    private void onAttachClicked(View view)
    {
        onAddAttachment();
    }

    private void onSubmitClicked(View view)
    {
        onSubmit();
    }

    private void onProductClicked(View view)
    {
        openProductDetail();
    }


    /**
     * The keys setProduct and setId must match those read in onCreate.
     */
    public static AddOpinionFragment newInstance(SetProduct setProduct, int setId)
    {
        AddOpinionFragment fragment = new AddOpinionFragment();
        Bundle args = new Bundle();
        args.putSerializable("setProduct", setProduct);
        args.putInt("setId", setId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds the removal list for the upload by hand, with unquoted keys. For ids 3 and 7 the loop
     * gives [{sequence:3},{sequence:7}, and deleting the last character drops the trailing comma
     * before ] is added. An empty list yields [].
     */
    private String attachmentsToRemoveJson()
    {
        StringBuilder sb = new StringBuilder("[");

        if(removedAttachmentIds.size() > 0)
        {
            for (int i : removedAttachmentIds)
            {
                sb.append("{sequence:").append(i).append("},");
            }
            sb.deleteCharAt(sb.length() - 1);
        }

        sb.append("]");

        return sb.toString();
    }

    /**
     * Counts the existing attachments still kept plus the new files: 4 existing, 1 removed and 2
     * picked give 5. refreshFileViews only checks whether this is zero to choose the attach button
     * label.
     */
    private int totalAttachmentCount() {
        int removedCount = removedAttachmentIds.size();
        int presentCount = reviewItem.getAttachments().size() - removedCount;

        int newSelectedCount = selectedFiles.size();

        return presentCount + newSelectedCount;
    }

    /*******************************************************************************
     *
     *           SUBMITTING
     *
     *
     ********************************************************************************/
    private void refreshTokenAndSubmit() {
        // The progress dialog stays up until submitReview hides it, and submitReview is reached on
        // every branch below.
        callbacks.showProgressDialog();
        Call<JwtToken.ServerResponse> call = authDao.refreshToken(new LegacyToken(tokenStore.getLegacyToken()));
        call.enqueue(new Callback<JwtToken.ServerResponse>() {

            @Override
            public void onFailure(Call<JwtToken.ServerResponse> call, Throwable t) {
                submitReview();
            }

            @Override
            public void onResponse(Call<JwtToken.ServerResponse> call, Response<JwtToken.ServerResponse> response) {
                // Only a 200 response with a body updates the store. An empty token is reported to
                // Crashlytics instead of being saved, and any other response goes straight on to
                // submitReview.
                if(response.code() == 200 && response.body() != null) {
                    Logger.d("TOKEN_REFRESH 200");
                    if(!StringUtils.isEmpty(response.body().getData().getToken()))
                    {
                        tokenStore.saveToken(response.body().getData());
                    }
                    else
                    {
                        FirebaseCrashlytics.getInstance().recordException(new TokenRefreshemnException("result token null"));
                    }
                }
                submitReview();

            }

        });
    }

    /*******************************************************************************
     *
     *           FILE PICKING AND PERMISSIONS
     *
     ********************************************************************************/
    private void pickFiles(MediaType mediaType) {
        // Without read-storage permission the picker is not opened. The request code (1 for image,
        // 2 for video) lets onRequestPermissionsResult reopen the same picker once permission is
        // granted.
        if(getContext().checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                != PERMISSION_GRANTED) {

            switch(mediaType) {
                case VIDEO:
                    requestPermissions(new String[] {Manifest.permission.READ_EXTERNAL_STORAGE}, 2);
                    break;
                case IMAGE:
                    requestPermissions(new String[] {Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
                    break;
            }
        } else {
            Intent filePickerActivityIntent = new Intent(getContext(), FileChooseHelperActivity.class);
            // Passes the number of existing attachments still kept, together with the current
            // selection, to the picker.
            filePickerActivityIntent.putExtra(
                    "allFilesCount",
                    reviewItem.getAttachments().size() - removedAttachmentIds.size()
            );

            filePickerActivityIntent.putExtra("files", selectedFiles);
            try {
                switch (mediaType) {
                    case VIDEO:
                        filePickerActivityIntent.putExtra("in.arj.fileselectionlib.FILE_TYPE_TO_CHOOSE", FILE_TO_VIDEO);
                        break;
                    case IMAGE:
                        filePickerActivityIntent.putExtra("in.arj.fileselectionlib.FILE_TYPE_TO_CHOOSE", FILE_TO_IMAGE);
                        break;
                }

                // Request code 10 is the one onActivityResult accepts. If the picker cannot be
                // started, only a toast is shown.
                startActivityForResult(filePickerActivityIntent, 10);
            } catch (Exception e) {
                Toast.makeText(getContext(), R.string.add_opinion_file_picker_error, Toast.LENGTH_LONG).show();
                e.printStackTrace();
            }
        }
    }

    /**
     * Packs the form into extras for UploadService, turning numbers into strings, and starts the
     * service with the application context. If the host has detached, nothing else runs. Otherwise
     * the progress dialog is hidden, the screen is popped and a confirmation is shown.
     */
    private void submitReview() {
        Intent intent = new Intent(appContext, UploadService.class);
        intent.putExtra("title", binding.titleInput.getText().toString());
        intent.putExtra("html", binding.contentInput.getText().toString());
        intent.putExtra("rating", "" + binding.ratingBar.getRating());
        intent.putExtra("setId", "" + setId);
        intent.putExtra("productId", "" + setProduct.getProductId());
        intent.putExtra("questions", new Gson().toJson(collectQuestionAnswers()));
        intent.putExtra("binding.productName", setProduct.getName());
        intent.putExtra("files", selectedFiles);
        intent.putExtra("attachmentsToRemove", attachmentsToRemoveJson());
        intent.putExtra("reviewId", reviewItem.getReviewId());
        intent.putExtra("shareToWorkplace", String.valueOf(setProduct.canShareToWorkplace()));


        appContext.startService(intent);
        if(callbacks == null) return;

        callbacks.hideProgressDialog();
        getActivity().getSupportFragmentManager().popBackStack();
        // popBackStack only schedules the pop, so getContext still refers to the attached host
        // here.
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.AppCompatAlertDialogStyle);
        builder.setMessage(getString(R.string.add_opinion_after_submit));
        builder.setPositiveButton("OK", null);
        builder.setCancelable(false);
        Dialog dialog = builder.create();
        // The message TextView is looked up after show because AlertDialog creates its content
        // views when first shown.
        dialog.show();
        ((TextView)dialog.findViewById(android.R.id.message)).setGravity(Gravity.CENTER);
    }

    /**
     * Colours only the final character with the accent colour. The text must be non-empty, or the
     * span start becomes negative.
     */
    private void highlightLastChar(String text, TextView destination) {
        SpannableStringBuilder ssb = new SpannableStringBuilder(text);
        ssb.setSpan(
                new ForegroundColorSpan(getContext().getColor(R.color.premiere_accent)),
                ssb.length() - 1,
                ssb.length(),
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
        );
        destination.setText(ssb);
    }

    /**
     * Rebuilds both containers from scratch, existing attachments first and then new files.
     * Tapping an existing row records its sequence as removed, and tapping a new row drops it from
     * selectedFiles. Each tap calls this method again, so the rows and the attach button label
     * follow the two lists.
     */
    private void refreshFileViews()
    {
        binding.attachmentsContainer.removeAllViews();
        binding.newFilesContainer.removeAllViews();

        for(ReviewAttachment attachment : reviewItem.getAttachments())
        {

            if (!isAttachmentRemoved(attachment.getSequence()))
            {
                FileInfoView fiv = new FileInfoView(getContext());
                fiv.setFileItem(attachment.getFileItem(), getContext());
                fiv.setFileInfoViewListener(new FileInfoView.FileListener() {
                    @Override
                    public void onFileClicked() {
                        removedAttachmentIds.add(attachment.getSequence());
                        refreshFileViews();
                    }
                });

                binding.attachmentsContainer.addView(fiv);
            }
        }

        for(MediaItem mi : selectedFiles)
        {
            FileInfoView fiv = new FileInfoView(getContext());
            fiv.setFileItem(mi, getContext());
            fiv.setFileInfoViewListener(new FileInfoView.FileListener() {
                @Override
                public void onFileClicked() {
                    selectedFiles.remove(mi);
                    refreshFileViews();
                }
            });
            binding.newFilesContainer.addView(fiv);
        }
        binding.attachButton.setText(getString(totalAttachmentCount() == 0? R.string.add_opinion_attach_file: R.string.add_opinion_attach_another_file));

    }

    /**
     * Checks every rule before reporting, so the alert lists all problems at once; for example, an
     * empty title and a zero rating give both messages, in that order. Content length is checked
     * only when content is present, and against the untrimmed text. Questions add at most one
     * message, stopping at the first answer id of -1.
     */
    private boolean validateForm()
    {
        boolean valid = true;
        StringBuilder errorMessage = new StringBuilder();

        if(TextChecks.isEmpty(binding.titleInput.getText().toString().trim()))
        {
            valid = false;
            errorMessage.append(getString(R.string.add_opinion_missing_title));
        }

        if(TextChecks.isEmpty(binding.contentInput.getText().toString().trim()))
        {
            valid = false;
            errorMessage.append(getString(R.string.add_opinion_missing_content));
        }
        else if(binding.contentInput.getText().toString().length() > getResources().getInteger(R.integer.opinion_max_content_size))
        {
            valid = false;
            errorMessage.append(getString(R.string.add_opinion_content_size_exceeded, getResources().getInteger(R.integer.opinion_max_content_size)));
        }

        if(binding.ratingBar.getRating() == 0)
        {
            valid = false;
            errorMessage.append(getString(R.string.add_opinion_missing_rating));
        }

        for(QuestionAnswer qa : collectQuestionAnswers())
        {
            if(qa.getAnswerId() == -1)
            {
                valid = false;
                errorMessage.append(getString(R.string.add_opinion_missing_question_answer));
                break;
            }
        }

        if(!valid)
        {
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.AppCompatAlertDialogStyle);
            builder.setMessage(String.format(errorMessage.toString()));
            builder.setPositiveButton("OK", null);
            builder.create().show();
        }

        return valid;
    }


    /*******************************************************************************
     *
     *           ACTIVITY LISTENERS
     *
     ********************************************************************************/
    @Override
    public void showImageUrls(ArrayList<String> images)
    {
        callbacks.showImages(images);
    }


    @Override
    public void openVideo(String iframeTag)
    {
        callbacks.startYouTubeActivity(iframeTag);
    }


    /**
     * When shouldPickImage is true, this goes straight to the image picker. Otherwise
     * ChooseFileDialog asks, and its callbacks open the matching picker. Any exception while
     * showing the dialog is ignored, so the tap then has no effect.
     */
    public void onAddAttachment()
    {
        if(shouldPickImage()) {
            pickFiles(MediaType.IMAGE);
        } else {

            ChooseFileDialog dialog = new ChooseFileDialog();

            try {
                dialog.setListener(new ChooseFileDialog.FileChoiceListener() {
                    @Override
                    public void onImageChosen() {
                        pickFiles(MediaType.IMAGE);
                    }

                    @Override
                    public void onVideoChosen() {
                        pickFiles(MediaType.VIDEO);
                    }
                });
                dialog.show(getFragmentManager(), "");
            } catch (Exception e) {
            }
        }
    }


    /**
     * Stops if validation fails. It then treats no active network, or any network other than
     * Wi-Fi, as mobile data. Only when new files are selected on mobile data is the user warned
     * with their total size; continuing runs the same refresh-and-submit path as the direct
     * branch.
     */
    public void onSubmit()
    {
        if(!validateForm()) return;

        NetworkInfo info = ((ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        boolean isOnCellular = info == null || info.getType() != ConnectivityManager.TYPE_WIFI;
        if(selectedFiles.size() > 0 && isOnCellular) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.AppCompatAlertDialogStyle);
            builder.setMessage(String.format(getString(R.string.add_opinion_cellular_warning_message), FileSizeFormatter.format(totalSelectedFilesSize())));
            builder.setPositiveButton(getString(R.string.add_opinion_cellular_warning_continue), (dialog, which) -> refreshTokenAndSubmit());
            builder.setNegativeButton(getString(R.string.add_opinion_cellular_warning_cancel), null);
            Dialog d = builder.create();
            d.show();
            ((TextView)d.findViewById(android.R.id.message)).setGravity(Gravity.CENTER);
        } else {
            refreshTokenAndSubmit();
        }
    }


    /**
     * Builds a Product carrying only the id and lets the host open its detail screen.
     */
    public void openProductDetail()
    {
        Product p = new Product();
        p.setId(setProduct.getProductId());
        callbacks.openProductDetail(p);
    }


    /*******************************************************************************
     *
     *           LIFE CYCLE
     *
     ********************************************************************************/
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only picker results with request code 10 and RESULT_OK are handled.
        if (requestCode == 10 && resultCode == Activity.RESULT_OK) {
            List<MediaItem> result = (List<MediaItem>) data.getExtras().getSerializable("selected_files");

            if (result == null) return;

            long MAX_SIZE = Long.parseLong(MAX_FILE_SIZE);

            // Odrzucamy wszystkie wybrane pliki, jeżeli choć jeden z nich przekracza dopuszczalny limit
            List<MediaItem> filteredResult = new ArrayList<>();
            // Oversized files are counted per item. A size that fails to parse ends the loop
            // through the catch, so the items after it are neither added nor counted.
            int failedFiles = 0;
            try {
                for (MediaItem mi : result)
                {
                    if (Long.parseLong(mi.getSize()) > MAX_SIZE)
                    {
                        failedFiles++;
                    } else {
                        filteredResult.add(mi);
                    }
                }
            } catch (Exception e) {
            }

            // Accepted results replace the previous selection entirely, so picking three files
            // within the limit leaves exactly those three. If any file is oversized, the old
            // selection is kept and the alert shows the count with the matching word form.
            if(failedFiles == 0) {
                selectedFiles = new ArrayList<>(filteredResult);
                refreshFileViews();
            } else {
                AlertDialog.Builder builder =  new AlertDialog.Builder(getContext(), R.style.AppCompatAlertDialogStyle);
                builder.setMessage(String.format(getString(R.string.max_size_exceeded_alert), failedFiles, fileWordForCount(failedFiles)));
                builder.setPositiveButton(getString(R.string.max_size_exceeded_alert_OK), null);
                Dialog dialog = builder.create();
                dialog.show();
            }
        }
    }


    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        // The application context outlives the fragment and is what submitReview uses to start the
        // service.
        appContext = context.getApplicationContext();

        if (context instanceof MainFragmentListener)
        {
            callbacks = (MainFragmentListener) context;
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Both lists are created here, before any view, picker or permission callback can use
        // them.
        selectedFiles = new ArrayList<>(6);
        removedAttachmentIds = new ArrayList<>();

        if(getArguments() != null)
        {
            setProduct = (SetProduct) getArguments().getSerializable("setProduct");
            setId = getArguments().getInt("setId");
            // A review id of 0 is turned into -1 before onViewCreated uses it for the fetch.
            if(setProduct.getReviewId() == 0) setProduct.setReviewId(-1);
        }
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        View root = inflater.inflate(R.layout.add_opinion, container, false);
        binding = AddOpinionBinding.bind(root);
        return root;
    }


    @Override
    public void onDetach()
    {
        super.onDetach();
        // Cleared so that late network callbacks can tell the host is gone.
        callbacks = null;
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Reopens the picker for the media type given by the request code; a denial does nothing.
        if(grantResults.length > 0 && grantResults[0] == PERMISSION_GRANTED) {
            switch(requestCode) {
                case 1: pickFiles(MediaType.IMAGE); break;
                case 2: pickFiles(MediaType.VIDEO); break;
            }
        }
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        // Fetches the review for this product, set and review id. The form stays hidden behind the
        // loading view until the review arrives.
        newsDao.getReviewItem(setProduct.getProductId(), setId, setProduct.getReviewId()).enqueue(new WebApiCallback<ReviewItem.ServerResponse>((WebApiViewProvider) getActivity())
        {
            @Override
            public void onSuccess(ReviewItem.ServerResponse body, Response<ReviewItem.ServerResponse> response, Call<ReviewItem.ServerResponse> call)
            {
                binding.loadingView.setVisibility(View.GONE);
                binding.contentLayout.setVisibility(View.VISIBLE);

                reviewItem = body.getValue();

                if(reviewItem.getQuestions() != null && reviewItem.getQuestions().size() > 0)
                {
                    addQuestions(reviewItem.getQuestions());
                    binding.questionsHeader.setVisibility(View.VISIBLE);
                }

                // Guarantees a non-null attachment list for shouldPickImage, pickFiles,
                // totalAttachmentCount and refreshFileViews.
                if(reviewItem.getAttachments() == null)
                {
                    reviewItem.setAttachments(new ReviewAttachment.List());
                }

                // If the host detached during loading, the questions may already be added but the
                // form is not bound.
                if(callbacks == null) return;

                bindReview(reviewItem);
                highlightLastChar(getString(R.string.add_opinion_title), binding.titleHeader);
                highlightLastChar(getString(R.string.add_opinion_questions), binding.questionsHeader);
            }
        });
        binding.attachButton.setOnClickListener(this::onAttachClicked);
        binding.submitButton.setOnClickListener(this::onSubmitClicked);
        binding.productLayout.setOnClickListener(this::onProductClicked);

    }
}
