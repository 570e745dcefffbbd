/*
 * Gathers the generated view ids into constants on one nested holder, so screens write
 * AppIds.ViewIds.x where they would write R.id.x. Each constant is read straight from R.id, so
 * findViewById with it finds the same view the layout declares. Neither class can be instantiated.
 */
package com.torvelia.news.application;

/**
 * View ids used by the screens, taken from the generated R so that callers name them in one place.
 */
public final class AppIds {

    /**
     * Only static holders live here, so the constructor is private and there are no instances.
     */
    private AppIds() {
    }

    /**
     * Holds the ids. Adding a view means adding its R.id field here under the same name, since
     * each constant is just a copy of that field.
     */
    public static final class ViewIds {
        public static final int animationLayout = R.id.animationLayout;
        public static final int categoryList = R.id.categoryList;
        public static final int done = R.id.done;
        public static final int hTextView = R.id.hTextView;
        public static final int imageNews = R.id.imageNews;
        /**
         * Names are kept exactly as the layouts spell them, underscores included.
         */
        public static final int image_fav = R.id.image_fav;
        public static final int iv_close = R.id.iv_close;
        public static final int iv_fullImage = R.id.iv_fullImage;
        public static final int layout = R.id.layout;
        public static final int likeButton = R.id.likeButton;
        public static final int loading = R.id.loading;
        public static final int message = R.id.message;
        public static final int more = R.id.more;
        public static final int noData = R.id.noData;
        public static final int progress = R.id.progress;
        public static final int pullToRefresh = R.id.pullToRefresh;
        public static final int recyclerView = R.id.recyclerView;
        public static final int requestPermissionAgain = R.id.requestPermissionAgain;
        public static final int speak = R.id.speak;
        public static final int sw_theme = R.id.sw_theme;
        public static final int textData = R.id.textData;
        public static final int text_category = R.id.text_category;
        public static final int text_date = R.id.text_date;
        public static final int text_news = R.id.text_news;
        public static final int text_source = R.id.text_source;
        public static final int text_title = R.id.text_title;
        public static final int text_url = R.id.text_url;
        public static final int viewPager = R.id.viewPager;

        private ViewIds() {
        }
    }
}
