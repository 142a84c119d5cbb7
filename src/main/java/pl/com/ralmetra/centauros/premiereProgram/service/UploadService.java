/*
 * Queues review uploads and sends them to the server one at a time on the service's worker thread.
 * onStartCommand appends each start intent to intentList, and onHandleIntent drains that list: it
 * copies each intent's extras into instance fields, checks them with isDataValid, then creates a
 * review through addReview or updates one through updateReview. Both calls use buildFields and
 * buildMediaParts. While files are attached, the service runs in the foreground with a progress
 * notification fed by ProgressRequestBody listeners, and a separate result notification is posted
 * afterwards. shareChecker marks the product as uploading for the duration, which
 * SetProductsFragment reads when it builds product views.
 */
package pl.com.ralmetra.centauros.premiereProgram.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

import pl.com.ralmetra.centauros.basic.helpers.BroadcastHelper;
import helpers.ShareChecker;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.basic.webApi.dao.News18DaoV5;
import pl.com.ralmetra.centauros.premiereProgram.exceptions.PremiereUploadExceptions;
import pl.com.ralmetra.centauros.premiereProgram.model.CreateReviewResult;
import pl.com.ralmetra.centauros.premiereProgram.model.UpdateReviewResult;
import pl.com.ralmetra.centauros.push.NotificationChannelHelper;

import media.MediaItem;

import retrofit2.Call;
import retrofit2.Response;

import pl.com.ralmetra.centauros.basic.utils.Logger;

import api.ProgressRequestBody;

/**
 * Przesyla dane do serwera, wrapper do grafiki
 */
public class UploadService extends BaseIntentService {


    /**
     * One-based index of the file being sent, shown as "n/total"; reset for each intent and
     * advanced by each file's onFinish.
     */
    private int uploadedFilesNumber = 1;
    /**
     * Zero or below means a new review, and a positive value means an update of that review; this
     * choice drives validation, form fields and the endpoint.
     */
    private int reviewId = 0;
    /**
     * These fields hold the current intent's extras and are shared by the build and send methods,
     * so only one intent can be processed at a time.
     */
    private String title;
    private String html;
    private String rating;
    private String setIdString;
    private String productId;
    private String questions;
    private String productName;
    private String attachmentsToRemove;
    private NotificationManager notificationManager;
    private NotificationCompat.Builder notificationBuilder;

    /**
     * Synchronized because onStartCommand adds intents on the main thread while onHandleIntent
     * reads and removes them on the worker thread.
     */
    private final List<Intent> intentList = Collections.synchronizedList(new ArrayList<Intent>());
    /**
     * Non-null while an intent is being processed; the finally block in onHandleIntent clears it
     * so the loop takes the next one.
     */
    private Intent currentIntent;
    @Inject
    News18DaoV5 newsDao;

    public UploadService() {
        super("UploadService");
    }

    @Override
    public void onCreate() {
        // On API 26 and later, notifications need channels, so the helper is created before any
        // notification is posted.
        if (Build.VERSION.SDK_INT >= 26) {
            new NotificationChannelHelper(this);
        }
        if (notificationManager == null) {
            notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        }
        if (notificationBuilder == null) {
            // This builder is reused for every progress update so that they replace one
            // notification; result notifications use their own builder.
            notificationBuilder = new NotificationCompat.Builder(this, "second");
        }


        super.onCreate();
    }


    @Override
    public void onDestroy() {
        Logger.log("UploadService", "onDestroy");
        // Cancels the progress notification and clears the upload mark for the last product
        // handled, in case the service stops mid-upload.
        notificationManager.cancel(notificationId);
        shareChecker.removeUpload(productIdNumber);
        broadcastHelper.release();
        super.onDestroy();
    }

