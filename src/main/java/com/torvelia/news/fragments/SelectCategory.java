/*
 * Category picker. onCreate asks FireBaseGetData to load the categories with this activity as its
 * view, and the loader answers through showNewsDetail, showLoading, hideLoading, showErrorMessage
 * or showNoData. Each Article becomes a check box whose changes are written back into the
 * article's highlighted flag, so the list itself holds the choices. On done, ArticleSaver stores
 * the whole list; the main screen is opened next only when extra_data is 1, and the activity then
 * finishes.
 */
package com.torvelia.news.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvelia.news.application.AppIds;
import com.torvelia.news.application.MainActivity;
import com.torvelia.news.application.R;
import com.torvelia.news.application.firebaseoperations.FireBaseGetData;
import com.torvelia.news.application.model.Article;
import com.torvelia.news.application.util.ArticleSaver;
import com.torvelia.news.application.util.TempCategoryData;
import com.torvelia.news.application.view.NewsDetailView;

import java.util.ArrayList;
import java.util.List;

/**
 * Category picker: lists the stored sections as check boxes, checked when highlighted, and saves
 * the checked ones on done. On the first run (extra_data 1) it then opens the main screen.
 */
public final class SelectCategory extends AppCompatActivity implements NewsDetailView {
    /**
     * Stays empty until categories arrive, so pressing done earlier saves an empty list.
     */
    private List<Article> articles = new ArrayList<>();

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_select_category);
        findViewById(AppIds.ViewIds.done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every article is saved, checked or not; the highlighted flag is what records the
                // choice.
                new ArticleSaver().saveArticles(articles);
                // Started without extra_data 1, as MainActivity's category action does, it just
                // finishes and returns to the screen below.
                if (getIntent().getIntExtra("extra_data", 0) == 1) {
                    startActivity(new Intent(SelectCategory.this, MainActivity.class));
                }
                finish();
            }
        });
        FireBaseGetData.Companion.getInstance().loadCategories(this);
    }

    @Override
    public void showNewsDetail(TempCategoryData tempCategoryData) {
        // The list is replaced outright, so check states set before a reload are lost.
        articles = tempCategoryData.getData();
        LinearLayout list = findViewById(AppIds.ViewIds.categoryList);
        // Cleared first so that a second delivery does not add a second set of boxes.
        list.removeAllViews();
        for (final Article article : articles) {
            CheckBox checkBox = new CheckBox(this);
            checkBox.setText(article.getTitle());
            // The checked state is set before the listener is attached, so setting it does not
            // write back into the article.
            checkBox.setChecked(article.isHighlighted());
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton button, boolean checked) {
                    article.setHighlighted(checked);
                }
            });
            list.addView(checkBox);
        }
    }

    @Override
    public void showLoading() {
        findViewById(AppIds.ViewIds.progress).setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        findViewById(AppIds.ViewIds.progress).setVisibility(View.GONE);
    }

    @Override
    public void showErrorMessage(String error) {
        // The error text is not shown; a fixed server error message is shown in its place.
        showText(R.string.error_server);
    }

    @Override
    public void showNoData() {
        showText(R.string.error_no_data);
    }

    /**
     * Takes a string resource id, not the text itself.
     */
    private void showText(int text) {
        TextView message = findViewById(AppIds.ViewIds.message);
        message.setText(text);
        message.setVisibility(View.VISIBLE);
    }
}
