/*
 * Adapts a list of ModelVc items to ListView rows, each showing the item's drawable in iv_item_vc
 * and its name in tv_item_vc. The list reference is kept as given, so getCount follows its current
 * size.
 */
package com.service.live.allinonevideocall;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

public class VcAdapter extends BaseAdapter {
    private final Context context;
    private final List<ModelVc> modelVcList;

    public VcAdapter(Context context, List<ModelVc> modelVcList) {
        this.context = context;
        this.modelVcList = modelVcList;
    }

    @Override
    public int getCount() {
        return modelVcList.size();
    }

    @Override
    public ModelVc getItem(int position) {
        return modelVcList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id moves with its row if the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates only when the ListView offers no recycled row; a recycled row is simply
        // refilled below.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_vc, parent, false);
        }
        ModelVc modelVc = getItem(position);
        ((ImageView) convertView.findViewById(R.id.iv_item_vc)).setImageResource(modelVc.getIvVc());
        ((TextView) convertView.findViewById(R.id.tv_item_vc)).setText(modelVc.getNameVc());
        return convertView;
    }
}