    /**
     * metoda sprawdza czy dane produktu sa w porzadku przed wysłaniem
     */
    private boolean isDataValid() {
        // A new review needs title, rating, setId and productId, while an update needs only title
        // and rating; for example, reviewId 12 with a null productId still passes.
        if (reviewId <= 0) {
            if (StringUtils.isEmpty(title) || StringUtils.isEmpty(rating)
                    || StringUtils.isEmpty(setIdString) || StringUtils.isEmpty(productId)) {
                return false;
            } else {
                return true;
            }
        } else {
            if (StringUtils.isEmpty(title) || StringUtils.isEmpty(rating)) {
                return false;
            }else {
                return true;
            }
        }
    }

    /**
     * uzupełnia powiadomienie o info o zakonczonym uploadzie
     */
    private void buildAfterUploadNotification(String titleTxt, String messageTxt) {
        // The progress notification, which uses the same id, is removed first; the result then
        // gets a random id below 100000, so consecutive results usually do not replace each other.
        notificationManager.cancel(notificationId);
        Logger.log("UploadService", "buildAfterUploadNotification " + notificationId);

        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(this, "default")
                        .l(titleTxt)
                        .k(messageTxt)
                        .x(R.drawable.ic_stat_name)
                        .t(false)
                        .setStyle(new NotificationCompat.BigTextStyle().h(messageTxt));
        // Removing the upload mark lets the product views stop showing the product as uploading
        // once they are rebuilt.
        shareChecker.removeUpload(productIdNumber);
        notificationManager.notify(new Random().nextInt(100000), mBuilder.b());
    }

    private Notification buildUploadNotification() {
        notificationBuilder.l(getString(R.string.uploading_media))
                .k(getString(R.string.process_is_not_stopped))
                .t(true).x(R.drawable.ic_stat_name);
        Notification notification = notificationBuilder.b();
        // FLAG_NO_CLEAR keeps the user from dismissing the progress notification while files
        // upload.
        notification.flags |= Notification.FLAG_NO_CLEAR;
        return notification;
    }

    /**
     * Dodanie nowej opinii
     *
     * @throws IOException
     */
    private int addReview() throws IOException {

        // Runs synchronously on the worker thread; the media parts are built here, so file errors
        // surface during this call.
        Call<CreateReviewResult.ServerResponse> add = newsDao.addReview(buildFields(), buildMediaParts());
        Response<CreateReviewResult.ServerResponse> addExecute = add.execute();
        // A response without a parsed body counts as failure: it is reported and 0 is returned.
        if (addExecute.body() == null) {
            FirebaseCrashlytics.getInstance().recordException(new PremiereUploadExceptions("Nowa opinia." + addExecute.message()));
            return 0;
        }
        FirebaseCrashlytics.getInstance().c("newOpinion addExecute.isSuccessful() " + addExecute.isSuccessful());
        FirebaseCrashlytics.getInstance().c("newOpinion addExecute.body().isSuccess() " + addExecute.body().isSuccess());
        FirebaseCrashlytics.getInstance().c("newOpinion addExecute.body().getValue() " + addExecute.body().getValue());
        if (addExecute.body().isSuccess() && addExecute.body().getValue() != null) {
            FirebaseCrashlytics.getInstance().c("newOpinion addExecute.body().getValue().getReviewId() " + addExecute.body().getValue().getReviewId());
        } else {
            FirebaseCrashlytics.getInstance().c("newOpinion addExecute.body().getErrors() " + addExecute.body().getErrors());
            FirebaseCrashlytics.getInstance().c("newOpinion addExecute.body().getWarnings() " + addExecute.body().getWarnings());
        }
        // Success needs the HTTP status, the body's success flag, a value and a review id above 0;
        // any id above 0 tells onHandleIntent the upload worked, and 0 means failure.
        if (addExecute.isSuccessful() && addExecute.body().isSuccess() && addExecute.body().getValue() != null && addExecute.body().getValue().getReviewId() > 0) {
            return addExecute.body().getValue().getReviewId();
        } else {
            FirebaseCrashlytics.getInstance().c("newOpinion fail");
            Exception exception = new PremiereUploadExceptions("Nowa opinia." + addExecute.message());
            FirebaseCrashlytics.getInstance().recordException(exception);
            return 0;
        }
    }

