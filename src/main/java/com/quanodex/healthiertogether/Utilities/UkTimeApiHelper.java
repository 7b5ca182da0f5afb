/*
 * Fetches server time from a web API through Retrofit and passes the outcome to registered
 * callbacks. Callers register listeners, then call getServerTime. Every listener gets
 * onRequestStart synchronously, then exactly one of onResponseReceived or onRequestFailure when
 * the enqueued call completes. The base URL comes from a string resource, and JSON is mapped with
 * Gson.
 */
package com.quanodex.healthiertogether.Utilities;

import android.content.Context;
import android.util.Log;

import com.quanodex.healthiertogether.ApiService.UkTimeAPIService;
import com.quanodex.healthiertogether.Object.ApiResponse.ServerTimeResponse;
import com.quanodex.healthiertogether.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class UkTimeApiHelper {

    private final UkTimeAPIService apiService;
    /**
     * Listeners stay registered, and reachable from this helper, until
     * removeServerTimeResponseCallback is called.
     */
    private final List<ServerTimeResponseCallback> listeners = new ArrayList<>();

    public UkTimeApiHelper(Context context) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(context.getString(R.string.uk_time_api_base_url))
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        apiService = retrofit.create(UkTimeAPIService.class);
    }

    public void addServerTimeResponseCallback(ServerTimeResponseCallback listener) {
        // Adding the same listener twice keeps one entry, so it is notified once per event.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeServerTimeResponseCallback(ServerTimeResponseCallback listener) {
        listeners.remove(listener);
    }

    public void getServerTime(String start, String end, String day) {
        notifyListenersOnRequestStart();

        Call<ServerTimeResponse> call = apiService.getServerTime(start, end, day);
        // On Android, Retrofit delivers these callbacks on the main thread.
        call.enqueue(new Callback<ServerTimeResponse>() {
            @Override
            public void onResponse(Call<ServerTimeResponse> call, Response<ServerTimeResponse> response) {
                // A non-2xx status or an empty body is reported to listeners the same way as a
                // network failure.
                if (response.isSuccessful() && response.body() != null) {
                    ServerTimeResponse serverTimeResponse = response.body();
                    notifyListenersOnResponseReceived(serverTimeResponse);
                } else {
                    Log.e("UkTimeApiHelper", "API call not successful");
                    notifyListenersOnRequestFailure();
                }
            }

            @Override
            public void onFailure(Call<ServerTimeResponse> call, Throwable t) {
                Log.e("UkTimeApiHelper", "API call failed", t);
                notifyListenersOnRequestFailure();
            }
        });
    }

    private void notifyListenersOnRequestStart() {
        for (ServerTimeResponseCallback listener : listeners) {
            listener.onRequestStart();
        }
    }

    private void notifyListenersOnResponseReceived(ServerTimeResponse response) {
        for (ServerTimeResponseCallback listener : listeners) {
            listener.onResponseReceived(response);
        }
    }

    private void notifyListenersOnRequestFailure() {
        for (ServerTimeResponseCallback listener : listeners) {
            listener.onRequestFailure();
        }
    }

    public interface ServerTimeResponseCallback {
        void onResponseReceived(ServerTimeResponse response);
        void onRequestFailure();
        void onRequestStart();
    }
}
