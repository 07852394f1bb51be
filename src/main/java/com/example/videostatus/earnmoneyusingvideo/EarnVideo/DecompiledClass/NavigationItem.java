/*
 * Holder for a navigation title and its highlight flag; selected starts false and name starts
 * null.
 */
package com.example.videostatus.earnmoneyusingvideo.EarnVideo.DecompiledClass;

public class NavigationItem {
    private boolean selected;
    private String name;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
