// Stand-in for the Kuaishou ad SDK class of this name: only the members the app calls; it delivers one
// placeholder ad (a solid view with the word "Ad") and fires the SDK callbacks in order. No network.
package com.kwad.sdk.api;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import adstandin.Placeholder;

import java.util.ArrayList;
import java.util.List;

public class KsContentPage {
    /** how long the placeholder item plays */
    static final long PLAY_MILLIS = 60_000L;

    private final List<OnPageLoadListener> loadListeners = new ArrayList<>();
    private final List<SubShowItem> subItems = new ArrayList<>();
    private VideoListener videoListener;
    private boolean addSubEnable;

    public void setAddSubEnable(boolean enable) {
        addSubEnable = enable;
    }

    public void addPageLoadListener(OnPageLoadListener listener) {
        loadListeners.add(listener);
    }

    public void setVideoListener(VideoListener listener) {
        videoListener = listener;
    }

    public int getSubCountInPage() {
        return addSubEnable ? 1 : 0;
    }

    public void addSubItem(List<SubShowItem> items) {
        // In this stub the added items are only kept: nothing calls instantiateItem or their page
        // hooks, whereas the SDK mixes such items into its feed.
        subItems.addAll(items);
    }

    /** A page with one placeholder item: loaded, then its video plays to the end (PLAY_MILLIS later). */
    public Fragment getFragment() {
        return new PageFragment(this);
    }

    public static class PageFragment extends Fragment {
        private final KsContentPage page;

        public PageFragment() {
            this(new KsContentPage());
        }

        PageFragment(KsContentPage page) {
            this.page = page;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View v = Placeholder.view(inflater.getContext());
            ContentItem item = new ContentItem();
            item.id = "1";
            for (OnPageLoadListener l : page.loadListeners) {
                Placeholder.post(() -> l.onLoadStart(page, 0), () -> l.onLoadFinish(page, 1));
            }
            if (page.videoListener != null) {
                VideoListener vl = page.videoListener;
                Placeholder.post(() -> vl.onVideoPlayStart(item));
                // Completion is timed here, not tied to playback: it fires PLAY_MILLIS after each
                // view is made, even if the fragment is gone, and the pause, resume and error
                // callbacks never fire, whereas the SDK reports them from its player.
                new Handler(Looper.getMainLooper()).postDelayed(() -> vl.onVideoPlayCompleted(item), PLAY_MILLIS);
            }
            return v;
        }
    }

    public interface OnPageLoadListener {
        void onLoadError(KsContentPage page);

        void onLoadStart(KsContentPage page, int subCount);

        void onLoadFinish(KsContentPage page, int subCount);
    }

    public interface VideoListener {
        void onVideoPlayStart(ContentItem item);

        void onVideoPlayPaused(ContentItem item);

        void onVideoPlayResume(ContentItem item);

        void onVideoPlayCompleted(ContentItem item);

        void onVideoPlayError(ContentItem item, int what, int extra);
    }

    public static class ContentItem {
        public String id;
        public int position;
        public int materialType;
    }

    public abstract static class SubShowItem {
        public abstract View instantiateItem();

        public abstract int getItemViewType();

        public void onPageCreate() {
        }

        public void onPageVisibleChange(boolean visible) {
        }

        public void onPageResume() {
        }

        public void onPagePause() {
        }

        public void onPageDestroy() {
        }
    }
}
