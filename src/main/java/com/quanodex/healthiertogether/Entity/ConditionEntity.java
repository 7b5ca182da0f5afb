package com.quanodex.healthiertogether.Entity;

/**
 * Stored form of a condition tile (table condition). Its fields map to the columns id, tile_image,
 * name, text_image and is_infant.
 */
public class ConditionEntity {

    private int Id;

    private String ImageTile;

    private String Text;

    private String TextImage;

    private int IsInfant;

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public String getImageTile() {
        return ImageTile;
    }

    public void setImageTile(String imageTile) {
        ImageTile = imageTile;
    }

    public String getText() {
        return Text;
    }

    public void setText(String text) {
        Text = text;
    }

    public String getTextImage() {
        return TextImage;
    }

    public void setTextImage(String textImage) {
        TextImage = textImage;
    }

    public int getIsInfant() {
        return IsInfant;
    }

    public void setIsInfant(int isInfant) {
        IsInfant = isInfant;
    }
}
