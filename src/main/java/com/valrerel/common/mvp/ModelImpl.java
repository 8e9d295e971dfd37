/*
 * Base for MVP models. createRetorfitService returns service proxies from one class-wide Retrofit,
 * with RxJava2 call adapters and Gson conversion. That Retrofit is rebuilt only when the
 * application's configured base URL changes. Each model instance lazily owns a CompositeDisposable
 * that observers add their subscriptions to, and onDestroy clears it to cancel what is still
 * running.
 */
package com.valrerel.common.mvp;

import com.valrerel.common.activity.BaseApplication;

import io.reactivex.disposables.CompositeDisposable;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * MVP model base: builds the Retrofit services against the application's server and keeps the
 * requests' disposables.
 */
public class ModelImpl {

    private static Retrofit sRetrofit;
    /**
     * The URL that sRetrofit was built with; both are only written together under the class lock.
     */
    private static String sBaseUrl;
    private CompositeDisposable mCompositeDisposable;

    public <S> S createRetorfitService(Class<S> service) {
        String baseUrl = BaseApplication.getInstance().getBuildConfig().getBaseUrl();
        synchronized (ModelImpl.class) {
            // Checked on every call, so a base URL changed at runtime gives a new Retrofit on the
            // next request; services created earlier keep the old URL.
            if (sRetrofit == null || !baseUrl.equals(sBaseUrl)) {
                sRetrofit = new Retrofit.Builder()
                        .baseUrl(baseUrl)
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                        .addConverterFactory(GsonConverterFactory.create())
                        .build();
                sBaseUrl = baseUrl;
            }
        }
        return sRetrofit.create(service);
    }

    /**
     * Created on first use, so a model that never subscribes never allocates one.
     */
    public CompositeDisposable getCompositeDisposable() {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        return mCompositeDisposable;
    }

    /**
     * clear disposes every held subscription but keeps the container usable, so the model can
     * still issue requests after onDestroy.
     */
    public void onDestroy() {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
    }
}