    /**
     * Parsuje dane opini do map
     */
    private HashMap<String, RequestBody> buildFields() {
        final HashMap<String, RequestBody> map = new HashMap<>();
        map.put("title", RequestBody.create(MediaType.parse("plain/text"), title));
        map.put("html", RequestBody.create(MediaType.parse("plain/text"), html));
        map.put("rating", RequestBody.create(MediaType.parse("plain/text"), rating));
        map.put("questions", RequestBody.create(MediaType.parse("plain/text"), questions));
        map.put("shareToWorkplace", RequestBody.create(MediaType.parse("plain/text"), shareToWorkplace));
        // An update sends attachmentsToRemove, while a new review sends setId and productId
        // instead, matching the split in isDataValid.
        if (reviewId > 0) {
            map.put("attachmentsToRemove", RequestBody.create(MediaType.parse("plain/text"), attachmentsToRemove));
        } else {
            map.put("setId", RequestBody.create(MediaType.parse("plain/text"), setIdString));
            map.put("productId", RequestBody.create(MediaType.parse("plain/text"), productId));
        }
        return map;
    }

    /**
     * Parsuje dane mediów do multi parta
     */
    private List<MultipartBody.Part> buildMediaParts() {
        ///przygotowujemy pliki do wysłania
        List<MultipartBody.Part> multipartFiles = new ArrayList<>(mediaItemList.size());
        // Each media item's path becomes a File wrapped in a ProgressRequestBody, so the upload
        // itself reports progress back to the notification.
        for (MediaItem uri : mediaItemList) {
            Uri fileUri = Uri.parse((uri).getPath());
            FirebaseCrashlytics.getInstance().c("wysyłanie " + fileUri);
            File file = null;
            try {
                file = new File((uri).getPath());
            } catch (Exception e) {
                Exception exception = new PremiereUploadExceptions("Przygotowanie pliku." + e.getMessage());
                FirebaseCrashlytics.getInstance().recordException(exception);
                e.printStackTrace();
                FirebaseCrashlytics.getInstance().c(e.getMessage());
            }
            Logger.log("UploadService", file + " " + file.exists());
            MediaType mediaType;
            switch ((uri).getType()) {
                case 501:
                    mediaType = MediaType.parse("image/*");
                    break;
                case 502:
                    mediaType = MediaType.parse("video/*");
                    break;
                default:
                    mediaType = MediaType.parse("plain/text");
                    break;
            }
            ProgressRequestBody requestFile = new ProgressRequestBody(file, mediaType, new ProgressRequestBody.ProgressListener() {
                @Override
                public void onError() {
                    // Reports the file as wrongly sized and posts the failure notification for
                    // this product.
                    Logger.log("UploadService", "error");
                    Exception exception = new PremiereUploadExceptions("Niewłaściwy rozmiar pliku.");
                    FirebaseCrashlytics.getInstance().recordException(exception);
                    buildAfterUploadNotification(getString(R.string.media_upload_failed),
                            String.format(getString(R.string.media_upload_failed_text), productName));
                }

                @Override
                public void onProgress(int progress) {
                    // Progress is drawn on a scale of 100, and the subtext counts files; for
                    // example, 40% into the second of three files gives "40%" with "2/3".
                    notificationBuilder.k(progress + "%").A(uploadedFilesNumber + "/" + mediaItemList.size()).setProgress(100, progress, false);
                    notificationManager.notify(notificationId, notificationBuilder.b());
                }

                @Override
                public void onFinish() {
                    // Advancing after each file makes the next file's progress show the next
                    // index.
                    uploadedFilesNumber++;
                }
            });
            // Every file goes under the same form field name "media", with the item's own file
            // name.
            MultipartBody.Part part = MultipartBody.Part.createFormData("media", (uri).getFileName(), requestFile);
            multipartFiles.add(part);
        }
        return multipartFiles;
    }

