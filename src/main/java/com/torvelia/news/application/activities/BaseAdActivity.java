/*
 * Base activity that applies the stored light or dark theme on creation and gives subclasses
 * shared helpers: a per-id view cache, dialog launchers that replace whatever fragment is tagged
 * "dialog", a Custom Tab opener tinted to the theme, and handling of the g field.
 * loadInterstitialAd must run before showInterstitialAd or getInterstitialAd, because it is the
 * only place that field is assigned; it also calls the subclass's initContent first. A new
 * AppPreferences is created for every theme read or write instead of being kept in a field.
 */
package com.torvelia.news.application.activities;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.customtabs.CustomTabsIntent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.ads.g;
import com.torvelia.news.application.R;
import com.torvelia.news.application.dialogs.FullImageDialogFragment;
import com.torvelia.news.application.dialogs.MoreDialog;
import com.torvelia.news.application.preferences.AppPreferences;

import java.util.HashMap;

public abstract class BaseAdActivity extends AppCompatActivity {
    /**
     * Lazily created map from view id to the view found for it. An id whose lookup returned null
     * is looked up again on the next call, because a null entry reads as a miss.
     */
    private HashMap viewCache;
    /**
     * Assigned only in loadInterstitialAd. Every read goes through a null check that throws until
     * then.
     */
    private g interstitialAd;

    public abstract void initContent();


    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The stored preference is written straight back by applyTheme. recreateNow is false
        // because the activity is still being created.
        applyTheme(new AppPreferences().isDarkTheme(), false);


    }

    /**
     * Persists the choice first and then sets the style. With recreateNow true the activity is
     * rebuilt, so views already inflated pick up the new theme; for example, applyTheme(true,
     * true) stores dark and recreates.
     */
    public final void applyTheme(boolean dark, boolean recreateNow) {
        new AppPreferences().setDarkTheme(dark);
        if (dark) {
            setTheme(R.style.AppThemeDark);
        } else {
            setTheme(R.style.AppTheme);
        }
        if (recreateNow) {
            recreate();
        }
    }


    public View findCachedView(int id) {
        if (this.viewCache == null) {
            viewCache=new HashMap();
        }
        View viewById= (View) viewCache.get(Integer.valueOf(id));
        if (viewById == null) {
            viewById= findViewById(id);
            viewCache.put(id,viewById);
        }
        return viewById;
    }


    /**
     * Passes the string to a FullImageDialogFragment under the key "data". Any fragment already
     * tagged "dialog" is removed in the same transaction, so an earlier dialog is replaced rather
     * than stacked. The transaction goes on the back stack so Back pops it.
     */
    public final void showInfoDialog(String str) {
        Fragment previous = getSupportFragmentManager().findFragmentByTag("dialog");
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (previous != null) {
            transaction.remove(previous);
        }
        transaction.addToBackStack((String) null);
        FullImageDialogFragment fullImageDialogFragment= new FullImageDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("data", str);

        fullImageDialogFragment.setArguments(bundle);
        fullImageDialogFragment.show(transaction, "dialog");
    }

    /**
     * Branches on g.a(). When it returns true, c() is called. Otherwise a c_2 built by
     * c_2.a_2().a() is passed to a(request), but only if b() and a() both return false. Every
     * other case returns without doing anything.
     */
    public final void showInterstitialAd() {
        g ad = this.interstitialAd;
        if (ad == null) {
            // These checks throw only when the ad is null, which means showInterstitialAd,
            // loadInterstitialAd or getInterstitialAd was called before the ad was created.
            Intrinsics.throwUninitializedPropertyAccessException("mInterstitialAd");
        }
        if (ad.a()) {
            g ad2 = this.interstitialAd;
            if (ad2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mInterstitialAd");
            }
            ad2.c();
        } else {
            g ad3 = this.interstitialAd;
            if (ad3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mInterstitialAd");
            }
            if (!ad3.b()) {
                g ad4 = this.interstitialAd;
                if (ad4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mInterstitialAd");
                }
                if (!ad4.a()) {
                    com.google.android.gms.ads.c_2 request = new com.google.android.gms.ads.c_2.a_2().a();
                    g ad5 = this.interstitialAd;
                    if (ad5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mInterstitialAd");
                    }
                    ad5.a(request);
                    return;
                }
                return;
            }
            return;
        }
    }

    /**
     * A null url is ignored. The toolbar color follows the dark-theme preference as it stands at
     * the moment of the call.
     */
    public final void openCustomTab(String url) {
        if (url != null) {
            CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
            if (new AppPreferences().isDarkTheme()) {
                builder.setToolbarColor(ContextCompat.getColor((Context) this, R.color.dark_theme_black));
            } else {
                builder.setToolbarColor(ContextCompat.getColor((Context) this, R.color.white));
            }
            CustomTabsIntent customTabsIntent = builder.build();
            customTabsIntent.launchUrl((Context) this, Uri.parse(url));

        }
    }

    /**
     * Uses the same replace-then-show pattern as showInfoDialog, with a MoreDialog under the
     * shared "dialog" tag, so either dialog replaces the other.
     */
    protected final void showAlertDialog() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Fragment previous = getSupportFragmentManager().findFragmentByTag("dialog");
        if (previous != null) {
            transaction.remove(previous);
        }
        transaction.addToBackStack((String) null);
        MoreDialog.Companion.newInstance().show(transaction, "dialog");
    }

    /**
     * initContent runs before the field is created, so subclasses set up their content first. The
     * new g then receives three calls in order: a(String) with the interstiatialAdId string
     * resource, a(c_2) with a c_2 built by c_2.a_2().a(), and a(a_2) with the listener below.
     */
    protected final void loadInterstitialAd() {
        initContent();
        interstitialAd= new g(this);
        g ad = this.interstitialAd;
        if (ad == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mInterstitialAd");
        }
        ad.a(getString(R.string.interstiatialAdId));
        g ad2 = this.interstitialAd;
        if (ad2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mInterstitialAd");
        }
        ad2.a(new com.google.android.gms.ads.c_2.a_2().a());
        g ad3 = this.interstitialAd;
        if (ad3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mInterstitialAd");
        }

        ad3.a((com.google.android.gms.ads.a_2) new com.google.android.gms.ads.a_2() {

            @Override
            public void a(int errorCode) {
            }

            @Override
            public void a() {
            }

            @Override
            public void b() {
            }

            @Override
            public void c() {
                // Queue the next ad once this one is closed.
                try {
                    // Goes through getInterstitialAd instead of the field. Any exception from it
                    // or from a(...) is swallowed, so the callback never propagates a failure.
                    getInterstitialAd().a(new com.google.android.gms.ads.c_2.a_2().a());
                } catch (Exception unused) {
                }
            }

            @Override
            public void d() {
            }
        });


    }

    /**
     * Returns the field. It throws an uninitialized-property exception until loadInterstitialAd
     * has run.
     */
    public final g getInterstitialAd() {
        g ad = this.interstitialAd;
        if (ad == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mInterstitialAd");
        }
        return ad;
    }


}
