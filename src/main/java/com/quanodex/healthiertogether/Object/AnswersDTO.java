package com.quanodex.healthiertogether.Object;

/**
 * One answer option of a question list: its text and whether it is checked. It starts unchecked.
 */
public class AnswersDTO {
    private String text;
    private boolean selected;

    public AnswersDTO(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
