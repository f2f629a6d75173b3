/* Small working version of SweetSheet's RecyclerViewDelegate for this build: the rows as a
 * vertical support RecyclerView on a white sheet, one text row (with its icon, if any) per
 * MenuEntity. The drag flag is kept but the sheet is not draggable. */
package com.mingle.sweetpick;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mingle.entity.MenuEntity;

import java.util.List;

public class RecyclerViewDelegate extends Delegate {

    private final boolean dragEnable;

    public RecyclerViewDelegate(boolean dragEnable) {
        this.dragEnable = dragEnable;
    }

    public boolean isDragEnable() {
        return dragEnable;
    }

    @Override
    protected View createView(Context context, List<MenuEntity> menus, OnRowClick onRowClick) {
        // The rows are plain TextViews in a white RecyclerView, shown and hidden at once, without
        // the animated sheet the library draws.
        RecyclerView list = new RecyclerView(context);
        list.setBackgroundColor(Color.WHITE);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(new RowAdapter(menus, onRowClick));
        return list;
    }

    private static class RowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final List<MenuEntity> menus;
        private final OnRowClick onRowClick;

        RowAdapter(List<MenuEntity> menus, OnRowClick onRowClick) {
            this.menus = menus;
            this.onRowClick = onRowClick;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14,
                    context.getResources().getDisplayMetrics());
            TextView row = new TextView(context);
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            row.setTextColor(Color.DKGRAY);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(pad, pad, pad, pad);
            row.setCompoundDrawablePadding(pad);
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            MenuEntity menu = menus.get(position);
            TextView row = (TextView) holder.itemView;
            row.setText(menu.title);
            row.setCompoundDrawablesWithIntrinsicBounds(menu.iconId, 0, 0, 0);
            row.setOnClickListener(v -> {
                int at = holder.getAdapterPosition();
                if (at != RecyclerView.NO_POSITION) onRowClick.onRowClick(at);
            });
        }

        @Override
        public int getItemCount() {
            return menus.size();
        }
    }
}
