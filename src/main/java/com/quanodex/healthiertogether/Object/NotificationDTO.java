package com.quanodex.healthiertogether.Object;

import java.util.Objects;

/**
 * One entry of the notification inbox kept by AppCache. State 0 is new, 1 opened and 2 completed.
 */
public class NotificationDTO {
    private String id;
    private String title;
    private String message;
    /**
     * Kept as the display text "dd MMM yyyy - hh:mm a".
     */
    private String timeStamp;
    private byte state;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public byte getState() {
        return state;
    }

    public void setState(byte state) {
        this.state = state;
    }

    /**
     * Equal by value, so an entry read back separately from the cache is found by indexOf.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        NotificationDTO that = (NotificationDTO) o;
        return state == that.state && Objects.equals(id, that.id) && Objects.equals(title, that.title)
                && Objects.equals(message, that.message) && Objects.equals(timeStamp, that.timeStamp);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, title, message, timeStamp, state);
    }
}
