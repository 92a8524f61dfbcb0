package com.priletor.znakilearnmd;

/**
 * One sign of a category: its name, drawable id and description, as MainActivity pairs them by
 * index.
 */
public class Model {
    String name;
    int image;
    String description;

    /**
     * Values are stored as given, with no null or range check, so callers keep name, image and
     * description aligned.
     */
    public Model(String name, int image, String description) {
        this.name = name;
        this.image = image;
        this.description = description;
    }

    public String getName() {
        return name;
    }

    public int getImage() {
        return image;
    }

    public String getDescription() {
        return description;
    }
}
