/*
 * Fetches documents from Firestore collections and hands the results to the app's views. Each load
 * starts an asynchronous query, and its completion callback picks one document by id.
 * loadCategories and loadTrending pass that document's "data" list into an RxJava pipeline, which
 * shuffles it and builds model objects on the io scheduler, then delivers them on the main thread.
 * Every view call is guarded by a null check, since views are optional. loadAdPosition writes its
 * result straight into AppConfig.INSTANCE.limit instead of using a view.
 */
package com.torvelia.news.application.firebaseoperations

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.QuerySnapshot
import com.torvelia.news.application.config.AppConfig
import com.torvelia.news.application.model.Article
import com.torvelia.news.application.model.NewsApiResponse
import com.torvelia.news.application.view.NewsDetailView
import com.torvelia.news.application.view.NewsItemsView
import com.torvelia.news.application.util.TempCategoryData
import com.torvelia.news.localdatabase.AppDatabase

/**
 * The private constructor makes instance the only way to obtain this class.
 */
class FireBaseGetData private constructor() {


    companion object {
        /**
         * On first access, lazy reads SingletonHolder, whose object initialisation creates the
         * single FireBaseGetData.
         */
        val instance: FireBaseGetData by lazy { SingletonHolder.instance }
    }

    private object SingletonHolder {
        val instance: FireBaseGetData = synchronized(FireBaseGetData::class.java) { FireBaseGetData() }
    }


    /**
     * One Firestore client is shared by all loads on the singleton.
     */
    private val db = FirebaseFirestore.getInstance();

    /**
     * Returns before the query finishes. If the query fails or no document has id "adposition",
     * limit keeps its previous value.
     */
    fun loadAdPosition() {

        db.collection("adposition").get().addOnCompleteListener(object : OnCompleteListener<QuerySnapshot> {

            override fun onComplete(task: Task<QuerySnapshot>) {

                if (task!!.isSuccessful) {

                    val document = task.result

                    for (snapshot in document) {

                        if (snapshot.id == "adposition") {

                            // The "position" field must be stored as a string; for example, "5"
                            // sets limit to 5. A non-string value throws ClassCastException inside
                            // the callback, and a non-numeric string throws NumberFormatException.
                            AppConfig.INSTANCE.limit = Integer.parseInt(snapshot.data["position"] as String);

                            break;
                        }
                    }
                }
            }
        });

    }

    /**
     * Shows loading, then looks for the "section" document in "categories". If the query succeeds
     * but no "section" document exists, no further view method runs, so loading stays visible.
     */
    fun loadCategories(view: NewsDetailView?){

        if (view != null) {
            view!!.showLoading()
        }

        db.collection("categories").get().addOnCompleteListener(object : OnCompleteListener<QuerySnapshot> {

            override fun onComplete(task: Task<QuerySnapshot>) {

                if (task!!.isSuccessful) {

                    val document = task.result

                    for (snapshot in document) {

                        if (snapshot.id == "section") {

                            // This unchecked cast expects a list of maps, each holding "title" and
                            // "source" strings.
                            var list : MutableList<HashMap<String, Any>> = (snapshot.data["data"] as MutableList<HashMap<String, Any>>)

                            filterCategoryArticles(list, view)

                            break;
                        }
                    }
                }else{
                    if (view != null) {
                        view!!.hideLoading()
                    }
                    if (view != null) {
                        view!!.showNoData()
                    }
                }
            }
        });
    }

    /**
     * Follows the same pattern as loadCategories, reading the "trending" document and reporting to
     * a NewsItemsView.
     */
    fun loadTrending(view: NewsItemsView?){

        if (view != null) {
            view!!.showLoading()
        }

        db.collection("trending").get().addOnCompleteListener(object : OnCompleteListener<QuerySnapshot> {

            override fun onComplete(task: Task<QuerySnapshot>) {

                if (task!!.isSuccessful) {

                    val document = task.result

                    for (snapshot in document) {

                        if (snapshot.id == "trending") {

                            var list : MutableList<HashMap<String, Any>> = (snapshot.data["data"] as MutableList<HashMap<String, Any>>)

                            filterTrendingArticles(list, view)

                            break;
                        }
                    }
                }else{
                    if (view != null) {
                        view!!.hideLoading()
                    }
                    if (view != null) {
                        view!!.showNoData()
                    }
                }
            }
        });

    }


