/*
 * Base Retrofit callback that turns server replies into UI feedback. onResponse sorts an HTTP 200
 * body by its success, error and warning flags into onSuccess, onError and onWarning. Any other
 * status goes to onFailure with a built message, and onFinally runs after either path. onFailure
 * logs to Timber and Crashlytics and shows a snackbar, while the message methods use the view
 * captured at construction.
 */
package pl.com.ralmetra.centauros.basic.webApi;

import android.content.Context;
import android.view.View;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import org.jetbrains.annotations.NotNull;

import java.io.IOException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

import okio.Buffer;

import pl.com.ralmetra.centauros.BuildConfig;
import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.basic.extensions.TSnackBarHelper;
import pl.com.ralmetra.centauros.basic.model.BaseServerResponse;
import pl.com.ralmetra.centauros.basic.utils.FormatUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public abstract class WebApiCallback<T extends BaseServerResponse> implements Callback<T> {

    WebApiViewProvider webApiViewProvider;
    View view;
    Context context;
    private boolean showErrorInfo;
    private boolean showWarningInfo;
	/**
	 * Set from the error body when a non-200 reply carries one.
	 */
	private String errorBody = null;

	public WebApiCallback(WebApiViewProvider webApiViewProvider, boolean showErrorInfo, boolean showWarningInfo) {
		this.webApiViewProvider = webApiViewProvider;
		this.showErrorInfo = showErrorInfo;
		this.showWarningInfo = showWarningInfo;

		// With no provider, view and context stay null, and the message methods then skip their
		// snackbars.
		if (webApiViewProvider != null) {
			view = webApiViewProvider.snackBarBaseView();
			context = webApiViewProvider.getContext();
		}
	}
	public WebApiCallback(WebApiViewProvider webApiViewProvider) {
		this(webApiViewProvider, true, true);
	}

	/**
	 * Returns the request body as UTF-8 text, an empty string for a null body, or a fixed text if
	 * writing fails.
	 */
	private String bodyToString(final RequestBody request) {
		try {
			final Buffer buffer = new Buffer();
			if (request != null)
				request.writeTo(buffer);
			else
				return "";
			return buffer.readUtf8();
		} catch (final IOException e) {
			return "did not work";
		}
	}

	@Override
	public void onResponse(@NotNull Call<T> call, @NotNull Response<T> response) {
        FirebaseCrashlytics.getInstance().log("call " + call.request().url() + " " + response.code());
		T body = response.body();
		if (response.code() == 200) {
		    // The flags are checked independently, so one body can trigger both onSuccess and
		    // onWarning. Only when no flag is set does onError run, with an empty list that the
		    // default onError ignores.
		    if(body.isSuccess()){
                onSuccess(body, response, call);
                FirebaseCrashlytics.getInstance().log("onSuccess " + response.body());
            }
			if (body.isError()) onError(body, body.getErrors());
			if (body.isWarning()) onWarning(body, body.getWarnings());
            if (!body.isSuccess() && !body.isError() && !body.isWarning()) onError(body, new ArrayList<>());
		}else{
			try {
				// string() consumes the error body, so it is read once and kept in the field.
				if (response.errorBody() != null) errorBody = response.errorBody().string();
			} catch (IOException e) {
				Timber.w(e);
			}
			// The message is the request and status when ChangeApi is set, otherwise the localized
			// retry text, or a fixed fallback when there is no context.
			if(BuildConfig.ChangeApi){
				onFailure(call,new Throwable(call.request() + " HTTP code " + response.code()));
			}else if(context != null) {
				onFailure(call, new Throwable(context.getString(R.string.try_again_later)));
			}else{
				onFailure(call, new Throwable("Spróbuj ponownie później"));
			}
		}
		// This runs after both branches but not when Retrofit calls onFailure directly on a
		// transport error.
		onFinally();
	}

	public void onFinally() {
	}

	@Override
	public void onFailure(@NotNull Call<T> call, Throwable t) {
		if (webApiViewProvider != null) {
            Throwable e = new Throwable(call.request().url() + " " + t.getMessage(), t);
			Timber.w(e);
			try {
                FirebaseCrashlytics.getInstance().log("body " + bodyToString(call.request().body()));
            }catch (Exception exc){
			    Timber.w(exc);
            }
            FirebaseCrashlytics.getInstance().log("onFailure " + t.getMessage());
            FirebaseCrashlytics.getInstance().recordException(e);

			ApiErrorDialog dialog = new ApiErrorDialog();
			String message = context.getString(R.string.try_again_later);
			if(BuildConfig.ChangeApi){
				message += "\n" + t.getMessage()+"\n"+call.request();
			}
			// An unknown host replaces the whole message, including any ChangeApi details, with
			// the connection hint.
			if(t instanceof UnknownHostException){
				message = context.getString(R.string.check_internet_connection);
			}
			dialog.setMessage(message);
			TSnackBarHelper.INSTANCE.showNegative(webApiViewProvider.snackBarBaseView(), message);
		}
	}

	public abstract void onSuccess(T body, Response<T> response, @NotNull Call<T> call);

	public void onError(T body, List<String> errorMessageList) {
		if (showErrorInfo && errorMessageList.size() > 0 && view != null) {
		    TSnackBarHelper.INSTANCE.showNegative(view, FormatUtils.INSTANCE.displyStringArray(errorMessageList));
		}
	}

	public void onWarning(T body, List<String> warrningMessageList) {
		if (showWarningInfo && warrningMessageList.size() > 0 && view != null) {
		    TSnackBarHelper.INSTANCE.showNegative(view, context.getString(R.string.web_callback_warrning_format, FormatUtils.INSTANCE.displyStringArray(warrningMessageList)));
		}
	}
	public void onInfo(T body, List<String> infoMessageList) {
		if (infoMessageList.size() > 0  && view != null) {
		    TSnackBarHelper.INSTANCE.showPositive(view, FormatUtils.INSTANCE.displyStringArray(infoMessageList));
		}
	}



}
