/*
 * Shows a list of horoscope entries as cards, each with a name and a Glide-loaded image taken from
 * each map's "name" and "img" values. The caller passes in the list and a context, and the adapter
 * keeps that same list reference rather than a copy. Card clicks go to a listener set through
 * setmOnItemClickListener, with the item's position and the clicked view. Until a listener is set,
 * clicks do nothing.
 */
package com.telritix.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.google.android.material.card.MaterialCardView;
import com.qqs888.xyz.R;

import java.util.ArrayList;
import java.util.HashMap;

public class HoroscopeAdapter extends RecyclerView.Adapter<HoroscopeAdapter.ViewHolder> {
   public ArrayList<HashMap<String, Object>> _data;

    private OnItemClickListener mOnItemClickListener;

    public Context context;

    public HoroscopeAdapter(Context context, ArrayList<HashMap<String, Object>> _arr) {
        _data = _arr;

        this.context = context;
    }

    @Override
    public int getItemCount() {
        return _data.size();
    }
    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater _inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with a null parent drops the root's XML layout params, so full-width,
        // wrap-height params are set by hand next.
        View _v = _inflater.inflate(R.layout.item_horoscope, null);
        RecyclerView.LayoutParams _lp = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        _v.setLayoutParams(_lp);
        return new ViewHolder(_v);
    }
    @Override
    public void onBindViewHolder(ViewHolder _holder, final int _position) {
        View _view = _holder.itemView;
        MaterialCardView cardView = _view.findViewById(R.id.cardview);
        AppCompatTextView name = _view.findViewById(R.id.name);
        AppCompatImageView img = _view.findViewById(R.id.img);
        // The "name" value must be a CharSequence or this cast throws.
        name.setText((CharSequence) _data.get(_position).get("name"));
        // Glide ties the load to the adapter's context, crops the image to fill the view and skips
        // the fade-in.
        Glide.with(context).load(_data.get(_position).get("img")).dontAnimate().centerCrop().priority(Priority.IMMEDIATE).into(img);

        cardView.setOnClickListener(v -> {
            // The listener is read when the click happens, so one set after binding still gets the
            // click.
            if (mOnItemClickListener == null) return;

            int pos = _position;
            if (pos == RecyclerView.NO_POSITION) return;

            mOnItemClickListener.onItemClick(pos, v);
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View v) {

            super(v);
        }
    }

    public void setmOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
}
