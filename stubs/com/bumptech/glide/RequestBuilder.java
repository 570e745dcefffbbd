/**
 * Stand-in for Glide's RequestBuilder (the app's Glide build is not used here): shows the
 * placeholder, reads the address (http or file URL) on a background thread, decodes it with
 * BitmapFactory and, back on the main thread, shows the bitmap or the error drawable. A newer
 * request into the same ImageView wins over an older one still loading.
 */
package com.bumptech.glide;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RequestBuilder {

    private static final ExecutorService LOADER = Executors.newFixedThreadPool(2, runnable -> {
        Thread thread = new Thread(runnable, "glide-stand-in-loader");
        thread.setDaemon(true);
        return thread;
    });
    /** The latest request for each ImageView; only read and written on the main thread. */
    private static final Map<ImageView, RequestBuilder> CURRENT_REQUESTS = new WeakHashMap<>();

    private final String address;
    private RequestOptions options = new RequestOptions();

    RequestBuilder(String address) {
        this.address = address;
    }

    public RequestBuilder apply(RequestOptions options) {
        this.options = options;
        return this;
    }

    public void into(ImageView view) {
        CURRENT_REQUESTS.put(view, this);
        if (options.getPlaceholderId() != 0) {
            view.setImageResource(options.getPlaceholderId());
        }
        if (address == null) {
            showError(view);
            return;
        }
        LOADER.execute(() -> {
            Bitmap bitmap = decode(address);
            new Handler(Looper.getMainLooper()).post(() -> {
                if (CURRENT_REQUESTS.get(view) != this) {
                    return;
                }
                CURRENT_REQUESTS.remove(view);
                if (bitmap == null) {
                    showError(view);
                    return;
                }
                // Only sets the view's scale type, while Glide crops the bitmap itself.
                if (options.isCenterCrop()) {
                    view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                }
                view.setImageBitmap(bitmap);
            });
        });
    }

    private void showError(ImageView view) {
        if (options.getErrorId() != 0) {
            view.setImageResource(options.getErrorId());
        }
    }

    private static Bitmap decode(String address) {
        try (InputStream in = new URL(address).openStream()) {
            // Full size and uncached, unlike Glide.
            return BitmapFactory.decodeStream(in);
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }
}
