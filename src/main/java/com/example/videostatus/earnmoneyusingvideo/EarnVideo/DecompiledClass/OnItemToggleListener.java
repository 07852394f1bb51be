package com.example.videostatus.earnmoneyusingvideo.EarnVideo.DecompiledClass;

/**
 * The type parameters are never used; the method takes an int and a Boolean.
 */
public interface OnItemToggleListener<position, value> {
    void onItemToggled(int position, Boolean value);
}
