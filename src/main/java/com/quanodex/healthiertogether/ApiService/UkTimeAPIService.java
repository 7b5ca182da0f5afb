/*
 * Declares a Retrofit GET to v2/uktime that sends startTime, endTime and day as query strings and
 * reads the reply as a ServerTimeResponse.
 */
package com.quanodex.healthiertogether.ApiService;

import com.quanodex.healthiertogether.Object.ApiResponse.ServerTimeResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface UkTimeAPIService {

    @GET("v2/uktime")
    Call<ServerTimeResponse> getServerTime(@Query("startTime") String startTime, @Query("endTime") String endTime, @Query("day") String day);
}
