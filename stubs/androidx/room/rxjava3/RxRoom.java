// Stand-in for androidx.room:room-rxjava3 (its RxRoom), which the registry here does not serve: the member the generated DAOs call.
package androidx.room.rxjava3;

import java.util.concurrent.Callable;

import io.reactivex.rxjava3.core.Single;

public class RxRoom {

    /**
     * Runs the query on each subscription; a query that yields null fails the Single.
     */
    public static <T> Single<T> createSingle(final Callable<? extends T> callable) {
        return Single.fromCallable(callable);
    }
}
