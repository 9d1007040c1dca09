/*
 * Builds one Retrofit instance lazily the first time apiService is used. Gson converts JSON
 * bodies, RxJava 3 adapts the calls, and the instance creates the PostApi implementation.
 */
package cc.prinoza.starcrowd.retrofit

import retrofit2.Retrofit

// 创建一个Retrofit实例
object RetrofitClient {
    // 创建服务
    val apiService: PostApi by lazy {
        retrofit.create(PostApi::class.java)
    }

    // 创建 Retrofit 实例
    private val retrofit: Retrofit by lazy {
        Retrofit.Builder()
            .baseUrl("https://www.service.example/")
            .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
            .addCallAdapterFactory(retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory.create())
            .build()
    }
}
