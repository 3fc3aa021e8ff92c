/*
 * Base RecyclerView adapter holding an item list plus optional single or multiple choice state.
 * Subclasses supply the row layout and bind each item. Each new holder gets a click handler that
 * updates the choice state and then calls the item click listener. Choice state is a
 * SparseBooleanArray keyed by list position plus checkedCount, and items implementing Checkable
 * keep their own flag in step with it. Checked positions are stored as indexes: insertItem,
 * removeItemAt and removeItem do not shift them, and none of the list edits notify the
 * RecyclerView.
 */
package com.telvito.zhaojiajiao.adapter;

import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class AbsRecycleAdapter<T> extends RecyclerView.Adapter<AbsRecycleAdapter.VH> {
    public static final int MODE_NONE = 0;
    public static final int MODE_SINGLE = 1;
    public static final int MODE_MULTIPLE = 2;
    /**
     * Returned by getSingleCheckedPosition unless single mode holds exactly one entry.
     */
    public static final int NO_POSITION = -1;

    public List<T> data;
    public OnItemClickListener onItemClickListener;

    public int choiceMode = MODE_NONE;
    public SparseBooleanArray checkedStates;
    /**
     * Kept equal to the number of true entries by the check methods; hasCheckedItems reads it.
     */
    public int checkedCount;

    public void clear() {
        // Empties the list but leaves checks and checkedCount untouched.
        if (data != null) data.clear();
    }

    public List<T> getData() {
        return data;
    }

    /**
     * Get item at a position
     *
     * @param position 0 based
     */
    public T getItem(int position) {
        return data != null ? data.get(position) : null;
    }

    /**
     * Get the position of the checked item
     */
    public int getSingleCheckedPosition() {
        // Example: in single mode with position 4 checked, the map holds just key 4, so 4 is
        // returned.
        if (choiceMode == MODE_SINGLE && checkedStates != null && checkedStates.size() == 1) {
            return checkedStates.keyAt(0);
        }
        return NO_POSITION;
    }

    public SparseBooleanArray getCheckedStates() {
        return choiceMode != MODE_NONE ? checkedStates : null;
    }

    public int getCheckedCount() {
        return checkedCount;
    }

    public boolean hasCheckedItems() {
        return checkedCount > 0;
    }

    /**
     * Return total item count.
     */
    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public void insertItem(int pos, T item) {
        // Does nothing while there is no list, unlike addItem, which creates one.
        if (data != null) data.add(pos, item);
    }

    public void addItem(T item) {
        if (data == null) data = new ArrayList<T>();
        // An item already present by equals is skipped, so the list never gains a duplicate
        // through addItem.
        if (!data.contains(item)) data.add(item);
    }

    public void addItems(List<T> items) {
        if (data == null) {
            // The first batch goes through setData, which copies it and resets the checks. Later
            // batches are appended as they are, duplicates included.
            setData(items);
        } else {
            data.addAll(items);
        }
    }

    /**
     * Clear all checks
     */
    public void clearChecked() {
        if (checkedStates != null) checkedStates.clear();
        checkedCount = 0;
    }

    /**
     * Check if specified item is checked
     *
     * @param position 0 based
     */
    public boolean isItemChecked(int position) {
        return choiceMode != MODE_NONE && checkedStates != null && checkedStates.get(position);
    }

    /**
     * Copies the items into the adapter's own list, so later changes to the argument do not show
     * here. A null or empty argument just empties the list. Checks are reset because old positions
     * no longer name the same items.
     */
    public void setData(List<T> data) {
        if (this.data == null) {
            this.data = new ArrayList<T>();
        }
        this.data.clear();
        if (checkedStates != null) checkedStates.clear();
        checkedCount = 0;
        if (data != null && !data.isEmpty()) this.data.addAll(data);
    }

    /**
     * Set to MODE_NONE, MODE_SINGLE or MODE_MULTIPLE
     */
    public void setChoiceMode(int choiceMode) {
        this.choiceMode = choiceMode;
        // Creates checkedStates once; this must run before any check is set. Switching back to
        // MODE_NONE keeps the map, but getCheckedStates hides it.
        if (choiceMode != MODE_NONE && checkedStates == null) {
            checkedStates = new SparseBooleanArray(0);
        }
    }

    /**
     * Set check of specified row
     *
     * @param position 0 based
     * @param checked  check or not
     */
    public void setItemChecked(int position, boolean checked) {
        if (choiceMode == MODE_NONE) return;
        // Example: position 3 unchecked, then setItemChecked(3, true) raises checkedCount from 0
        // to 1. Repeating the call finds oldValue already true and leaves the count alone.
        if (choiceMode == MODE_MULTIPLE) {
            boolean oldValue = checkedStates.get(position);
            checkedStates.put(position, checked);
            if (oldValue != checked) {
                if (checked) checkedCount++;
                else checkedCount--;
            }
        } else {
            // Example: position 2 checked, then setItemChecked(5, true) unchecks item 2, refreshes
            // row 2 and clears the map. Then key 5 is stored with checkedCount 1.
            if (checked || isItemChecked(position)) {
                if (checkedCount > 0 && checkedStates.valueAt(0)) {
                    int checkedPosition = checkedStates.keyAt(0);
                    if (checkedPosition != position) {
                        ((Checkable) data.get(checkedPosition)).setChecked(false);
                        notifyItemChanged(checkedPosition);
                    }
                }
                checkedStates.clear();
            }
            if (checked) {
                checkedStates.put(position, true);
                checkedCount = 1;
            } else if (checkedStates.size() == 0 || !checkedStates.valueAt(0)) {
                checkedCount = 0;
            }
        }

        // Keeps the item's own flag in step; items that do not implement Checkable only get the
        // row refresh.
        if (data.get(position) instanceof Checkable) ((Checkable) data.get(position)).setChecked(checked);
        notifyItemChanged(position);
    }

    /**
     * May return a different layout for each view type; onCreateViewHolder inflates whatever it
     * returns.
     */
    public abstract int getItemLayoutId(int viewType);

    public abstract void bindItem(VH holder, T item, int position);

    public T removeItemAt(int position) {
        // Returns the removed item, or null when there is no list.
        return data != null ? data.remove(position) : null;
    }

    public void removeItem(T item) {
        if (data != null) data.remove(item);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        bindItem(holder, data.get(position), position);
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // The listener is attached once per holder, so the position is read at click time through
        // getAdapterPosition rather than captured here.
        final VH holder = VH.create(parent, getItemLayoutId(viewType));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                // A row being removed, or waiting for a pending update, has no position yet.
                if (position == RecyclerView.NO_POSITION) return;
                // Choice state changes only for Checkable items, but the listener below is called
                // for every click.
                if (choiceMode != AbsRecycleAdapter.MODE_NONE && data.get(position) instanceof Checkable) {
                    if (choiceMode == AbsRecycleAdapter.MODE_SINGLE) {
                        boolean oldValue = checkedStates.get(position, false);
                        boolean newValue = !oldValue;
                        // Whatever is checked is unchecked first. Example: with 2 checked, a click
                        // on 5 unchecks 2 and checks 5. With 5 checked, a click on 5 gives
                        // newValue false: 5 is unchecked here and the count becomes 0.
                        if (checkedCount == 1 && checkedStates.valueAt(0)) {
                            int checkedPosition = checkedStates.keyAt(0);
                            ((Checkable) data.get(checkedPosition)).setChecked(false);
                            notifyItemChanged(checkedPosition);
                        }
                        if (newValue) {
                            checkedStates.clear();
                            checkedStates.put(position, true);
                            checkedCount = 1;
                            ((Checkable) data.get(position)).setChecked(true);
                        } else {
                            checkedStates.clear();
                            checkedCount = 0;
                        }
                    } else if (choiceMode == AbsRecycleAdapter.MODE_MULTIPLE) {
                        boolean oldValue = checkedStates.get(position, false);
                        boolean newValue = !oldValue;
                        // toggle flips the item's own flag, which matches the stored state as long
                        // as the two were in step before the click.
                        checkedStates.put(position, newValue);
                        ((Checkable) data.get(position)).toggle();
                        if (newValue) checkedCount++;
                        else checkedCount--;
                    }
                    notifyItemChanged(position);
                }
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position, v);
                }
            }
        });
        return holder;
    }

    public interface OnItemClickListener {
        public void onItemClick(int position, View convertView);
    }

    public static class VH extends RecyclerView.ViewHolder {
        /**
         * Caches views by id so findViewById runs only on the first lookup per id.
         */
        public SparseArray<View> views;
        public View rootView;

        public VH(View itemView) {
            super(itemView);
            rootView = itemView;
            views = new SparseArray<View>();
        }

        public static VH create(ViewGroup parent, int layoutId) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
            return new VH(itemView);
        }

        public void setBackgroundRes(int id, @DrawableRes int resId) {
            View view = getView(id);
            view.setBackgroundResource(resId);
        }

        public void setImageRes(int id, int resId) {
            ImageView view = getView(id);
            view.setImageResource(resId);
        }

        public void setText(int id, String text) {
            TextView view = getView(id);
            view.setText(text);
        }

        public void setTextColor(int id, @ColorInt int color) {
            TextView view = getView(id);
            view.setTextColor(color);
        }

        public void setVisible(int id, boolean visible) {
            View view = getView(id);
            // GONE also removes the view from layout, not just from sight.
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }

        /**
         * The cast to T is unchecked. Asking for the wrong type, such as setText on an ImageView
         * id, fails with ClassCastException where the result is assigned.
         */
        public <T extends View> T getView(int viewId) {
            View view = views.get(viewId);
            if (view == null) {
                view = rootView.findViewById(viewId);
                views.put(viewId, view);
            }
            return (T) view;
        }
    }
}
