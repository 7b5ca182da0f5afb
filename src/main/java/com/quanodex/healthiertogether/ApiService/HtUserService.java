/*
 * Declares a Retrofit DELETE whose full address is supplied on each call, with userId as a query
 * value and a Content-Type header, returning the raw reply body.
 */
package com.quanodex.healthiertogether.ApiService;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.Header;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface HtUserService {


    @DELETE
    Call<ResponseBody> deleteUser(@Url String baseUrl, @Query("userId") String userId, @Header("Content-Type")String contentType);
}
