package com.quanodex.healthiertogether.Object;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.Objects;

/**
 * Message from the settings sync, shown at launch while its status is true. Serializable
 * because it sits inside SyncResponseDTO.
 */
public class CustomMessageDTO implements Serializable {
    private String title;
    private String message;
    private boolean status;

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    /**
     * True when there is nothing to show: both the title and the message are null or empty.
     */
    public boolean isNull() {
        return TextUtils.isEmpty(title) && TextUtils.isEmpty(message);
    }

    /**
     * Compares the title and message only. The status is left out so that a stored copy the user
     * dismissed still matches the same message fetched again.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        CustomMessageDTO that = (CustomMessageDTO) o;
        return Objects.equals(title, that.title) && Objects.equals(message, that.message);
    }

    @Override
    public int hashCode() {
        return Objects.hash(title, message);
    }
}
