/*
 * Declares one Retrofit PUT to v2/htAppSettingsV2 that sends content type and API key headers plus
 * nacsCode and userId query values, and reads the reply as a SyncResponseDTO.
 */
package com.quanodex.healthiertogether.ApiService;

import com.quanodex.healthiertogether.Object.ApiResponse.syncResponse.SyncResponseDTO;

import retrofit2.Call;
import retrofit2.http.Header;
import retrofit2.http.PUT;
import retrofit2.http.Query;

public interface AppSettingsApiService {

    @PUT("v2/htAppSettingsV2")
    Call<SyncResponseDTO> updateApp(@Header("Content-Type") String contentType, @Header("x-api-key") String api_key, @Query("nacsCode") String nacsCode, @Query("userId") String userId);
}
