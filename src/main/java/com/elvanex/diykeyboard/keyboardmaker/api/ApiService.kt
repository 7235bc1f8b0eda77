/*
 * Retrofit interface for four GET endpoints under Constant.LINK_APP, each parsed from JSON by Gson
 * and delivered as an RxJava3 Observable. Callers obtain it through the companion's apiService
 * property.
 */
package com.elvanex.diykeyboard.keyboardmaker.api

import com.elvanex.diykeyboard.keyboardmaker.model.ThemeModel
import com.elvanex.diykeyboard.keyboardmaker.utils.Constant
import io.reactivex.rxjava3.core.Observable
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET

interface ApiService {
    /**
     * Relative path, resolved against the base URL; Gson maps the JSON array to ThemeModel
     * objects, while the other three endpoints return plain strings.
     */
    @GET("Themes/themes.json")
    fun getAllTheme(): Observable<List<ThemeModel>>

    @GET("Background/background.json")
    fun getAllBackground(): Observable<List<String>>

    @GET("Animation/animation.json")
    fun getAllAnim(): Observable<List<String>>

    @GET("Sound/sound.json")
    fun getAllSound(): Observable<List<String>>

    companion object {
        // made for each call, so it follows the server setting
        val apiService: ApiService
            get() = Retrofit.Builder()
                .baseUrl(Constant.LINK_APP)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .build()
                .create(ApiService::class.java)
    }
}
