/*
 * Fills a dialog list from MoreDialogModel items, where each item's own view type picks the row.
 * Type 1 gives a text row with a left icon, type 2 gives a switch row, and any other value gives
 * an empty placeholder view. A tap on a text row reports its position to the listener. A tap on
 * the switch reports the new dark state, flips it in the model and then asks for a rebind. A
 * binding flag, true only while onBindViewHolder runs, keeps those taps from notifying the adapter
 * in the middle of a bind. An optional tint colour, skipped when it is zero, recolours each row's
 * left icon.
 */
package com.torvelia.news.application.adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import com.torvelia.news.application.AppIds;
import com.torvelia.news.application.R;
import com.torvelia.news.application.model.ui.MoreDialogModel;

import java.util.List;

public final class DialogAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final Companion Companion = new Companion();
    /**
     * These values are compared with MoreDialogModel.getViewType in onCreateViewHolder and
     * onBindViewHolder, and are read through the Companion accessors.
     */
    private static int viewTypeSwitch = 2;
    private static int viewTypeText = 1;
    /**
     * True only while onBindViewHolder runs; the switch handler checks it before it calls
     * notifyItemChanged.
     */
    private boolean binding;
    private final List<MoreDialogModel> items;
    private final OnItemClickListener listener;
    /**
     * A colour int; 0 means the icons are left untouched.
     */
    private final int tintColor;

    public final class CategoryViewHolder extends RecyclerView.ViewHolder {
        private final TextView titleView;

        public CategoryViewHolder(final View view) {
            super(view);
            View findViewById = view.findViewById(AppIds.ViewIds.text_category);
            this.titleView = (AppCompatTextView) findViewById;
            view.setOnClickListener(new View.OnClickListener() {
                public final void onClick(View view) {
                    // -1 is RecyclerView's NO_POSITION, which is returned while the holder is
                    // detached or its position is pending, so such taps are dropped.
                    if (CategoryViewHolder.this.getAdapterPosition() != -1) {
                        DialogAdapter.this.getListener().onItemClick(CategoryViewHolder.this.getAdapterPosition());
                    }
                }
            });
        }

        public final TextView getTitleView() {
            return this.titleView;
        }
    }

    public final class SwitchViewHolder extends RecyclerView.ViewHolder {
        private final Switch switchView;

        public SwitchViewHolder(View view) {
            super(view);
            View findViewById = view.findViewById(AppIds.ViewIds.sw_theme);
            this.switchView = (Switch) findViewById;
            this.switchView.setOnClickListener(new View.OnClickListener() {
                public final void onClick(View view) {
                    int position = SwitchViewHolder.this.getAdapterPosition();
                    if (position != -1) {
                        // The listener gets the negated current value before the model changes;
                        // for example, isDark false sends true, and the model is then set to true
                        // as well.
                        DialogAdapter.this.getListener().onSwitchToggled(((MoreDialogModel) DialogAdapter.this.getItems().get(position)).isDark() ^ true);
                        ((MoreDialogModel) DialogAdapter.this.getItems().get(position)).setDark(((MoreDialogModel) DialogAdapter.this.getItems().get(position)).isDark() ^ true);
                        // Notifying while a bind is in progress would re-enter the RecyclerView,
                        // so the rebind is skipped then and the model change alone stands.
                        if (!DialogAdapter.this.isBinding()) {
                            DialogAdapter.this.notifyItemChanged(position);
                        }
                    }
                }
            });
        }

        public final Switch getSwitchView() {
            return this.switchView;
        }
    }

    /**
     * Holder for unrecognised view types; nothing is bound into it, and it only keeps the parent
     * group in a field.
     */
    public static final class EmptyViewHolder extends RecyclerView.ViewHolder {
        final ViewGroup group;

        EmptyViewHolder(ViewGroup viewGroup, View view) {
            super(view);
            this.group = viewGroup;
        }
    }

    public interface OnItemClickListener {
        void onSwitchToggled(boolean z);

        void onItemClick(int i);
    }

    public static final class Companion {
        private Companion() {
        }

        public final int getViewTypeSwitch() {
            return DialogAdapter.access$getViewTypeSwitch$cp();
        }

        public final int getViewTypeText() {
            return DialogAdapter.access$getViewTypeText$cp();
        }
    }

    public DialogAdapter(List<MoreDialogModel> list, OnItemClickListener onItemClickListener, int i) {
        this.items = list;
        this.listener = onItemClickListener;
        this.tintColor = i;
    }

    /**
     * Takes element 0 of getCompoundDrawables, which is the left drawable, and applies SRC_IN so
     * the icon keeps its alpha shape but is filled with tintColor. A view with no left drawable is
     * left as it is.
     */
    private final void tintIcon(Object obj) {
        if (this.tintColor != 0) {
            Drawable drawable = null;
            if (obj instanceof TextView) {
                drawable = ((TextView) obj).getCompoundDrawables()[0];
            }
            // A Switch is also a TextView, so both checks match it and both yield the same left
            // drawable.
            if (obj instanceof Switch) {
                drawable = ((Switch) obj).getCompoundDrawables()[0];
            }
            if (drawable != null) {
                drawable.setColorFilter(new PorterDuffColorFilter(this.tintColor, PorterDuff.Mode.SRC_IN));
            }
        }
    }

    public static final int access$getViewTypeText$cp() {
        return viewTypeText;
    }

    public static final int access$getViewTypeSwitch$cp() {
        return viewTypeSwitch;
    }

    public final boolean isBinding() {
        return this.binding;
    }

    public final List<MoreDialogModel> getItems() {
        return this.items;
    }

    public final OnItemClickListener getListener() {
        return this.listener;
    }

    public int getItemCount() {
        return this.items.size();
    }

    /**
     * The list, not the adapter, decides which layout each row gets.
     */
    public int getItemViewType(int i) {
        return ((MoreDialogModel) this.items.get(i)).getViewType();
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater inflate = LayoutInflater.from(viewGroup != null ? viewGroup.getContext() : null);
        if (i == Companion.getViewTypeText()) {
            View inflate2 = inflate.inflate(R.layout.row_dialog_text, viewGroup, false);
            return new CategoryViewHolder(inflate2);
        } else if (i == Companion.getViewTypeSwitch()) {
            View inflate3 = inflate.inflate(R.layout.row_dialog_switch, viewGroup, false);
            return new SwitchViewHolder(inflate3);
        } else {
            Context context;
            if (viewGroup != null) {
                context = viewGroup.getContext();
            } else {
                context = null;
            }
            // A bare View still gives RecyclerView a holder for an unknown type; onBindViewHolder
            // puts nothing into it.
            return new EmptyViewHolder(viewGroup, new View(context));
        }
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        this.binding = true;
        TextView textView;
        // The holder type follows the view type chosen in onCreateViewHolder, so each cast below
        // matches the holder class built for that type.
        if (holder != null && holder.getItemViewType() == Companion.getViewTypeText()) {
            CategoryViewHolder categoryViewHolder = (CategoryViewHolder) holder;
            MoreDialogModel moreDialogModel = (MoreDialogModel) this.items.get(i);
            categoryViewHolder.getTitleView().setText(moreDialogModel.getTitle());
            textView = categoryViewHolder.getTitleView();
            // Only the left slot receives the model's icon resource; passing 0 clears the other
            // three slots.
            textView.setCompoundDrawablesWithIntrinsicBounds(moreDialogModel.getIcon(), 0, 0, 0);
            tintIcon(categoryViewHolder.getTitleView());
        } else if (holder != null && holder.getItemViewType() == Companion.getViewTypeSwitch()) {
            SwitchViewHolder switchViewHolder = (SwitchViewHolder) holder;
            MoreDialogModel moreDialogModel2 = (MoreDialogModel) this.items.get(i);
            switchViewHolder.getSwitchView().setText(moreDialogModel2.getTitle());
            // setChecked does not fire the OnClickListener, so binding the stored state sends
            // nothing to the listener.
            switchViewHolder.getSwitchView().setChecked(moreDialogModel2.isDark());
            tintIcon(switchViewHolder.getSwitchView());
        }
        this.binding = false;
    }
}
