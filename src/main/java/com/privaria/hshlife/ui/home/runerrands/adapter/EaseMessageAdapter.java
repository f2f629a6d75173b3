package com.privaria.hshlife.ui.home.runerrands.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.privaria.hshlife.R;
import com.privaria.hshlife.entity.MessageModel;

import java.util.List;

/**
 * Rows of the errand description: an entry without a path is the typed text, shown as is; an entry
 * with a path is a voice clip, shown as a voice icon with its length (e.g. 5''). Tapping a clip's
 * row hands its icon, the clip and the position to the OnItemClickLister.
 */
public class EaseMessageAdapter extends BaseAdapter {

    private final Context mContext;
    private final List<MessageModel> mData;
    private OnItemClickLister mListener;

    public interface OnItemClickLister {
        void onItemClick(View v, MessageModel voice, int position);
    }

    public EaseMessageAdapter(Context context, List<MessageModel> data) {
        mContext = context;
        mData = data;
    }

    public void setOnItemClickLister(OnItemClickLister listener) {
        mListener = listener;
    }

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public MessageModel getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(mContext).inflate(R.layout.item_run_errands_message, parent, false);
        MessageModel item = getItem(position);
        TextView msg = view.findViewById(R.id.msg);
        ImageView voice = view.findViewById(R.id.voice_img);
        TextView length = view.findViewById(R.id.voice_length);
        boolean isVoice = item.path != null && !"".equals(item.path);
        msg.setVisibility(isVoice ? View.GONE : View.VISIBLE);
        voice.setVisibility(isVoice ? View.VISIBLE : View.GONE);
        length.setVisibility(isVoice ? View.VISIBLE : View.GONE);
        msg.setText(item.msg);
        length.setText(item.second + "''");
        view.setOnClickListener(isVoice ? v -> {
            if (mListener != null) mListener.onItemClick(voice, item, position);
        } : null);
        return view;
    }
}