    /**
     * Works like addReview but sends to the update endpoint with the given review id, and returns
     * the id the server reports, where 0 is treated as failure by the caller.
     */
    private int updateReview(int reviewId, List<MultipartBody.Part> multipartFiles) throws IOException {
        Call<UpdateReviewResult.ServerResponse> add = newsDao.updateReview(buildFields(), multipartFiles, reviewId);
        Response<UpdateReviewResult.ServerResponse> addExecute = add.execute();
        if (addExecute.body() == null) {
            FirebaseCrashlytics.getInstance().recordException(new PremiereUploadExceptions("Edycja opinia." + addExecute.message()));
            return 0;
        }
        FirebaseCrashlytics.getInstance().c("newOpinion addExecute.isSuccessful() " + addExecute.isSuccessful());
        FirebaseCrashlytics.getInstance().c("newOpinion addExecute.body().isSuccess() " + addExecute.body().isSuccess());
        FirebaseCrashlytics.getInstance().c("newOpinion addExecute.body().getValue() " + addExecute.body().getValue());
        if (addExecute.body().isSuccess() && addExecute.body().getValue() != null) {
            FirebaseCrashlytics.getInstance().c("newOpinion addExecute.body().getValue().getReviewId() " + addExecute.body().getValue().getReviewId());
        } else {
            FirebaseCrashlytics.getInstance().c("newOpinion addExecute.body().getErrors() " + addExecute.body().getErrors());
            FirebaseCrashlytics.getInstance().c("newOpinion addExecute.body().getWarnings() " + addExecute.body().getWarnings());
        }
        if (addExecute.isSuccessful() && addExecute.body().isSuccess() && addExecute.body().getValue() != null) {
            return addExecute.body().getValue().getReviewId();
        } else {
            FirebaseCrashlytics.getInstance().c("updateOpinion fail");
            PremiereUploadExceptions exception = new PremiereUploadExceptions("Edycja opinia." + addExecute.message());
            FirebaseCrashlytics.getInstance().recordException(exception);
            return 0;
        }
    }

    //dane, które uzupełni intent:

    private String shareToWorkplace;
    /**
     * Read from the "files" extra and replaced by an empty list when absent, so size checks and
     * the file loop never see null.
     */
    private ArrayList<MediaItem> mediaItemList;

    @Inject
    BroadcastHelper broadcastHelper;
    @Inject
    ShareChecker shareChecker;
    /**
     * Parsed from the productId extra; notificationId follows it, so each product gets its own
     * progress notification id.
     */
    private int productIdNumber;
    private int notificationId = 1;

