/*
 * Retrofit declarations for two GET calls returned as Observables: ad unit data, sent with a token
 * header and a project id query, and the device IP as JSON.
 */
package com.jalmetro.filemanager.network

import com.jalmetro.filemanager.bean.AdUnitIdRCBean
import com.jalmetro.filemanager.bean.IPBean
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface ApiCenter {
    @GET("ad_unit")
    fun getAdUnitID(
        @Header("get_unit_token") getUnitToken: String,
        @Query("project_id") projectId: Int
    ): Observable<AdUnitIdRCBean>

    @GET("?format=json")
    fun getDeviceIp(): Observable<IPBean>

}
