/*
 * Base view contract plus one method that displays a single TempCategoryData detail.
 */
package com.torvelia.news.application.view;

import com.torvelia.news.application.util.TempCategoryData;

public interface NewsDetailView extends BaseView {
    void showNewsDetail(TempCategoryData tempCategoryData);
}
