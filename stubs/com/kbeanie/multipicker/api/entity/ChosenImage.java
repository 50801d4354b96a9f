// Stand-in for kbeanie multipicker's ChosenImage: one picked image, known by its file path.
package com.kbeanie.multipicker.api.entity;

public class ChosenImage {
    private final String originalPath;

    public ChosenImage(String originalPath) {
        this.originalPath = originalPath;
    }

    public String getOriginalPath() {
        return originalPath;
    }
}
