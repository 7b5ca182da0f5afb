/*
 * Supplies the title, description, button labels, checkbox state and click events for a message
 * screen whose content is picked by an action code. Each constructor stores the action, plus an
 * optional StpConfigDTO or CustomMessageDTO, and then calls updateUI. updateUI fills the LiveData
 * for the matching scenario and resets the do-not-show flag. The view observes the getters and
 * writes clicks and checkbox changes back through the on* methods. The screen then reacts by
 * observing the same object, so both directions of the flow pass through this one instance.
 */
package com.quanodex.healthiertogether.viewModel;

import androidx.lifecycle.MutableLiveData;

import com.quanodex.healthiertogether.Activity.HandyActivity;
import com.quanodex.healthiertogether.Object.ApiResponse.syncResponse.StpConfigDTO;
import com.quanodex.healthiertogether.Object.CustomMessageDTO;

import java.util.Objects;

public class HandyActivityViewModel {
    private final MutableLiveData<Integer> action=new MutableLiveData<>();
    private final MutableLiveData<Integer> backgroundImage=new MutableLiveData<>();
    private final MutableLiveData<Integer> titleImage=new MutableLiveData<>();
    private final MutableLiveData<String> titleText=new MutableLiveData<>();
    private final MutableLiveData<String> description=new MutableLiveData<>();
    private final MutableLiveData<String> positiveButtonTitle=new MutableLiveData<>();
    private final MutableLiveData<String> negativeButtonTitle=new MutableLiveData<>();
    private final MutableLiveData<CustomMessageDTO> customMessage=new MutableLiveData<>();
    private final MutableLiveData<StpConfigDTO> stpConfigDTO=new MutableLiveData<>();
    private final MutableLiveData<Boolean> onPositiveBtnClick=new MutableLiveData<>();
    private final MutableLiveData<Boolean> onNegativeBtnClick=new MutableLiveData<>();
    private final MutableLiveData<Boolean> isCheckboxVisible=new MutableLiveData<>();
    private final MutableLiveData<Boolean> isDoNotShow=new MutableLiveData<>();
    /**
     * Only this constructor sets a default empty CustomMessageDTO, so the custom-message scenario
     * finds a non-null value here.
     */
    public HandyActivityViewModel(Integer action) {
        this.action.setValue(action);
        this.customMessage.setValue(new CustomMessageDTO());
        updateUI(action);
    }
    /**
     * customMessage is left unset here, so the custom-message action would make
     * appCustomMessageScenario throw a NullPointerException through requireNonNull.
     */
    public HandyActivityViewModel(Integer action, StpConfigDTO stpConfigDTO) {
        this.action.setValue(action);
        this.stpConfigDTO.setValue(stpConfigDTO);
        updateUI(action);
    }
    public HandyActivityViewModel(Integer action, CustomMessageDTO customMessage) {
        this.action.setValue(action);
        // When isNull() is true, the LiveData stays unset, and the custom-message action then
        // throws in appCustomMessageScenario. A null argument throws right here.
        if(!customMessage.isNull()){
            this.customMessage.setValue(customMessage);
        }
        updateUI(action);
    }
    public MutableLiveData<Integer> getAction() {
         return action;
    }
    public MutableLiveData<StpConfigDTO> getStpConfigDTO() {
        return stpConfigDTO;
    }
    public MutableLiveData<Integer> getBackgroundImage() {
        return backgroundImage;
    }

    public MutableLiveData<Integer> getTitleImage() {
        return titleImage;
    }

    public MutableLiveData<String> getTitleText() {
        return titleText;
    }

    public MutableLiveData<String> getDescription() {
        return description;
    }

    public MutableLiveData<String> getPositiveButtonTitle() {
        return positiveButtonTitle;
    }

    public MutableLiveData<String> getNegativeButtonTitle() {
        return negativeButtonTitle;
    }
    public MutableLiveData<Boolean> getOnPositiveBtnClick() {
        return onPositiveBtnClick;
    }

    public MutableLiveData<Boolean> getOnNegativeBtnClick() {
        return onNegativeBtnClick;
    }
    public MutableLiveData<CustomMessageDTO> getCustomMessage() {
        return customMessage;
    }
    public MutableLiveData<Boolean> getIsCheckboxVisible() {
        return isCheckboxVisible;
    }
    public MutableLiveData<Boolean> getIsDoNotShow() {
        return isDoNotShow;
    }
    private void updateUI(Integer action) {
        // 1: maintenance, 2: update available, 3: custom message, 7: no connection; other values show nothing
        switch (action) {
            case HandyActivity._ACTION_APP_MAINTENANCE:
                appInMaintenanceScenario();
                break;
            case HandyActivity._ACTION_APP_UPDATE:
                appUpdateScenario();
                break;
            case HandyActivity._ACTION_CUSTOM_MESSAGE:
                appCustomMessageScenario();
                break;
            case HandyActivity._ACTION_CONNECTION_LOST:
                appConnectionLostScenario();
                break;
        }
        // Runs for every action, including unmatched ones, so the checkbox state starts as
        // unchecked.
        isDoNotShow.setValue(false);
    }
    /**
     * This is the only scenario that shows the checkbox. It sets no negative label, so
     * negativeButtonTitle stays null and the view must handle a missing second button.
     */
    private void appCustomMessageScenario(){
        titleText.setValue(Objects.requireNonNull(customMessage.getValue()).getTitle());
        description.setValue(customMessage.getValue().getMessage());
        isCheckboxVisible.setValue(true);
        positiveButtonTitle.setValue("Got it");
    }
    private void appConnectionLostScenario(){
        // As in the other fixed-text scenarios, isCheckboxVisible is never set here and stays null
        // rather than false.
        titleText.setValue("It appears you are not connected to the Internet !");
        description.setValue("Healthier Together is unable to check for updates because you're not connected to the Internet. Please check your Internet connection and try again or continue in offline mode.\n\nPlease note, offline mode may limit some features and may not contain the most recent guidance.");
        positiveButtonTitle.setValue("Try Again");
        negativeButtonTitle.setValue("Use Offline Mode");
    }
    private void appUpdateScenario() {
        //---Update required title
        titleText.setValue("Update to latest version");
        //---Update required text
        description.setValue("A new version of the app is available. Update now to ensure that you receive the most recent advice, features and improvements.");
        // The positive and negative labels map to the click handlers below. The view decides what
        // each click does for the current action.
        positiveButtonTitle.setValue("Update Now");
        negativeButtonTitle.setValue("I’ll do it later");
    }
    private void appInMaintenanceScenario(){
        titleText.setValue("We are performing essential maintenance");
        description.setValue("The Healthier Together is currently undergoing essential maintenance and will be back online soon. Please check back later.\n\nWe apologise for the inconvenience. In the meantime, you may visit the Healthier Together website or Call 111 using the links below.");
        positiveButtonTitle.setValue("Visit Website");
        negativeButtonTitle.setValue("Call 111");
    }
    public void onPositiveButtonClick() {
        // Always sets true and never resets it. LiveData still notifies observers on every
        // setValue, so repeated clicks each dispatch.
        onPositiveBtnClick.setValue(true);
    }
    public void onNegativeButtonClick() {
        onNegativeBtnClick.setValue(true);
    }

    public void onCheckedChange(boolean isChecked) {
        // Mirrors the checkbox; it is false after construction because updateUI sets it.
        isDoNotShow.setValue(isChecked);
    }
}
