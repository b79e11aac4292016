package network

import com.alibaba.fastjson.support.retrofit.Retrofit2ConverterFactory
import com.cysator.duha.app.user.UserCenter
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory

/** The app's one Retrofit client: fastjson bodies, RxJava3 calls, the signed-in user's token on each request. */
object ApiClient {
    /** The server address: system property "duha.api.url", loopback by default. */
    private val baseUrl: String = System.getProperty("duha.api.url", "http://127.0.0.1:8080/")

    @JvmStatic
    val retrofit: Retrofit by lazy {
        val http = OkHttpClient.Builder()
            .addInterceptor { chain ->
                val token = UserCenter.getCurrentLoginUser()?.token
                val request = chain.request()
                chain.proceed(if (token.isNullOrEmpty()) request else request.newBuilder().header("token", token).build())
            }
            .build()
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(http)
            .addConverterFactory(Retrofit2ConverterFactory.create())
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .build()
    }

    fun retrofit(): Retrofit = retrofit

    @JvmStatic
    fun getInstance(): Retrofit = retrofit

    fun <T> create(service: Class<T>): T = retrofit.create(service)
}
