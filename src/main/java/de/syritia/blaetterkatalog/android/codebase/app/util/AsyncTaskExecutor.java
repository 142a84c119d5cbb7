package de.syritia.blaetterkatalog.android.codebase.app.util;

import android.os.AsyncTask;

/**
 * Executes an AsyncTask on the "THREAD_POOL_EXECUTOR", so that multiple tasks can operate in parallel.
 * <p/>
 * Its usage equals to "conventionally" calling the AsyncTask's execute() method.
 */
public final class AsyncTaskExecutor {

    private AsyncTaskExecutor() {
    }

    @SafeVarargs
    public static <PARAMETER, PROGRESS, RESULT> AsyncTask<PARAMETER, PROGRESS, RESULT> execute(
            AsyncTask<PARAMETER, PROGRESS, RESULT> pAsyncTask,
            PARAMETER... pParams) {
        return pAsyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, pParams);
    }

}
