/*
 * ListView adapter over a list of LanguageItem favorites. getView inflates a row only when no
 * recycled view is given, caches its child views in a ViewHolder stored as the view's tag, and
 * then binds the item at that position. Binding sets the word and gives the remove button a new
 * FavoriteItemClickListener, which reports the tapped item to the OnItemRemoveListener passed to
 * the constructor.
 */
package com.melronor.dict;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.free.dictionary_fr_vn.R;

import com.melronor.dict.model.LanguageItem;

import java.util.ArrayList;
import java.util.List;

public class FavoriteAdapter extends BaseAdapter {

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public LanguageItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // IDs follow the position, so an item's ID shifts when items before it are removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row already carries its ViewHolder tag, so only new rows pay for inflation
        // and view lookups.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.favorite_list_item, null);
            convertView.setTag(new ViewHolder(convertView));
        }
        this.bindView(getItem(position), (ViewHolder) convertView.getTag());
        return convertView;
    }

    public interface OnItemRemoveListener {
        void onItemRemove(LanguageItem item);
    }

    protected class ViewHolder {
        private TextView wordView;
        private TextView descriptionView;
        private ImageView removeButton;
        private RelativeLayout container;

        public ViewHolder(View view) {
            this.container = view.findViewById(R.id.RelativeLayout1);
            this.wordView = view.findViewById(R.id.favorite_list_item_word);
            this.descriptionView = view.findViewById(R.id.tv_des);
            this.removeButton = view.findViewById(R.id.ivRemoveFov);
        }
    }

    public FavoriteAdapter(Context context, List<LanguageItem> items, OnItemRemoveListener listener) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        // The caller's list is kept by reference, not copied.
        this.items = items;
        this.listener = listener;
    }

    private void bindView(LanguageItem item, ViewHolder viewHolder) {
        viewHolder.wordView.setText(item.getWord());
        // A fresh listener on each bind makes a recycled row report the item it now shows, not the
        // one it showed first.
        viewHolder.removeButton.setOnClickListener(new FavoriteItemClickListener(this, item));
    }

    private List<LanguageItem> items = new ArrayList<>();
    private LayoutInflater inflater;
    private Context context;
    /**
     * Package-private so that FavoriteItemClickListener can call it.
     */
    OnItemRemoveListener listener;
}