    /**
     * The database read happens inside subscribe, so it runs on the io thread. The shuffle works
     * in place and reorders the caller's list too. Only one onNext is emitted, with no onComplete.
     */
    private fun filterCategoryArticles(list: MutableList<HashMap<String,Any>> , view: NewsDetailView?) {

        Observable.create(object: ObservableOnSubscribe<TempCategoryData> {
            override fun subscribe(emitter: ObservableEmitter<TempCategoryData>) {
                var newsList = ArrayList<Article>()
                var userList = list

                var highlightedArticles = 0;

                java.util.Collections.shuffle(userList);

                var categoryTypes :String = ""

                val table = (AppDatabase.Companion).getInstance().categoryDao().getFirst();

                if (table?.items != null){
                    // Matching is done on this lowercased text form of items. A title is
                    // highlighted when its lowercased form appears anywhere in the text, so "Tech"
                    // matches text containing "tech".
                    categoryTypes = table?.items!!.toString().toLowerCase()
                }

                // Articles whose title occurs in the saved categories are highlighted and counted
                for (article in userList){
                    // The match is a substring test, so a short title such as "art" also matches
                    // text containing "smart". A missing or non-string title or source throws, and
                    // RxJava routes the throw to the error consumer, which shows
                    // showErrorMessage("1").
                    if(categoryTypes.contains((article["title"] as String).toLowerCase())){
                        var parseArticle = Article(article["title"] as String, article["source"] as String, false)
                        parseArticle.isHighlighted = true
                        newsList.add(parseArticle)
                        highlightedArticles++
                    }else{
                        newsList.add(Article(article["title"] as String, article["source"] as String, false))
                    }
                }

                // The count comes out to, for example, 3 when 3 of 10 titles matched. It travels
                // alongside the full list in original shuffled order.
                emitter.onNext(TempCategoryData(newsList,highlightedArticles) as TempCategoryData)
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : Consumer<TempCategoryData> {

            // This consumer runs on the main thread, so view calls are made from the UI thread.
            override fun accept(newslist: TempCategoryData) {

                if (view != null) {
                    view!!.hideLoading()
                }

                if (view != null) {
                    view!!.showNewsDetail(newslist)
                }
            }

        }, object : Consumer<Throwable> {

            // Reached for any exception thrown inside subscribe, including the database read and
            // the casts.
            override fun accept(t: Throwable) {


                if (view != null) {
                    view!!.hideLoading()
                }

                if (view != null) {
                    view!!.showErrorMessage("1")
                }
            }

        })
    }


    /**
     * Unlike the category path, this path reads no database and returns NewsApiResponse items for
     * a NewsItemsView.
     */
    private fun filterTrendingArticles(list: MutableList<HashMap<String,Any>> , view: NewsItemsView?) {

        Observable.create(object: ObservableOnSubscribe<List<NewsApiResponse>> {
            override fun subscribe(emitter: ObservableEmitter<List<NewsApiResponse>>) {
                var newsList = ArrayList<NewsApiResponse>()
                var userList = list

                java.util.Collections.shuffle(userList);

                // Articles with a missing or non-text field are skipped
                for (article in userList){
                    // If any of the six fields is missing or not a string, only that article is
                    // dropped and the others are kept. The result can therefore be shorter than
                    // the input, or empty.
                    try{
                        newsList.add(NewsApiResponse(article["author"] as String,article["title"] as String,article["description"] as String,
                            article["url"] as String,article["urlToImage"] as String,article["publishedAt"] as String))
                    }catch (ex :Exception){

                    }
                }

                // An empty list is still emitted, so the view receives showNews with no items
                // instead of showNoData.
                emitter.onNext(newsList as List<NewsApiResponse>)
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : Consumer<List<NewsApiResponse>> {

            override fun accept(newslist: List<NewsApiResponse>) {

                if (view != null) {
                    view!!.hideLoading()
                }

                if (view != null) {
                    view!!.showNews(newslist)
                }
            }

        }, object : Consumer<Throwable> {

            override fun accept(t: Throwable) {


                if (view != null) {
                    view!!.hideLoading()
                }

                if (view != null) {
                    view!!.showErrorMessage("1")
                }
            }

        })
    }
}
