/*
 * A serializable holder for a title, an image URL and an optional description, passed between
 * screens inside intent extras.
 */
package com.ObneBex.models;

import java.io.Serializable;

public class News implements Serializable {

    private String title;
    private String imageUrl;
    /**
     * Null until setDescription is called. OtherApps stores a package name here.
     */
    private String description;

    public News(String title, String imageUrl) {
        this.title = title;
        this.imageUrl = imageUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
