/* Small working version of sdwfqin's PictureUploadView for this build: a grid (RecyclerView, setMaxColumn columns)
   of the chosen pictures, each loaded through ImageLoader with a delete mark, followed by an "add" tile while
   fewer than setMaxSize pictures are held. Taps go to the PictureUploadCallback; the owner adds the picked
   pictures with setAddData and reads them back with getData. */
package com.sdwfqin.widget.pictureupload;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.sdwfqin.imageloader.ImageLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PictureUploadView<T extends PictureUpModel> extends RecyclerView {

    private static final int TYPE_PICTURE = 0;
    private static final int TYPE_ADD = 1;

    private final List<T> mData = new ArrayList<>();
    private int mMaxColumn = 4;
    private int mMaxSize = 9;
    private PictureUploadCallback<T> mCallback;
    private final GridLayoutManager mLayoutManager;
    private final PictureAdapter mAdapter = new PictureAdapter();

    public PictureUploadView(Context context) {
        this(context, null);
    }

    public PictureUploadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mLayoutManager = new GridLayoutManager(context, mMaxColumn);
        setLayoutManager(mLayoutManager);
        setNestedScrollingEnabled(false);
        setAdapter(mAdapter);
    }

    public void setMaxColumn(int maxColumn) {
        mMaxColumn = Math.max(1, maxColumn);
        mLayoutManager.setSpanCount(mMaxColumn);
    }

    public void setMaxSize(int maxSize) {
        mMaxSize = Math.max(0, maxSize);
        while (mData.size() > mMaxSize) {
            mData.remove(mData.size() - 1);
        }
        mAdapter.notifyDataSetChanged();
    }

    public void setPicUploadCallback(PictureUploadCallback<T> callback) {
        mCallback = callback;
    }

    /** The pictures held, in the order shown. */
    public List<T> getData() {
        return mData;
    }

    /** Appends the pictures, keeping at most setMaxSize of them. */
    public void setAddData(List<T> pictures) {
        if (pictures != null) {
            for (T picture : pictures) {
                if (mData.size() >= mMaxSize) {
                    break;
                }
                if (picture != null) {
                    mData.add(picture);
                }
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    private boolean showsAddTile() {
        return mData.size() < mMaxSize;
    }

    private List<T> shownList() {
        List<T> shown = new ArrayList<>(mData);
        if (showsAddTile()) {
            shown.add(null);
        }
        return Collections.unmodifiableList(shown);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /** A tile as tall as it is wide. */
    private static final class SquareFrame extends FrameLayout {
        SquareFrame(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        }
    }

    private static final class Holder extends ViewHolder {
        final ImageView image;
        final TextView mark;

        Holder(View itemView, ImageView image, TextView mark) {
            super(itemView);
            this.image = image;
            this.mark = mark;
        }
    }

    private final class PictureAdapter extends Adapter<Holder> {

        @Override
        public int getItemCount() {
            return mData.size() + (showsAddTile() ? 1 : 0);
        }

        @Override
        public int getItemViewType(int position) {
            return position < mData.size() ? TYPE_PICTURE : TYPE_ADD;
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            SquareFrame tile = new SquareFrame(context);
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            int gap = dp(4);
            params.setMargins(gap, gap, gap, gap);
            tile.setLayoutParams(params);

            if (viewType == TYPE_ADD) {
                TextView add = new TextView(context);
                add.setText("+");
                add.setGravity(Gravity.CENTER);
                add.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32);
                add.setTextColor(Color.GRAY);
                GradientDrawable border = new GradientDrawable();
                border.setColor(Color.WHITE);
                border.setStroke(dp(1), Color.LTGRAY);
                add.setBackground(border);
                tile.addView(add, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                return new Holder(tile, null, add);
            }

            ImageView image = new ImageView(context);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            tile.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            TextView delete = new TextView(context);
            delete.setText("×");
            delete.setGravity(Gravity.CENTER);
            delete.setTextColor(Color.WHITE);
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(0x99000000);
            delete.setBackground(dot);
            tile.addView(delete, new FrameLayout.LayoutParams(dp(20), dp(20), Gravity.TOP | Gravity.END));
            return new Holder(tile, image, delete);
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            if (holder.getItemViewType() == TYPE_ADD) {
                holder.itemView.setOnClickListener(v -> {
                    if (mCallback != null) {
                        mCallback.onAddPic(mData.size(), shownList());
                    }
                });
                return;
            }
            T model = mData.get(position);
            ImageLoader.init(holder.image).load(model.getImage());
            holder.itemView.setOnClickListener(v -> {
                int pos = holder.getAdapterPosition();
                if (pos != NO_POSITION && pos < mData.size() && mCallback != null) {
                    mCallback.click(pos, mData.get(pos), mData);
                }
            });
            holder.mark.setOnClickListener(v -> {
                int pos = holder.getAdapterPosition();
                if (pos == NO_POSITION || pos >= mData.size()) {
                    return;
                }
                mData.remove(pos);
                notifyDataSetChanged();
                if (mCallback != null) {
                    mCallback.remove(pos, mData);
                }
            });
        }
    }
}
