/*
 * Builds a bottom sheet in code and reports which item was tapped, keeping the items in parallel
 * lists that show and onClick read by index. Calls must come in order: builder() first, since it
 * creates the dialog, the title row and the item layout that setTitle, the two cancel setters and
 * show all use; then addSheetItem; then show, which turns the lists into rows.
 */
package com.zendatix.chehei.ui_elements;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zendatix.chehei.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A sheet at the bottom of the screen: an optional title, the items added with addSheetItem and a
 * "取消" button. Items are numbered from 1 in the order they were added; a tap on one closes the
 * sheet and hands its number to its listener, "取消" only closes it.
 */
public class ActionSheetDialog implements View.OnClickListener {

    /**
     * Each colour is a hex string that show parses with Color.parseColor when it draws the item.
     */
    public enum SheetItemColor {
        Blue("#037BFF"), Red("#FD4A2E");

        private final String color;

        SheetItemColor(String color) {
            this.color = color;
        }
    }

    public interface OnSheetItemClickListener {
        void onClick(int which);
    }

    private final Context context;
    /**
     * names, colors and listeners hold one entry per item at the same index; addSheetItem appends
     * to all three together, so their sizes stay equal.
     */
    private final List<String> names = new ArrayList<>();
    private final List<SheetItemColor> colors = new ArrayList<>();
    private final List<OnSheetItemClickListener> listeners = new ArrayList<>();
    /**
     * Null until builder() runs; the setters and show use these, so calling them before builder()
     * throws NullPointerException.
     */
    private Dialog dialog;
    private TextView titleView;
    private LinearLayout itemsLayout;

    public ActionSheetDialog(Context context) {
        this.context = context;
    }

    /**
     * Makes the sheet's dialog: as wide as the screen, at its bottom.
     */
    public ActionSheetDialog builder() {
        LinearLayout sheet = new LinearLayout(context);
        sheet.setOrientation(LinearLayout.VERTICAL);
        sheet.setBackgroundColor(Color.WHITE);
        // The title row stays hidden until setTitle gives it text.
        titleView = row("", Color.GRAY);
        titleView.setVisibility(View.GONE);
        sheet.addView(titleView);
        itemsLayout = new LinearLayout(context);
        itemsLayout.setOrientation(LinearLayout.VERTICAL);
        sheet.addView(itemsLayout);
        TextView cancel = row("取消", Color.BLACK);
        // The cancel row gets no tag, so onClick only dismisses the dialog for it.
        cancel.setOnClickListener(this);
        sheet.addView(cancel);

        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        dialog.setContentView(sheet);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.LEFT | Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return this;
    }

    public ActionSheetDialog setTitle(String title) {
        titleView.setText(title);
        titleView.setVisibility(View.VISIBLE);
        return this;
    }

    public ActionSheetDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public ActionSheetDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    /**
     * Adds an item in the given colour (blue when null).
     */
    public ActionSheetDialog addSheetItem(String name, SheetItemColor color, OnSheetItemClickListener listener) {
        names.add(name);
        colors.add(color == null ? SheetItemColor.Blue : color);
        listeners.add(listener);
        return this;
    }

    public void show() {
        // Rows are rebuilt from the lists on each show, so showing twice doesn't duplicate them,
        // and items added since the last show appear.
        itemsLayout.removeAllViews();
        for (int i = 0; i < names.size(); i++) {
            TextView item = row(names.get(i), Color.parseColor(colors.get(i).color));
            // The tag is the item's 1-based number: the third item added gets 3, and onClick then
            // calls listeners.get(2).
            item.setTag(i + 1);
            item.setOnClickListener(this);
            itemsLayout.addView(item);
        }
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        // Dismisses before the tag is checked, so any tap, including cancel or an item with a null
        // listener, closes the sheet.
        dialog.dismiss();
        if (v.getTag() instanceof Integer) {
            int which = (Integer) v.getTag();
            OnSheetItemClickListener listener = listeners.get(which - 1);
            if (listener != null) {
                listener.onClick(which);
            }
        }
    }

    private TextView row(String text, int color) {
        TextView view = new TextView(context);
        // This is 14 dp in pixels: at density 2.0 the padding is 28 px on each side.
        int padding = (int) (14 * context.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(17);
        view.setTextColor(color);
        view.setText(text);
        return view;
    }
}
