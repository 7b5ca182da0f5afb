package com.quanodex.healthiertogether.Object;

/**
 * One condition of an STP age or week group, read from the STP JSON. The keys are the field
 * names: "name", "image" (a mipmap name without extension) and "files".
 */
public class ConditionsDTO {
    private String name;
    private String image;
    private FilesDTO files;

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public FilesDTO getFiles() {
        return files;
    }
}
