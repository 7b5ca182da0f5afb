/*
 * Sends maternity feedback to a server through a Retrofit service built for the given base URL.
 * The result is passed to the supplied view model as a status code or an error message.
 */
package com.quanodex.healthiertogether.Repository;

import com.quanodex.healthiertogether.ApiService.ApiClient;
import com.quanodex.healthiertogether.ApiService.FeedbackApiService;
import com.quanodex.healthiertogether.Object.MaternityFeedbackDTO;
import com.quanodex.healthiertogether.viewModel.FeedbackActivityViewModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FeedbackRepository {
    private final FeedbackApiService apiService;

    public FeedbackRepository(String baseUrl) {
        this.apiService = ApiClient.getClient(baseUrl).create(FeedbackApiService.class);
    }

    public void sendFeedbackToServer(MaternityFeedbackDTO feedbackDTO, FeedbackActivityViewModel callBack) {
        Call<Void> call = apiService.sendMaternityFeedback(feedbackDTO);

        call.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                // A non-2xx HTTP reply still arrives in onResponse, so it is reported through
                // onError with the HTTP status message.
                if (response.isSuccessful()) {
                    callBack.onSuccess(response.code());
                } else {
                    callBack.onError(response.message());
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                // Network or conversion failures end here, and the message passed on may be null.
                callBack.onError(t.getMessage());
            }
        });
    }

    public interface FeedbackResultCallback {
        void onSuccess(int status);

        void onError(String error);
    }
}
