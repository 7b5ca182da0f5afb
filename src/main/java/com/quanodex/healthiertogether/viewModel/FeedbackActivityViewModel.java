/*
 * Holds one SurveyDTO for a feedback screen and can serialize it to JSON. It sends a
 * MaternityFeedbackDTO through a FeedbackRepository and receives that request's result as the
 * repository's callback. The result is stored in plain fields, and two LiveData flags are raised
 * so observers know to read those fields.
 */
package com.quanodex.healthiertogether.viewModel;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.quanodex.healthiertogether.Object.MaternityFeedbackDTO;
import com.quanodex.healthiertogether.Object.SurveyDTO;
import com.quanodex.healthiertogether.Repository.FeedbackRepository;
import com.quanodex.healthiertogether.R;
import com.quanodex.healthiertogether.Utilities.MyApplication;
import com.google.gson.GsonBuilder;

import java.util.Objects;

public class FeedbackActivityViewModel  implements FeedbackRepository.FeedbackResultCallback {
    private final MutableLiveData<SurveyDTO> surveyDTOMutableLiveData = new MutableLiveData<>();
    private final MutableLiveData<Boolean> isApiSuccessful = new MutableLiveData<>();
    private final MutableLiveData<Boolean> isApiUnsuccessful = new MutableLiveData<>();
    /**
     * Set in onError before the flag fires, so an observer reacting to the flag can read it; it
     * stays null until an error arrives.
     */
    private String errMessage;
    private int apiStatusCode;
    public FeedbackActivityViewModel(SurveyDTO surveyDTO) {
        surveyDTOMutableLiveData.setValue(surveyDTO);
    }

    public boolean isMaternityFeedback(){
        // Returns true only when the survey id is non-null and contains "isPregnant". Throws a
        // NullPointerException if the stored SurveyDTO is null.
        return Objects.requireNonNull(surveyDTOMutableLiveData.getValue()).getId()!=null && surveyDTOMutableLiveData.getValue().getId().contains("isPregnant");
    }
    public SurveyDTO getSurveyDto(){
        return surveyDTOMutableLiveData.getValue();
    }
    public String toJson(){
        // Stamps the stored DTO's pediatric feedback with the current time in milliseconds, which
        // changes it on every call. Only fields marked @Expose are written.
        Objects.requireNonNull(surveyDTOMutableLiveData.getValue()).getPediatricFeedback().setFeedback(System.currentTimeMillis());
        return new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().toJson(surveyDTOMutableLiveData.getValue());
    }
    public void sendFeedbackToServer(final MaternityFeedbackDTO maternityFeedbackDTO){
        // Builds a new repository on each send, with the endpoint taken from a string resource.
        FeedbackRepository feedbackRepository= new FeedbackRepository(MyApplication.getInstance().getString(R.string.ht_maternity_feedback_api_url));
        feedbackRepository.sendFeedbackToServer(maternityFeedbackDTO,this);
    }
    @Override
    public void onSuccess(int responseCode) {
        Log.v("Maternity", " FeedbackOnSuccess");
        // The code is stored before the flag is set, because setValue notifies observers at once.
        // setValue must run on the main thread.
        apiStatusCode=responseCode;
        isApiSuccessful.setValue(true);
    }

    @Override
    public void onError(String error) {
        Log.v("Maternity", " FeedbackOnError");
        errMessage=error;
        // As in onSuccess, the message is stored before isApiUnsuccessful is set, so observers
        // never read a stale message.
        isApiUnsuccessful.setValue(true);
    }
    public String getErrMessage() {
        return errMessage;
    }
    public MutableLiveData<Boolean> getIsApiSuccessful(){
        return isApiSuccessful;
    }
    public MutableLiveData<Boolean> getIsApiUnsuccessful(){
        return isApiUnsuccessful;
    }
    public int getApiStatusCode(){
        return apiStatusCode;
    }
    public void setApiStatusCode(int code){
        apiStatusCode=code;
    }

}
