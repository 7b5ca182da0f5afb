/*
 * Drives the splash screen: it reads the local profiles with their GP practices, calls the remote
 * sync endpoint with one practice code and one user id, and publishes every outcome through
 * LiveData for the screen to observe. loadData registers the profile observer and restores any
 * stored custom message. setGpAndUserIdData turns a profile list into user ids and practice DTOs,
 * which callSyncAPI then reads, so it has to run first for any code to be sent. A successful reply
 * stores survey settings, reconciles the custom message, saves STP config and practices, then
 * raises version, maintenance and success values, while failures publish an error text. All
 * LiveData writes use setValue, so callers must be on the main thread.
 */
package com.quanodex.healthiertogether.viewModel;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import com.quanodex.healthiertogether.Activity.SplashActivity;
import com.quanodex.healthiertogether.ApiService.AppSettingsApiService;
import com.quanodex.healthiertogether.DatabaseModel.HealthierTogetherContract.ProfileEntry;
import com.quanodex.healthiertogether.Entity.ProfileAndGp;
import com.quanodex.healthiertogether.Object.ApiResponse.syncResponse.StpConfigDTO;
import com.quanodex.healthiertogether.Object.ApiResponse.syncResponse.SyncResponseDTO;
import com.quanodex.healthiertogether.Object.CustomMessageDTO;
import com.quanodex.healthiertogether.Object.GpPractice;
import com.quanodex.healthiertogether.Object.GpPracticeDTO;
import com.quanodex.healthiertogether.Object.OpeningHoursDTO;
import com.quanodex.healthiertogether.Preference.FeedbackPreferences;
import com.quanodex.healthiertogether.R;
import com.quanodex.healthiertogether.Repository.GpPracticeRepository;
import com.quanodex.healthiertogether.Repository.PreferenceRepository;
import com.quanodex.healthiertogether.Repository.ProfileRepository;
import com.google.firebase.crashlytics.CustomKeysAndValues;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.modelmapper.ModelMapper;
import org.modelmapper.TypeToken;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class SplashViewModel extends ViewModel {


    /**
     * Holds the value handed to setFromNotification; nothing else in this class reads it.
     */
    private final MutableLiveData<Integer> fromNotification = new MutableLiveData<>();
    private final MutableLiveData<Boolean> progressBarVisible = new MutableLiveData<>();
    private final MutableLiveData<Boolean> updateAvailable = new MutableLiveData<>();
    private final MutableLiveData<List<GpPracticeDTO>> dynamoDtoList = new MutableLiveData<>();
    private final MutableLiveData<List<GpPracticeDTO>> localPracticeDtoList = new MutableLiveData<>();
    private final MutableLiveData<List<ProfileAndGp>> profileAndGpsList = new MutableLiveData<>();
    // Kept as one instance so the same observer can be removed in onCleared
    private final Observer<List<ProfileAndGp>> profileAndGpsObserver = profileAndGpsList::setValue;
    private final MutableLiveData<List<String>> userIds = new MutableLiveData<>();
    private final MutableLiveData<String> statusText = new MutableLiveData<>();
    private final MutableLiveData<String> nextScreen = new MutableLiveData<>();
    private final MutableLiveData<String> notificationId = new MutableLiveData<>();
    private final MutableLiveData<Boolean> syncApiResponse = new MutableLiveData<>();
    private final MutableLiveData<String> syncApiError = new MutableLiveData<>();
    private final MutableLiveData<String> appVersion = new MutableLiveData<>();
    private final MutableLiveData<Boolean> isAppInMaintenance = new MutableLiveData<>();
    private final MutableLiveData<Boolean> isCustomMessageAvailable = new MutableLiveData<>();
    private final MutableLiveData<CustomMessageDTO> customMessages = new MutableLiveData<>();
    private final MutableLiveData<Integer> scenario = new MutableLiveData<>();
    private final MutableLiveData<Boolean> hasLocalRecord = new MutableLiveData<>();
    private final MutableLiveData<Boolean> isDoItLater = new MutableLiveData<>();
    private final MutableLiveData<Boolean> isAppUpdateScenario = new MutableLiveData<>();
    /**
     * Status text shown once a sync reply is being applied; the onResponse callback first posts a
     * slightly different text before this one replaces it.
     */
    private static final String _UPDATING_APP = "Updating the App ...";
    /**
     * Scenario codes written to the scenario LiveData by setIntentDestination to tell the screen
     * where to go next.
     */
    public static final int _ACTION_ON_BOARDING = 4;
    public static final int _ACTION_BIOMETRIC = 5;
    public static final int _ACTION_PROFILE = 6;
    /**
     * Only setMessageToShow writes this: the active, non-empty message, or null.
     */
    private CustomMessageDTO customMessageToShow;
    private final GpPracticeRepository gpPracticeRepository;
    private final ProfileRepository profileRepository;
    private final PreferenceRepository preferenceRepository;
    private final FeedbackPreferences feedbackPreferences;
    /**
     * Taken from the first practice entry of the last successful sync reply and null until then.
     */
    private String primaryStpCode;
    /**
     * Starts empty, and callSyncAPI treats empty as meaning no practice was found for a profile
     * marked as myself.
     */
    private String nacsCodeForMyselfProfile = "";


    public SplashViewModel(GpPracticeRepository gpPracticeRepository, ProfileRepository profileRepository, PreferenceRepository preferenceRepository, FeedbackPreferences feedbackPreferences) {
        this.gpPracticeRepository = gpPracticeRepository;
        this.profileRepository = profileRepository;
        this.preferenceRepository = preferenceRepository;
        this.feedbackPreferences = feedbackPreferences;
    }


    public String getPrimaryStpCode() {
        return primaryStpCode;
    }

    public void setPrimaryStpCode(String primaryStpCode) {
        this.primaryStpCode = primaryStpCode;
    }

    public MutableLiveData<Boolean> getIsCustomMessageAvailable() {
        return isCustomMessageAvailable;
    }

    public MutableLiveData<CustomMessageDTO> getCustomMessages() {
        return customMessages;
    }

    public MutableLiveData<Boolean> getIsDoItLater() {
        return isDoItLater;
    }

    public void setIsDoItLater(boolean value) {
        isDoItLater.setValue(value);
    }

    public MutableLiveData<String> getAppVersion() {
        return appVersion;
    }

    public LiveData<Boolean> getIsAppInMaintenance() {
        return isAppInMaintenance;
    }

    public MutableLiveData<Boolean> getHasLocalRecord() {
        return hasLocalRecord;
    }

    public LiveData<Boolean> getSyncApiResponse() {
        return syncApiResponse;
    }

    public LiveData<String> getSyncApiError() {
        return syncApiError;
    }

    public LiveData<Integer> getFromNotification() {
        return fromNotification;
    }

    public void setFromNotification(int value) {
        fromNotification.setValue(value);
    }

    public LiveData<Boolean> getProgressBarVisible() {
        return progressBarVisible;
    }

    private void setProgressBarVisible(boolean value) {
        progressBarVisible.setValue(value);
    }

    public LiveData<Boolean> getUpdateAvailable() {
        return updateAvailable;
    }

    public void setUpdateAvailable(boolean value) {
        updateAvailable.setValue(value);
    }

    public LiveData<List<GpPracticeDTO>> getDynamoDtoList() {
        return dynamoDtoList;
    }

    public LiveData<List<GpPracticeDTO>> getLocalPracticeDtoList() {
        return localPracticeDtoList;
    }

    public LiveData<List<ProfileAndGp>> getProfileAndGpsList() {
        return profileAndGpsList;
    }

    public LiveData<List<String>> getUserIds() {
        return userIds;
    }

    public MutableLiveData<String> getStatusText() {
        return statusText;
    }

    public MutableLiveData<String> getNextScreen() {
        return nextScreen;
    }

    public CustomMessageDTO getCustomMessageToShow() {
        return customMessageToShow;
    }

    public void setAppInBackground(SplashActivity splashActivity, boolean isAppInBackground) {
        // Writes the flag through the PreferenceRepository singleton for the given activity, not
        // through the injected repository field.
        PreferenceRepository.getInstance(splashActivity).getAppPreferences().setInBackground(isAppInBackground);
    }

    public MutableLiveData<Integer> getScenario() {
        return scenario;
    }

    /**
     * Updates the progress bar and status text together so the screen never shows one without the
     * other.
     */
    public void updateUIState(boolean isProgressBarVisible, String statusMessage) {
        setProgressBarVisible(isProgressBarVisible);
        setStatusText(statusMessage);
    }

    public void setNotificationID(String id) {
        notificationId.setValue(id);
    }

    public void loadData(Context context) {
        // observeForever keeps the observer active regardless of any lifecycle, so every change to
        // the profile list is copied into profileAndGpsList until onCleared removes it.
        profileRepository.getAllProfilesAndGp().observeForever(profileAndGpsObserver);
        CustomMessageDTO customMessageDTO = PreferenceRepository.getInstance(context).getCustomMessage();
        // Resets availability to false before any restored message is checked, so it turns true
        // only if setMessageToShow finds an active message.
        setDefaultValues();
        // setMessageToShow is reached only with a non-null value here, which its requireNonNull
        // calls depend on.
        if(customMessageDTO != null && !customMessageDTO.isNull()){
            customMessages.setValue(customMessageDTO);
            setMessageToShow();
        }
    }

    private void setDefaultValues() {
        isCustomMessageAvailable.setValue(false);
    }

    public void setGpAndUserIdData(List<ProfileAndGp> allProfileAndGpsInfo) {
        List<String> userIdList = new ArrayList<>();
        List<GpPracticeDTO> gpPracticeDTOList = new ArrayList<>();
        ModelMapper modelMapper = new ModelMapper();
        // Produces one DTO for each profile but a user id only where one exists, so three profiles
        // with one null id give two ids and three DTOs.
        for (ProfileAndGp profileAndGp : allProfileAndGpsInfo) {
            if (profileAndGp.profileEntity.getUserId() != null) {
                userIdList.add(profileAndGp.profileEntity.getUserId());
            }
            // ModelMapper copies matching fields from the stored entity, and opening hours are
            // replaced next by parsing the entity's JSON text into a list.
            GpPractice gpPractice = modelMapper.map(profileAndGp.gpPracticeEntity, GpPractice.class);
            Gson gson = new Gson();
            List<OpeningHoursDTO> openingHours = gson.fromJson(profileAndGp.gpPracticeEntity.getOpeningHours(), new TypeToken<ArrayList<OpeningHoursDTO>>() {
            }.getType());
            gpPractice.setOpeningHours(openingHours);
            gpPracticeDTOList.add(new GpPracticeDTO(gpPractice));
            if (profileAndGp.profileEntity.getIsMyself() == ProfileEntry._FOR_MYSELF) {
                // If several profiles are marked as myself, the last one in the list wins.
                nacsCodeForMyselfProfile = gpPractice.getId();
            }
        }
        this.userIds.setValue(userIdList);
        this.localPracticeDtoList.setValue(gpPracticeDTOList);


    }


    /**
     * Keeps list order and adds one entry per DTO, including any null code.
     */
    private List<String> getAllNacsCodes(List<GpPracticeDTO> gpPracticeDTOS) {
        List<String> list = new ArrayList<>();
        for (GpPracticeDTO gpPracticeDTO : gpPracticeDTOS) {
            list.add(gpPracticeDTO.getNacsCode());
        }
        return list;
    }

    /**
     * Joins pairs with '&' but adds no leading separator: ["A","B"] with name "code" appends
     * "code=A&code=B", and an empty list appends nothing.
     */
    private void appendParams(StringBuilder url, List<String> dataList, String appendString) {
        for (int i = 0; i < dataList.size(); i++) {
            String data = dataList.get(i);
            url.append(appendString).append("=").append(data);
            if (i < dataList.size() - 1) {
                url.append("&");
            }
        }
    }

    private void setStatusText(String statusText) {
        // Logs every status change under the class tag before publishing it.
        Log.d("SplashViewModel", "Setting status text: " + statusText);
        this.statusText.setValue(statusText);
    }

    public void callSyncAPI(Context context) {
        // Create the Retrofit instance
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(context.getString(R.string.ht_app_settings_base_url_v2))
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        // Create the app settings API service
        AppSettingsApiService apiService = retrofit.create(AppSettingsApiService.class);


        // Reads what setGpAndUserIdData last published; if that has not run, the value is null and
        // no codes are collected.
        List<GpPracticeDTO> gpPracticeDTOList = localPracticeDtoList.getValue();
        List<String> allNacsCodes = new ArrayList<>();
        if (gpPracticeDTOList != null) {
            // When a myself practice is known, only its code is sent; otherwise every local code
            // is collected, though only the first is passed to the request below.
            if (!nacsCodeForMyselfProfile.isEmpty()) {
                allNacsCodes.add(nacsCodeForMyselfProfile);
            } else {
                allNacsCodes = getAllNacsCodes(gpPracticeDTOList);
            }

        }
        List<String> userIds = this.userIds.getValue();
        // Substitutes a one-element list holding an empty string so that userIds.get(0) below
        // cannot fail when no profile has a user id.
        if (userIds == null || userIds.isEmpty()) {
            userIds = new ArrayList<>();
            userIds.add("");
        }
        Call<SyncResponseDTO> call = null;

        try {
            // With no collected codes, allNacsCodes.get(0) throws and control moves to the catch
            // block, leaving call null so no request is queued.
            call = apiService.updateApp("application/json", context.getString(R.string.ht_app_settings_api_v2_key), allNacsCodes.get(0), userIds.get(0));
        } catch (Exception e) {
            // Records the exception and attaches the practice, profile, user id and code lists as
            // custom keys so the crash report carries the inputs that led to it.
            FirebaseCrashlytics.getInstance().recordException(e);

            CustomKeysAndValues customKeysAndValues = new CustomKeysAndValues.Builder()
                    .putString("GpPractice List", new Gson().toJson(getLocalPracticeDtoList().getValue()))
                    .putString("Profile GpPractice List", new Gson().toJson(getProfileAndGpsList().getValue()))
                    .putString("Profile userId List", new Gson().toJson(userIds))
                    .putString("nascCode List", new Gson().toJson(allNacsCodes))
                    .build();

            FirebaseCrashlytics.getInstance().setCustomKeys(customKeysAndValues);

            ((SplashActivity)context).postUpdate();
        }

        if (call != null) {
            // Retrofit on Android delivers these callbacks on the main thread, which the setValue
            // calls made from them require.
            call.enqueue(new Callback<SyncResponseDTO>() {
                @Override
                public void onResponse(Call<SyncResponseDTO> call, Response<SyncResponseDTO> response) {
                    if (response.isSuccessful()) {
                        // Call was successful
                        SyncResponseDTO responseData = response.body();
                        statusText.setValue("Updating App ...");
                        Log.v("SyncResponse", new Gson().toJson(responseData));

                        handleSyncApiResponse(context, responseData);
                    } else {
                        // Call was made but failed with an error
                        String errorContent;
                        try {
                            // Reads the raw error body text, and if reading it fails the
                            // IOException message is published instead.
                            errorContent = response.errorBody().string();
                        } catch (IOException e) {
                            errorContent = e.getMessage();
                        }
                        handleSyncApiError(errorContent);
                    }
                }

                @Override
                public void onFailure(Call<SyncResponseDTO> call, Throwable t) {
                    // Call was not successful due to network issues or other problems
                    handleSyncApiError(t.getMessage());
                }
            });
        }

    }

    public void updateLocalGpRecordIfAny(Context context) {
        // Decides the next screen from local practices only, without any sync data.
        setIntentDestination(context, localPracticeDtoList.getValue());
    }

    private void setIntentDestination(Context context, List<GpPracticeDTO> gpPracticeDTOS) {
        // Any local practice selects biometric or profile by the security preference, and a null
        // or empty list selects onboarding; two practices with security on give scenario 5 and
        // hasLocalRecord true.
        if (gpPracticeDTOS != null && gpPracticeDTOS.size() != 0) {
            if (PreferenceRepository.getInstance(context).getAppPreferences().isSecurityEnable()) {
                scenario.setValue(_ACTION_BIOMETRIC);

            } else {
                scenario.setValue(_ACTION_PROFILE);
            }
            hasLocalRecord.setValue(true);
        } else {
            //Navigate to OnBoarding Screen.
            scenario.setValue(_ACTION_ON_BOARDING);
            hasLocalRecord.setValue(false);
        }
    }

    private void handleSyncApiResponse(Context context, SyncResponseDTO responseData) {
        updateUIState(true,_UPDATING_APP);
        // A reply without practice data is treated as an error, so nothing from it is saved.
        if (responseData == null || responseData.getData() == null || responseData.getData().isEmpty()) {
            handleSyncApiError("Empty response");
            return;
        }
        // The STP code comes from the first practice entry only.
        primaryStpCode = responseData.getData().get(0).getInfo().getStpCode();
        feedbackPreferences.setIsMaternitySurveyEnable(responseData.isMaternitySurveyEnable());
        feedbackPreferences.setIsPediatricSurveyEnable(responseData.isPediatricSurveyEnable());
        feedbackPreferences.setPediatricSurveyTriggerInDays(responseData.getPediatricSurveyTriggerDays());
        feedbackPreferences.setMaternitySurveyTriggerInDays(responseData.getMaternitySurveyTriggerDays());
        feedbackPreferences.setPediatricSurveyCoolOffDays(responseData.getPediatricSurveyCoolOffDays());
        feedbackPreferences.setMaternitySurveyCoolOffDays(responseData.getMaternitySurveyCoolOffDays());
        String androidAppVersion = responseData.getAndroidAppVersion();
        boolean isAndroidMaintenance = responseData.isAndroidMaintenance();
        // With nothing restored locally, the fetched message is taken as is, even if null or
        // inactive; updateCustomMessageAvailability then decides if it is shown.
        if(customMessages.getValue() == null){
            customMessages.setValue(responseData.getCustomMessages());
        } else{
            CustomMessageDTO locallySavedCustomMessage = customMessages.getValue();
            CustomMessageDTO fetchedCustomMessage = responseData.getCustomMessages();
            // Same message still active on both sides: keep showing the fetched copy.
            if(locallySavedCustomMessage.equals(fetchedCustomMessage) && locallySavedCustomMessage.isStatus() &&  fetchedCustomMessage.isStatus()){
                customMessages.setValue(fetchedCustomMessage);
            }
            else if(locallySavedCustomMessage.equals(fetchedCustomMessage) && !locallySavedCustomMessage.isStatus()){
                customMessages.setValue(null);
            } else if (locallySavedCustomMessage.equals(fetchedCustomMessage) && !fetchedCustomMessage.isStatus()) {
                customMessages.setValue(null);
                PreferenceRepository.getInstance(context).clearCustomMessages();
            } else{
                // A different message: the stored one is always cleared, then the fetched one is
                // shown only if it is active.
                PreferenceRepository.getInstance(context).clearCustomMessages();
                if(fetchedCustomMessage != null && fetchedCustomMessage.isStatus()){
                    customMessages.setValue(fetchedCustomMessage);
                } else {
                    // The stored message was withdrawn or replaced by an inactive one: not shown.
                    customMessages.setValue(null);
                }
            }
        }

        // Availability is computed from the reconciled message, after all four branches have
        // settled its value.
        updateCustomMessageAvailability();
        savePracticeAndStpData(context,responseData);
        appVersion.setValue(androidAppVersion);
        isAppInMaintenance.setValue(isAndroidMaintenance);
        // Set last, so an observer reacting to success can already read the updated version and
        // maintenance values.
        syncApiResponse.setValue(true);
    }

    private void updateCustomMessageAvailability() {
        // A null message means nothing to show; any other value is checked for status and content
        // by setMessageToShow.
        if(customMessages.getValue() == null){
            isCustomMessageAvailable.setValue(false);
        } else {
            setMessageToShow();
        }
    }

    private void setMessageToShow(){
        // Shows the message only when it is both active and not empty; any other case clears the
        // message to show and the availability flag.
        if(Objects.requireNonNull(customMessages.getValue()).isStatus() && !Objects.requireNonNull(customMessages.getValue()).isNull()){
            customMessageToShow = customMessages.getValue();
            isCustomMessageAvailable.setValue(true);
        }else{
            customMessageToShow = null;
            isCustomMessageAvailable.setValue(false);
        }

    }



    private void savePracticeAndStpData(Context context, SyncResponseDTO responseData) {
        List<StpConfigDTO> stpConfigDTOList = responseData.getStpConfig();//save stpConfig data.
        // Saves the STP config list to preferences before the practice list is published and
        // written locally.
        PreferenceRepository.getInstance(context).saveStpConfig(stpConfigDTOList);
        dynamoDtoList.setValue(responseData.getData());
        // Writes the practices exactly as they were just published, so observers of dynamoDtoList
        // and the database hold the same list.
        updateLocalDatabase(dynamoDtoList.getValue());

    }

    private void handleSyncApiError(String errorResponse) {
        // Sets the failure flag before the error text; the text may be null when the failing
        // throwable carried no message.
        syncApiResponse.setValue(false);
        syncApiError.setValue(errorResponse);
    }


    private void updateLocalDatabase(List<GpPracticeDTO> gpPracticeDTOS) {
        gpPracticeRepository.updateAll(gpPracticeDTOS);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Removes the forever observer added in loadData, which would otherwise keep updating this
        // cleared instance.
        profileRepository.getAllProfilesAndGp().removeObserver(profileAndGpsObserver);
    }
}
