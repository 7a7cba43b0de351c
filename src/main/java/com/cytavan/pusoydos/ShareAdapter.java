/*
 * Feeds a list from an array of share targets. For each row shown it builds or reuses a share_item
 * view and fills its icon and label through the package manager.
 */
package com.cytavan.pusoydos;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Lists share targets (ResolveInfo items) with each app's icon and label, for DashBoard's share
 * dialog.
 */
public class ShareAdapter extends BaseAdapter {

    private final Context context;
    /**
     * Each element must be a ResolveInfo, or the cast in getView throws ClassCastException.
     */
    private final Object[] items;

    public ShareAdapter(Context context, Object[] items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.length;
    }

    @Override
    public Object getItem(int position) {
        return items[position];
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids change whenever the array order changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as is. A new row is inflated with attachToRoot false, because
        // the list adds it itself.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.share_item, parent, false);
        }
        ResolveInfo info = (ResolveInfo) items[position];
        // The icon and label are loaded again on every bind; nothing is cached between calls.
        PackageManager pm = context.getPackageManager();
        ((ImageView) convertView.findViewById(R.id.share_icon)).setImageDrawable(info.loadIcon(pm));
        ((TextView) convertView.findViewById(R.id.share_label)).setText(info.loadLabel(pm));
        return convertView;
    }
}
