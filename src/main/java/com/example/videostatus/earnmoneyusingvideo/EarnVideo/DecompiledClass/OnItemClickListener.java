/*
 * Callback that receives the position of a tapped item.
 */
package com.example.videostatus.earnmoneyusingvideo.EarnVideo.DecompiledClass;

public interface
OnItemClickListener {
    void onItemClick(int position);
}
