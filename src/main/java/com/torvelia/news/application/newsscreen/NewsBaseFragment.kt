/*
 * Base fragment for news screens that forwards responses, messages and ad events to the host
 * activity through an ActivityOperations reference kept between onAttach and onDetach. It saves or
 * removes favourites through a new FavouriteRepository on each call. Subclasses supply
 * hideProgress, which the error path calls before a toast. Child views are cached by id, and the
 * cache is emptied in onDestroyView so later lookups reach the recreated hierarchy.
 */
package com.torvelia.news.application.newsscreen

import android.content.Context
import android.support.v4.app.Fragment
import android.view.View
import android.widget.Toast
import com.torvelia.com.newsapplication.interfaces.ActivityOperations
import com.torvelia.news.application.model.NewsApiResponse
import com.torvelia.news.application.repository.FavouriteRepository

abstract class NewsBaseFragment : Fragment() {

    private var operations: ActivityOperations? = null
    private var viewCache: HashMap<Int, View?>? = null


    abstract fun hideProgress()

    fun dispatchResponse(response: NewsApiResponse) {
        operations?.handleResponse(response)
        FavouriteRepository().removeFavourite(response.title, null)
    }

    fun showMessage(message: String?) {
        operations?.showMessage(message)
    }

    fun showWarning(warning: String?) {
        operations?.showWarning(warning)
    }


    fun showErrorMessage(message: String) {
        // Returns early when detached, since getString and Toast need a context, or when the
        // message is blank.
        if (context == null || message.isBlank()) return
        hideProgress()
        // "1", "2" and "3" are error codes mapped to localized messages
        when (message) {
            "1" -> Toast.makeText(
                context,
                getString(com.torvelia.news.application.R.string.error_server), Toast.LENGTH_SHORT
            ).show()
            "2", "3" -> Toast.makeText(
                context,
                getString(com.torvelia.news.application.R.string.error_no_data), Toast.LENGTH_SHORT
            ).show()
            else -> Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    open fun clearViewCache() {       viewCache?.clear()    }

    open fun getCachedView(viewId: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        // A miss, including a stored null, runs findViewById on the current root; with no root
        // yet, null is returned and nothing is cached.
        var view = viewCache!![viewId]
        if (view == null) {
            val root = getView() ?: return null
            view = root.findViewById<View?>(viewId)
            viewCache!![viewId] = view
        }

        return view
    }

    fun handleResponse(response: NewsApiResponse) {
        val favouriteRepository = FavouriteRepository()
        favouriteRepository.saveFavourite(response, null)
    }
    override fun onAttach(context: Context?) {
        super.onAttach(context)
        try {
            // If the host does not implement ActivityOperations, the cast throws and the exception
            // is ignored, so operations stays null and the forwarding calls do nothing.
            operations = context as ActivityOperations
        } catch (e: Exception) {
        }

    }






    fun onAdPositionReached() {
        operations?.onAdPositionReached()
    }

    override fun onDetach() {
        operations = null
        super.onDetach()

    }
}
