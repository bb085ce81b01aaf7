/*
 * Click handler for a favorite row's remove button; it passes its bound item to the adapter's
 * OnItemRemoveListener.
 */
package com.melronor.dict;

import android.view.View;

import com.melronor.dict.model.LanguageItem;

class FavoriteItemClickListener implements View.OnClickListener {
    final FavoriteAdapter adapter;
    final LanguageItem item;

    FavoriteItemClickListener(FavoriteAdapter adapter, LanguageItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        this.adapter.listener.onItemRemove(this.item);
    }
}
