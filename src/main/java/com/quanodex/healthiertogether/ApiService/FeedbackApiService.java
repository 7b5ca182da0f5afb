/*
 * Declares a Retrofit POST to HT_Maternity_Feedback that sends a MaternityFeedbackDTO as the
 * request body and reads no reply body.
 */
package com.quanodex.healthiertogether.ApiService;

import com.quanodex.healthiertogether.Object.MaternityFeedbackDTO;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface FeedbackApiService {

    @POST("HT_Maternity_Feedback")
    Call<Void> sendMaternityFeedback(@Body MaternityFeedbackDTO maternityFeedback);
}
