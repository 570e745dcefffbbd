/*
 * Shows a theme-styled list of menu rows whose clicks are forwarded to the hosting context through
 * IMoreDialogCallbacks. onCreate reads the stored dark-theme flag and applies the matching style.
 * onViewCreated builds the list, starts the opening reveal after the first layout pass, and fills
 * the rows. Row clicks play the closing reveal and then call the host by position. Toggling the
 * switch stores the new theme, tells the host and dismisses the dialog.
 */
package com.torvelia.news.application.dialogs

import android.content.Context
import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.torvelia.news.application.AppIds
import com.torvelia.news.application.R
import com.torvelia.news.application.adapter.DialogAdapter
import com.torvelia.news.application.config.AppConfig
import com.torvelia.news.application.decoration.DividerDecoration
import com.torvelia.news.application.preferences.AppPreferences
import com.torvelia.news.application.model.ui.MoreDialogModel

class MoreDialog : RevealDialogFragment(), DialogAdapter.OnItemClickListener {

    /**
     * The host context implements this; without it every row action silently does nothing.
     */
    interface IMoreDialogCallbacks {
        fun onThemeChanged(darkTheme: Boolean, animate: Boolean)
        fun onChangeCategory()
        fun onSearch()
        fun onShare()
        fun openStore(packageName: String, showApps: Boolean)
    }

    companion object {
        fun newInstance(): MoreDialog {
            return MoreDialog()
        }
    }

    private lateinit var rvDialogAdapter: DialogAdapter
    private lateinit var rvData: MutableList<MoreDialogModel>

    /**
     * Read once in onCreate and reused in onViewCreated to pick the style and the row colour.
     */
    private var darkTheme = false
    private var callbacks: IMoreDialogCallbacks? = null


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_more, container, false)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If the context does not implement the interface, the cast's exception is swallowed and
        // callbacks stays null. Each later call is then skipped by the ?. operator.
        try {
            this.callbacks = context as IMoreDialogCallbacks
        } catch (e: Exception) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This is read in onCreate because setStyle only affects a DialogFragment when it is
        // called before the dialog is created.
        darkTheme = AppPreferences().isDarkTheme

        // Set app theme
        setStyle(DialogFragment.STYLE_NORMAL,
                if (darkTheme) R.style.AppThemeDark else R.style.AppTheme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val animationLayout = view.findViewById<FrameLayout>(AppIds.ViewIds.animationLayout)!!
        val recyclerView = view.findViewById<RecyclerView>(AppIds.ViewIds.recyclerView)!!

        // Listen for a change to start with the animation
        animationLayout.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(view: View?, left: Int, top: Int, right: Int, bottom: Int,
                                        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                // The listener unregisters itself first, so the reveal runs on the first layout
                // pass only and not on every later resize.
                view?.removeOnLayoutChangeListener(this)

                animateReveal(true)
            }
        })

        // The value is the white colour on a dark theme and dark_theme_black otherwise. It falls
        // back to 0 when no context is attached.
        val whiteColor = if (context != null) {
            if (darkTheme) ContextCompat.getColor(context!!, R.color.white)
            else ContextCompat.getColor(context!!, R.color.dark_theme_black)
        } else 0

        recyclerView.layoutManager = LinearLayoutManager(context)
        // The adapter is given this list, and populateItems fills it afterwards.
        rvData = ArrayList()
        rvDialogAdapter = DialogAdapter(rvData, this, whiteColor)
        recyclerView.adapter = rvDialogAdapter

        context?.also { recyclerView.addItemDecoration(DividerDecoration(it)) }

        // Set background overlay listener
        animationLayout.setOnClickListener {
            animateReveal(false)
        }

        populateItems()
    }

    private fun populateItems() {
        // The switch row takes its checked state from the stored preference, so it reflects the
        // current theme. A value of 0 is passed where the other rows pass an icon.
        rvData.add(MoreDialogModel((DialogAdapter.Companion).viewTypeSwitch, getString(R.string.darkTheme), 0, AppPreferences().isDarkTheme))
        rvData.add(MoreDialogModel((DialogAdapter.Companion).viewTypeText, getString(R.string.changeCategory), R.drawable.ic_menu, false))
        rvData.add(MoreDialogModel((DialogAdapter.Companion).viewTypeText, getString(R.string.searchAnything), R.drawable.ic_search, false))
        rvData.add(MoreDialogModel((DialogAdapter.Companion).viewTypeText, getString(R.string.rateUs), R.drawable.ic_review, false))
        rvData.add(MoreDialogModel((DialogAdapter.Companion).viewTypeText, getString(R.string.share), R.drawable.ic_share, false))
        rvData.add(MoreDialogModel((DialogAdapter.Companion).viewTypeText, getString(R.string.moreApps), R.drawable.ic_more_apps, false))
        // A single refresh runs after all six rows are added.
        rvDialogAdapter.notifyDataSetChanged()
    }

    override fun onSwitchToggled(isChecked: Boolean) {
        // The preference is saved before the host is notified, so the host reads the new value if
        // it rebuilds. The dialog then closes with dismiss rather than the reveal animation.
        AppPreferences().setDarkTheme(isChecked)
        callbacks?.onThemeChanged(isChecked, true)
        dismiss()
    }

    override fun onItemClick(position: Int) {
        // The closing animation starts before the action is dispatched. For example, tapping
        // position 3 opens the store for the app's own package with showApps false. Position 0 and
        // any out-of-range position only close the dialog.
        animateReveal(false)

        // Positions must match the order rows are added in populateItems; position 0 is the theme
        // toggle, handled by onSwitchToggled instead.
        when (position) {
            1 -> callbacks?.onChangeCategory()
            3 -> callbacks?.openStore("com.torvelia.news.application", false)
            2 -> callbacks?.onSearch()
            4 -> callbacks?.onShare()
            // The more-apps row passes the configured brand name with showApps true.
            5 -> callbacks?.openStore(AppConfig.INSTANCE.brandName, true)
        }
    }

    override fun onDetach() {
        // Clearing the reference here keeps a dialog that is finishing from calling into a context
        // it has left.
        callbacks = null
        super.onDetach()
    }

}
