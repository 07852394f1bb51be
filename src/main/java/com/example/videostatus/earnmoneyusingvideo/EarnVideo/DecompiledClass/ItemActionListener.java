/*
 * Callback with two hooks: one takes a position, the other no arguments.
 */
package com.example.videostatus.earnmoneyusingvideo.EarnVideo.DecompiledClass;

public interface
ItemActionListener {
    void onItemAction(int position);

    void onAction();

}
