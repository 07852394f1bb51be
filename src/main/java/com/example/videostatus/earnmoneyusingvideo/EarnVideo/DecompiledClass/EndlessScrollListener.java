package com.example.videostatus.earnmoneyusingvideo.EarnVideo.DecompiledClass;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Calls onLoadMore with the next page number once the list has been scrolled to within
 * visibleThreshold items of its end.
 */
public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {
    int visibleItemCount;
    int totalItemCount;
    int firstVisibleItem;
    private int currentPage = 1;
    private boolean loading = true;
    private int previousTotal = 0;
    private int visibleThreshold = 1;
    private LinearLayoutManager layoutManager;

    public EndlessScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        super.onScrolled(view, dx, dy);
        this.visibleItemCount = view.getChildCount();
        this.totalItemCount = this.layoutManager.getItemCount();
        this.firstVisibleItem = this.layoutManager.findFirstVisibleItemPosition();
        // No child views means the list was emptied, so counting starts over and the next growth
        // is taken as a finished load.
        if (this.visibleItemCount == 0) {
            this.previousTotal = 0;
            this.loading = true;
        }
        // A load counts as done once the total grows; for example, with previousTotal 10, a total
        // of 11 clears it.
        if (this.loading && this.totalItemCount > this.previousTotal) {
            this.loading = false;
            this.previousTotal = this.totalItemCount;
        }
        // Ask for the next page once the end of the list is within the threshold
        if (!this.loading && this.totalItemCount - this.visibleItemCount <= this.firstVisibleItem + this.visibleThreshold) {
            this.currentPage++;
            onLoadMore(this.currentPage);
            // Set right after the request, so the next scroll events do not ask for the same page
            // twice before new items arrive.
            this.loading = true;
        }
    }

    public abstract void onLoadMore(int i);
}
