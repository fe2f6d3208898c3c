package com.solvinia.paneerrecipeinhindi.model;

/**
 * One recipe of the list. The title is all it holds, and favorites are matched by it.
 */
public class Recipe {

    private String title;

    public Recipe(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