    @Override
    protected void onHandleIntent(Intent intent) {
        Logger.log("UploadService", "onHandleIntent");
        // Drains the whole queue in one call: intents added while one is uploading are picked up
        // by later iterations.
        do {
            // Takes the head of the queue only when no intent is in progress.
            if (intentList.size() > 0 && currentIntent == null) {
                currentIntent = intentList.get(0);
                intentList.remove(currentIntent);
            }
            // Gets data from the incoming Intent
            if (currentIntent != null) {
                try {
                    //parsuje itent
                    title = currentIntent.getStringExtra("title");
                    html = currentIntent.getStringExtra("html");
                    rating = currentIntent.getStringExtra("rating");
                    setIdString = currentIntent.getStringExtra("setId");
                    productId = currentIntent.getStringExtra("productId");
                    questions = currentIntent.getStringExtra("questions");
                    productName = currentIntent.getStringExtra("productName");
                    shareToWorkplace = currentIntent.getStringExtra("shareToWorkplace");
                    mediaItemList = (ArrayList<MediaItem>) currentIntent.getSerializableExtra("files");
                    reviewId = currentIntent.getIntExtra("reviewId", 0);
                    // Resets the file counter so each review's notification starts at 1.
                    uploadedFilesNumber = 1;
                    attachmentsToRemove =
                            currentIntent.getStringExtra("attachmentsToRemove");

                    FirebaseCrashlytics.getInstance().c("title " + title);
                    FirebaseCrashlytics.getInstance().c("html " + html);
                    FirebaseCrashlytics.getInstance().c("rating " + rating);
                    FirebaseCrashlytics.getInstance().c("setId " + setIdString);
                    FirebaseCrashlytics.getInstance().c("productId " + productId);
                    FirebaseCrashlytics.getInstance().c("questions " + questions);
                    FirebaseCrashlytics.getInstance().c("productName " + productName);
                    FirebaseCrashlytics.getInstance().c("files " + mediaItemList);
                    FirebaseCrashlytics.getInstance().c("reviewId " + reviewId);
                    FirebaseCrashlytics.getInstance().c("attachmentsToRemove " + attachmentsToRemove);


                    if (mediaItemList == null) {
                        mediaItemList = new ArrayList<>();
                    }
                    // If parsing fails, productIdNumber and notificationId keep their previous
                    // values, initially 0 and 1; a non-numeric productId on the first intent
                    // leaves notificationId at 1.
                    try {
                        productIdNumber = Integer.parseInt(productId);
                        notificationId = productIdNumber;
                    } catch (Exception e) {
                    }

                    // Invalid data sends nothing and posts no notification; the finally block
                    // still clears currentIntent.
                    if (isDataValid()) {
                        // Only uploads with files enter the foreground with a progress
                        // notification; text-only reviews are sent without it.
                        if (mediaItemList.size() > 0) {
                            ///tworzymy powiadomienie o upbjadzie plików do wysyłki
                            startForeground(notificationId, buildUploadNotification());
                        }

                        // Marks the product as uploading before the network call so the fragment
                        // can show it while the request runs.
                        shareChecker.addUpload(productIdNumber);
                        ///natomiast tu wysyłamy
                        int finalReviewId = 0;
                        try {
                            if (reviewId > 0) {
                                finalReviewId = updateReview(reviewId, buildMediaParts());
                                FirebaseCrashlytics.getInstance().c("updateOpinion " + reviewId);
                            } else {
                                finalReviewId = addReview();
                                FirebaseCrashlytics.getInstance().c("newOpinion");
                            }

                            // A positive id picks the success message text, and anything else
                            // picks the failure text.
                            if (finalReviewId > 0) {
                                buildAfterUploadNotification(getString(R.string.media_upload_failed),
                                        String.format(getString(R.string.media_upload_succesfull_text), productName));
                            } else {
                                buildAfterUploadNotification(getString(R.string.media_upload_failed),
                                        String.format(getString(R.string.media_upload_failed_text), productName));
                            }

                        } catch (IOException e) {
                            e.printStackTrace();
                            Logger.log("UploadService", e.getMessage());
                            Exception exception = new PremiereUploadExceptions(e.getMessage());
                            FirebaseCrashlytics.getInstance().recordException(exception);
                            ///komunikat o błędzie z wysłaniem produktów do uploadu
                            buildAfterUploadNotification(getString(R.string.media_upload_failed),
                                    String.format(getString(R.string.media_upload_failed_text), productName));
                        }


                    }
                } catch (Exception e) {
                    // Any other exception, for example from reading the extras or building parts,
                    // is reported and produces the failure notification.
                    e.getStackTrace();
                    FirebaseCrashlytics.getInstance().recordException(e);
                    buildAfterUploadNotification(getString(R.string.media_upload_failed),
                            String.format(getString(R.string.media_upload_failed_text), productName));
                } finally {
                    // Clearing the intent here, on every path, lets the next loop iteration take
                    // the next queued intent.
                    currentIntent = null;
                }
            }
            Logger.log("UploadService", "while " + intentList.size());
        } while (intentList.size() > 0);
        // Leaves the foreground state once the queue is empty; the false argument keeps this call
        // from removing the notification itself.
        stopForeground(false);
        Logger.log("UploadService", "end While");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Every start intent is queued before being passed to the base class, so onHandleIntent
        // works from intentList rather than from its own parameter.
        intentList.add(intent);
        return super.onStartCommand(intent, flags, startId);
    }
}
