/* Small working version of sdwfqin's BaseVlayoutAdapter for this build: a vlayout DelegateAdapter.Adapter for one
   section of a VirtualLayoutManager list, built on BaseRecyclerViewAdapterHelper's BaseViewHolder. Each row
   inflates layoutResId (with the given VirtualLayoutManager.LayoutParams when there are any) and is filled by
   convert(holder, item, position, viewType). Item and child clicks (addOnClickListener) go to the listeners with
   the row's position in the whole RecyclerView (DelegateAdapter.findOffsetPosition gives the index in this
   section). */
package com.sdwfqin.widget.recyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseVlayoutAdapter<T> extends DelegateAdapter.Adapter<BaseViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(BaseVlayoutAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseVlayoutAdapter adapter, View view, int position);
    }

    protected Context mContext;
    private final LayoutHelper mLayoutHelper;
    private final int mLayoutResId;
    private final VirtualLayoutManager.LayoutParams mLayoutParams;
    private List<T> mData;
    private OnItemClickListener mOnItemClickListener;
    private OnItemChildClickListener mOnItemChildClickListener;

    public BaseVlayoutAdapter(LayoutHelper layoutHelper, int layoutResId, List<T> data) {
        this(layoutHelper, layoutResId, data, null);
    }

    public BaseVlayoutAdapter(LayoutHelper layoutHelper, int layoutResId, List<T> data, VirtualLayoutManager.LayoutParams layoutParams) {
        mLayoutHelper = layoutHelper;
        mLayoutResId = layoutResId;
        mData = data == null ? new ArrayList<T>() : data;
        mLayoutParams = layoutParams;
    }

    /** Fills one row; item is null when getItemCount() reports more rows than the data holds. */
    protected abstract void convert(BaseViewHolder helper, T item, int position, int viewType);

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext).inflate(mLayoutResId, parent, false);
        if (mLayoutParams != null) {
            view.setLayoutParams(new VirtualLayoutManager.LayoutParams(mLayoutParams));
        }
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        if (mContext == null) {
            mContext = holder.itemView.getContext();
        }
        holder.itemView.setOnClickListener(v -> {
            int pos = adapterPosition(holder);
            if (pos != -1 && mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(this, v, pos);
            }
        });
        T item = position >= 0 && position < mData.size() ? mData.get(position) : null;
        convert(holder, item, position, getItemViewType(position));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /** Sends clicks on the child view viewId of this row to the OnItemChildClickListener. */
    protected void addOnClickListener(BaseViewHolder helper, int viewId) {
        View view = helper.getView(viewId);
        if (view == null) {
            return;
        }
        view.setOnClickListener(v -> {
            int pos = adapterPosition(helper);
            if (pos != -1 && mOnItemChildClickListener != null) {
                mOnItemChildClickListener.onItemChildClick(this, v, pos);
            }
        });
    }

    private static int adapterPosition(BaseViewHolder holder) {
        int pos = holder.getAdapterPosition();
        return pos != -1 ? pos : holder.getLayoutPosition();
    }

    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return mData;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }
}
