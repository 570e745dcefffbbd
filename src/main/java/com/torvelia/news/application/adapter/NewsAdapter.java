/*
 * Shows a list of news items, each row holding an image, title, description, date, source, link
 * text, a favourite icon and a like animation. Tapping the title or description plays the like
 * animation, and 900 ms later it marks the item highlighted and passes it to the callback. Tapping
 * the link or the image sends a URL to the callback. Dismissing a row hands its item to the
 * callback and removes it from the list. During binding, positions that are non-zero multiples of
 * the configured limit fire onAdPositionReached once each. A binding flag blocks change
 * notifications while a row is being bound.
 */
package com.torvelia.news.application.adapter;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.torvelia.news.application.AppIds;
import com.torvelia.news.application.R;
import com.torvelia.news.application.callback.BaseCallback;
import com.torvelia.news.application.config.AppConfig;
import com.torvelia.news.application.customview.likeanimation.LikeButton;
import com.torvelia.news.application.customview.likeanimation.OnAnimationEndListener;
import com.torvelia.news.application.decoration.CommonUtils;
import com.torvelia.news.application.decoration.GlideOptions;
import com.torvelia.news.application.model.NewsApiResponse;
import com.torvelia.news.application.touch.ItemTouchListener;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class NewsAdapter extends RecyclerView.Adapter implements ItemTouchListener {
    /**
     * Optional; every use checks it for null, so without it taps and dismissals only update the
     * list.
     */
    private NewsCallback callback;
    private boolean binding;
    /**
     * Set only by the constructor; true turns off image loading, the favourite icon and the
     * tap-to-like listeners.
     */
    private boolean hideImages;
    /**
     * onItemDismiss removes entries, so the list passed in must support remove.
     */
    private List<NewsApiResponse> items;
    /**
     * Positions that have already fired onAdPositionReached, so binding the same position again
     * does not fire it again.
     */
    private final List<Integer> shownAdPositions;

    public final class NewsViewHolder extends RecyclerView.ViewHolder {
        private final TextView contentView;
        private final TextView dateView;
        private final ImageView favoriteIcon;
        private final ImageView imageView;
        private final LikeButton likeButton;
        private final TextView sourceView;
        private final TextView titleView;
        private final TextView urlView;

        public NewsViewHolder(final View view) {
            super(view);
            View findViewById = view.findViewById(AppIds.ViewIds.imageNews);
            this.imageView = (AppCompatImageView) findViewById;
            findViewById = view.findViewById(AppIds.ViewIds.text_title);
            this.titleView = (AppCompatTextView) findViewById;
            findViewById = view.findViewById(AppIds.ViewIds.text_news);
            this.contentView = (AppCompatTextView) findViewById;
            findViewById = view.findViewById(AppIds.ViewIds.text_date);
            this.dateView = (AppCompatTextView) findViewById;
            findViewById = view.findViewById(AppIds.ViewIds.text_source);
            this.sourceView = (AppCompatTextView) findViewById;
            findViewById = view.findViewById(AppIds.ViewIds.text_url);
            this.urlView = (AppCompatTextView) findViewById;
            findViewById = view.findViewById(AppIds.ViewIds.image_fav);
            this.favoriteIcon = (AppCompatImageView) findViewById;
            findViewById = view.findViewById(AppIds.ViewIds.likeButton);
            this.likeButton = (LikeButton) findViewById;
            this.urlView.setOnClickListener(new View.OnClickListener() {
                public final void onClick(View view) {
                    // The position is read when the tap happens, not at bind time, so it stays
                    // correct after rows above are removed; -1 means the holder has no position
                    // and the tap is dropped.
                    int position = NewsViewHolder.this.getAdapterPosition();
                    if (position != -1) {
                        NewsCallback newsCallback = NewsAdapter.this.callback;
                        if (newsCallback != null) {
                            newsCallback.showWarning(((NewsApiResponse) NewsAdapter.this.items.get(position)).getUrl());
                        }
                    }
                }
            });
            this.imageView.setOnClickListener(new View.OnClickListener() {
                public final void onClick(View view) {
                    int position = NewsViewHolder.this.getAdapterPosition();
                    if (position != -1) {
                        NewsCallback newsCallback = NewsAdapter.this.callback;
                        if (newsCallback != null) {
                            // The image tap passes the image URL, while the link tap above passes
                            // the article URL.
                            newsCallback.showMessage(((NewsApiResponse) NewsAdapter.this.items.get(position)).getUrlToImage());
                        }
                    }
                }
            });
        }

        public final TextView getContentView() {
            return this.contentView;
        }

        public final TextView getDateView() {
            return this.dateView;
        }

        public final TextView getSourceView() {
            return this.sourceView;
        }

        public final ImageView getFavoriteIcon() {
            return this.favoriteIcon;
        }

        public final LikeButton getLikeButton() {
            return this.likeButton;
        }

        public final ImageView getImageView() {
            return this.imageView;
        }

        public final TextView getTitleView() {
            return this.titleView;
        }
    }

    static final class LikeEndListener implements OnAnimationEndListener {
        final NewsViewHolder holder;

        LikeEndListener(NewsViewHolder newsViewHolder) {
            this.holder = newsViewHolder;
        }

        public final void onAnimationEnd(LikeButton button) {
            // The heart is hidden again once its animation ends.
            this.holder.getLikeButton().setVisibility(View.GONE);
        }
    }

    public interface NewsCallback extends BaseCallback {
        void handleResponse(NewsApiResponse newsApiResponse);

        void dispatchResponse(NewsApiResponse newsApiResponse);

        void showNoData();
    }

    public NewsAdapter(List<NewsApiResponse> list, boolean z) {
        this.items = list;
        this.hideImages = z;
        this.shownAdPositions = (List) new ArrayList();
    }

    /**
     * Mask form of the two-argument constructor: when the bit with value 2 is set, hideImages
     * becomes false whatever z holds. For example, mask 2 gives false and mask 0 keeps z. The
     * marker argument is not used.
     */
    public NewsAdapter(List list, boolean z, int i, DefaultConstructorMarker marker) {
        this(list, (i & 2) != 0 ? false : z);
    }

    private final void loadImage(ImageView imageView, String str) {
        // A null URL skips Glide entirely.
        if (str != null) {
            Glide.with((View) imageView).load(str).apply(GlideOptions.INSTANCE.getDefaultOptions()).into(imageView);
        }
    }

    /**
     * Called on every bind. setOnClickListener replaces the previous listener, so recycled rows do
     * not pile up handlers. The listeners read the adapter position when tapped rather than using
     * i.
     */
    private final void setupListeners(final NewsViewHolder newsViewHolder, final int i) {
        if (!this.hideImages) {
            newsViewHolder.getTitleView().setOnClickListener(new View.OnClickListener() {
                public final void onClick(View view) {
                    NewsAdapter.this.startLikeAnimation(newsViewHolder, newsViewHolder.getAdapterPosition());
                }
            });
            newsViewHolder.getContentView().setOnClickListener(new View.OnClickListener() {
                public final void onClick(View view) {
                    NewsAdapter.this.startLikeAnimation(newsViewHolder, newsViewHolder.getAdapterPosition());
                }
            });
            newsViewHolder.getLikeButton().setOnAnimationEndListener(new LikeEndListener(newsViewHolder));
        }
    }

    /**
     * The animation still plays for a holder with no position; only the
     * highlight and callback are skipped.
     */
    private final void startLikeAnimation(NewsViewHolder newsViewHolder, final int i) {
        // bindNews hides the heart on every bind, so it is shown here for the length of the
        // animation.
        newsViewHolder.getLikeButton().setVisibility(View.VISIBLE);
        newsViewHolder.getLikeButton().playAnimation();
        if (i != -1) {
            // After 900 ms, near the end of the animation, the item is marked highlighted. Its
            // position is read again then, as rows removed during the delay shift it; a row
            // removed itself has none and is left.
            new Handler().postDelayed(new Runnable() {
                public final void run() {
                    int position = newsViewHolder.getAdapterPosition();
                    if (position == -1) {
                        return;
                    }
                    NewsApiResponse newsApiResponse = (NewsApiResponse) NewsAdapter.this.items.get(position);
                    // The flag is set before notifying, so the rebind through bindNews shows the
                    // favourite icon.
                    newsApiResponse.setHighlighted(true);
                    // Skipped while a bind is in progress, when notifying would re-enter the
                    // RecyclerView; the flag on the model is still set.
                    if (!NewsAdapter.this.binding) {
                        NewsAdapter.this.notifyItemChanged(position);
                    }
                    NewsCallback newsCallback = NewsAdapter.this.callback;
                    if (newsCallback != null) {
                        // The callback gets the same object that was just marked, so it already
                        // sees highlighted as true.
                        newsCallback.handleResponse(newsApiResponse);
                    }
                }
            }, 900);
        }
    }

    public int getItemCount() {
        return this.items.size();
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createNewsViewHolder(viewGroup, i);
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // Every holder comes from createNewsViewHolder, which always builds a NewsViewHolder, so
        // the cast matches.
        bindNews((NewsViewHolder) holder, i);
    }

    public void bindNews(NewsViewHolder newsViewHolder, int i) {
        // Stays true for the whole bind, so handlers that run during it skip notifyItemChanged and
        // notifyItemRemoved.
        this.binding = true;
        NewsApiResponse newsApiResponse = (NewsApiResponse) this.items.get(i);
        if (!this.hideImages) {
            // An image is loaded only when hideImages is false and the URL is non-null.
            loadImage(newsViewHolder.getImageView(), newsApiResponse.getUrlToImage());
        }
        newsViewHolder.getTitleView().setText(newsApiResponse.getTitle());
        newsViewHolder.getContentView().setText(newsApiResponse.getDescription());
        // Hidden on every bind, so a recycled row never shows a heart left over from an earlier
        // animation.
        newsViewHolder.getLikeButton().setVisibility(View.GONE);
        String publishedAt = newsApiResponse.getPublishedAt();
        // Date and source are cleared when missing, so a recycled row keeps no previous item's text.
        if (publishedAt != null) {
            // trimTime receives the raw publishedAt string.
            newsViewHolder.getDateView().setText(CommonUtils.INSTANCE.trimTime(publishedAt));
        } else {
            newsViewHolder.getDateView().setText(null);
        }
        if (newsApiResponse.getAuthor() != null) {
            TextView sourceView = newsViewHolder.getSourceView();
            View view = newsViewHolder.itemView;
            Context context = view.getContext();
            int i2 = R.string.source;
            Object[] objArr = new Object[1];
            objArr[0] = newsApiResponse.getAuthor();
            // The author fills the single format argument of R.string.source.
            sourceView.setText(context.getString(i2, objArr));
        } else {
            newsViewHolder.getSourceView().setText(null);
        }
        if (!this.hideImages) {
            // Visibility follows the model's highlighted flag, which the like handler and
            // onItemDismiss set.
            newsViewHolder.getFavoriteIcon().setVisibility(newsApiResponse.isHighlighted() ? View.VISIBLE : View.GONE);
            setupListeners(newsViewHolder, i);
        }
        // Notify once for every position that falls on the configured interval
        if (!(i == 0 || i % AppConfig.INSTANCE.getLimit() != 0 || this.shownAdPositions.contains(Integer.valueOf(i)))) {
            NewsCallback newsCallback = this.callback;
            if (newsCallback != null) {
                newsCallback.onAdPositionReached();
            }
            // Recorded even when no callback is set, so a callback set later is not told about
            // positions already passed.
            this.shownAdPositions.add(Integer.valueOf(i));
        }
        this.binding = false;
    }

    public final void setCallback(NewsCallback newsCallback) {
        this.callback = newsCallback;
    }

    /**
     * Moves are refused: false is returned and items stays unchanged.
     */
    public boolean onItemMove(int i, int i2) {
        return false;
    }

    public NewsViewHolder createNewsViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup != null ? viewGroup.getContext() : null).inflate(R.layout.row_news_item, viewGroup, false);
        return new NewsViewHolder(inflate);
    }

    /**
     * The callback receives the item before it leaves the list. Removal is by object, which drops
     * the first equal entry.
     */
    public void onItemDismiss(int i) {
        NewsApiResponse newsApiResponse = (NewsApiResponse) this.items.get(i);
        NewsCallback newsCallback = this.callback;
        if (newsCallback != null) {
            newsCallback.dispatchResponse(newsApiResponse);
        }
        this.items.remove(newsApiResponse);
        newsApiResponse.setHighlighted(true);
        // showNoData is called only when this removal emptied the list.
        if (this.items.isEmpty()) {
            newsCallback = this.callback;
            if (newsCallback != null) {
                newsCallback.showNoData();
            }
        }
        // As elsewhere, no notification is sent while a bind is running.
        if (!this.binding) {
            notifyItemRemoved(i);
        }
    }
}
