/*
 * Wraps one feedback record, paediatric or maternity, and keeps id equal to the id of the record
 * held.
 */
package com.quanodex.healthiertogether.Object;

import android.content.Context;
import com.quanodex.healthiertogether.DatabaseModel.HealthierTogetherContract.ProfileEntry;

public class SurveyDTO {

    private String id;
    private FeedbackDTO pediatricFeedback;
    private MaternityFeedbackDTO maternityFeedback;

    public SurveyDTO() {
    }

    public String getId() {
        return id;
    }

    /**
     * Picks the field by runtime type; any other object, or null, leaves both records and id null.
     */
    public SurveyDTO(Object object) {
        if (object instanceof FeedbackDTO) {
            this.pediatricFeedback = (FeedbackDTO) object;
            this.id = pediatricFeedback.getId();

        } else if(object instanceof MaternityFeedbackDTO) {
            this.maternityFeedback = (MaternityFeedbackDTO) object;
            this.id = maternityFeedback.getId();
        }
    }

    /**
     * Only profiles whose flag equals ProfileEntry._PREGNANT_YES get a maternity record.
     */
    public SurveyDTO(Context context, ProfileDTO profileDTO) {
        if (profileDTO.getIsPregnant() == ProfileEntry._PREGNANT_YES) {
            this.maternityFeedback = new MaternityFeedbackDTO(context, profileDTO);
            this.id = maternityFeedback.getId();
        } else {
            this.pediatricFeedback = new FeedbackDTO(context, profileDTO);
            this.id = pediatricFeedback.getId();
        }
    }
    public FeedbackDTO getPediatricFeedback() {
        return pediatricFeedback;
    }

    public void setPediatricFeedback(FeedbackDTO pediatricFeedback) {
        this.pediatricFeedback = pediatricFeedback;
        // Each setter needs a non-null record because it reads its id; id follows the record set
        // last, and the other field is not cleared.
        this.id = pediatricFeedback.getId();
    }

    public MaternityFeedbackDTO getMaternityFeedback() {
        return maternityFeedback;
    }

    public void setMaternityFeedback(MaternityFeedbackDTO maternityFeedback) {
        this.maternityFeedback = maternityFeedback;
        this.id = maternityFeedback.getId();
    }
}
