package com.example.videostatus.earnmoneyusingvideo.EarnVideo.DecompiledClass;

/**
 * Told of a tapped row, with its position and a toggle value.
 */
public interface OnItemToggleListener {
    void onItemToggled(int position, Boolean value);
}
