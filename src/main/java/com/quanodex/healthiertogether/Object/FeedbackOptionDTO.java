package com.quanodex.healthiertogether.Object;

/**
 * One option of a single-choice feedback list: its name and whether it is the chosen one.
 */
public class FeedbackOptionDTO {
    private String name;
    private boolean selected;

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }
}
