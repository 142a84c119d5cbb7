/*
 * Wraps Retrofit's RxJava2 call adapters so the errors of a service's Single, Observable or
 * Completable pass through the supplied mapper before subscribers see them. Adapter lookup is
 * delegated to the standard RxJava2 factory, which subscribes calls on the io scheduler, and
 * whatever adapter it finds is wrapped. Return types it rejects yield null, so Retrofit can try
 * other factories.
 */
package pl.com.ralmetra.centauros.basic.webApi

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

class RxJava2ErrorHandlingCallAdapterFactory(private val errorMapper: Function<Throwable, Throwable>) : CallAdapter.Factory() {

    private val original = RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io())
    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? = original
            .get(returnType, annotations, retrofit)
            ?.let {
                // The cast lets one wrapper type hold adapters of any response and return type.
                @Suppress("UNCHECKED_CAST")
                (it as CallAdapter<Any, Any>)
            }
            ?.let { RxCallAdapterWrapper(it, errorMapper) }

    private class RxCallAdapterWrapper<R> internal constructor(private val wrapped: CallAdapter<R, Any>, private val errorMapper: Function<Throwable, Throwable>) : CallAdapter<R, Any> {
        override fun responseType(): Type =  wrapped.responseType()

        override fun adapt(call: Call<R>): Any? {
            // Other reactive types, such as Flowable or Maybe, are returned without error mapping.
            return when (val original = wrapped.adapt(call)) {
                is Single<*> -> (original as Single<Any>).onErrorResumeNext { throwable -> Single.error<Any>(errorMapper.apply(throwable)) }
                is Observable<*> -> (original as Observable<Any>).onErrorResumeNext(Function { throwable -> Observable.error<Any>(errorMapper.apply(throwable)) })
                is Completable -> (original as Completable).onErrorResumeNext(Function { throwable -> Completable.error(errorMapper.apply(throwable)) })
                else -> original!!
            }
        }
    }
}
