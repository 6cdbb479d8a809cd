/*
 * Creates a Retrofit service bound to the given OkHttpClient, with Gson and scalar converters, an
 * RxJava2 Single adapter and a fixed base URL.
 */
package atlas.api

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

object RetrofitProvider {
    private val retrofit: Retrofit? = null

    /**
     * Converters are consulted in the order they were added, so for each type Gson is tried before
     * the scalars converter.
     */
    fun <S> createService(serviceClass: Class<S>, okHttpClient: OkHttpClient): S {
        return (retrofit ?: Retrofit.Builder()
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .addConverterFactory(ScalarsConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .baseUrl("http://api.example/")
            .build()).create(serviceClass)
    }
}
