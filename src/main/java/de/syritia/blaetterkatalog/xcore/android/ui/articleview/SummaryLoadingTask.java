/*
 * Fetches an article summary over HTTP off the main thread and hands the sorted article list to a
 * callback. doInBackground picks a request URL from its two string parameters and builds a
 * Retrofit client. It then runs the ArticleAPI summary call synchronously, flattens every issue's
 * articles into summaryArticleList and sorts them by read order. Any exception is stored in a
 * SummaryResponse rather than thrown, and onPostExecute, on the UI thread, then calls onSuccess or
 * onError. The list field accumulates across runs, which fits AsyncTask allowing only one execute
 * per instance.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.articleview;

import android.os.AsyncTask;

import de.syritia.blaetterkatalog.android.codebase.app.util.OkHttpUtil;
import de.syritia.blaetterkatalog.xcore.binding.XCoreRequestInterceptor;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class SummaryLoadingTask extends AsyncTask<String, Void, SummaryLoadingTask.SummaryResponse> {

    private final SummaryLoadedCallback callback;
    private String requestUrl;
    private Retrofit retrofit;
    private ArrayList<SummaryArticle> summaryArticleList = new ArrayList<>();

    public SummaryLoadingTask(final SummaryLoadedCallback callback) {
        this.callback = callback;
    }

    /**
     * Carries the outcome from the background thread to the UI thread. The exception is set only
     * when isSuccess is false, and the articles only when it is true.
     */
    class SummaryResponse{
        boolean isSuccess;
        Exception exception;
        ArrayList<SummaryArticle> articles;
    }

    public interface SummaryLoadedCallback{
        void onSuccess(ArrayList<SummaryArticle> response);
        void onError(Exception e);
    }

    @Override
    protected SummaryResponse doInBackground(String... params) {

        SummaryResponse response = new SummaryResponse();

        try {
            // Both positions are required even when one holds null or an empty string: params[0]
            // is the JSON URL and params[1] is the XML URL.
            if (params.length < 2){
                throw new IllegalArgumentException("SummaryLoadingTask expects 2 parameters. JSON-Url and XML-Url as fallback.");
            }

            setupRequestUrl(params);
            setupRetrofit();
            ArticleAPI api = retrofit.create(ArticleAPI.class);
            Call<Summary> call = api.loadSummary(requestUrl);
            // execute() blocks this background thread until the response arrives. Network failures
            // surface as exceptions and end up in the catch below.
            handleResponse(call.execute());

            response.isSuccess = true;
            response.articles = summaryArticleList;
        }
        catch (Exception e){
            response.isSuccess = false;
            response.exception = e;
        }

        return response;
    }

    @Override
    protected void onPostExecute(SummaryResponse response) {
        // callback.onError may receive the stored exception; with a null callback the result is
        // dropped.
        if (response != null) {
            if (callback != null && response.isSuccess) {
                callback.onSuccess(response.articles);
            } else if (callback != null) {
                callback.onError(response.exception);
            }
        }
    }

    private void setupRequestUrl(String[] params) throws IllegalArgumentException {
        String jsonUrl = params[0];
        String xmlUrl = params[1];

        // A non-empty JSON URL wins. Otherwise the XML URL is used with "summary.xml" swapped, so
        // ".../summary.xml" becomes ".../summary.json", and an XML URL without that name passes
        // through unchanged.
        if (jsonUrl != null && !jsonUrl.isEmpty()){
            requestUrl = jsonUrl;
        }
        else if (xmlUrl != null && !xmlUrl.isEmpty()){
            requestUrl = xmlUrl.replace("summary.xml", "summary.json");
        }

        // Reached when both parameters are null or empty.
        if (requestUrl == null){
            throw new IllegalArgumentException("Could not parse request-url from parameters given");
        }
    }

    private void setupRetrofit() {
        // newBuilder() copies the shared client's configuration, so the XCoreRequestInterceptor is
        // added only to this task's client.
        OkHttpClient client = OkHttpUtil.INSTANCE.CLIENT(null).newBuilder().addInterceptor(new XCoreRequestInterceptor()).build();
        retrofit = new Retrofit.Builder().baseUrl("http://www.ignore.me/").addConverterFactory(GsonConverterFactory.create()).client(client).build();
    }

    private void handleResponse(Response<Summary> response) throws RuntimeException {
        // For a non-2xx status, the error body text becomes the exception message. If reading it
        // fails, the IOException is wrapped instead.
        if (response.isSuccessful()) {
            Summary summary = response.body();
            handleResponseSummary(summary);

        } else {
            try {
                throw new RuntimeException(response.errorBody().string());
            } catch (IOException e) {
                throw new RuntimeException("Requesting article-summary failed, but error body could not be read.", e);
            }
        }
    }

    private void handleResponseSummary(Summary summary) throws RuntimeException {

        // A successful response can still carry no body, and that case is reported as a failure.
        if (summary == null) {
            throw new RuntimeException("Can't parse resulting summary. Summary-Object is null.");
        }

        for (Issue issue : summary.getIssues()) {
            for (SummaryArticle article : issue.getArticles())
                summaryArticleList.add(article);
        }

        if (summaryArticleList.size() > 0) {
            // Collections.sort uses compareTo, which gives ascending readOrder.
            Collections.sort(summaryArticleList);
        }
    }
}
