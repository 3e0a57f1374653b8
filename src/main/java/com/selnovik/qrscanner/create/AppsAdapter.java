/*
 * Shows a list of apps as rows of icon and label, and reports the package name of a tapped row to
 * an optional listener. The list passed in is kept by reference, so the adapter shows whatever
 * that list holds when RecyclerView next asks for items.
 */
package com.selnovik.qrscanner.create;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selnovik.qrscanner.R;
import com.selnovik.qrscanner.create.input.GooglePlayFragment;

import java.util.List;

public class AppsAdapter extends RecyclerView.Adapter<AppsAdapter.AppViewHolder> {

  /**
   * Used only to get the inflater for new rows.
   */
  private Context context;
  private List<GooglePlayFragment.AppInfo> apps;
  private OnAppSelectedListener listener;

  public AppsAdapter(Context context, List<GooglePlayFragment.AppInfo> apps) {
    this.context = context;
    this.apps = apps;
  }

  /**
   * The listener is read when a row is tapped, so it can be set after binding; while it is null,
   * taps do nothing.
   */
  public void setOnAppSelectedListener(OnAppSelectedListener listener) {
    this.listener = listener;
  }

  @Override
  public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Inflated with attachToRoot false because RecyclerView attaches the row itself.
    return new AppViewHolder(LayoutInflater.from(context).inflate(R.layout.apps_list, parent, false));
  }

  @Override
  public void onBindViewHolder(AppViewHolder holder, int position) {
    final GooglePlayFragment.AppInfo app = apps.get(position);
    holder.iconView.setImageDrawable(app.getIcon());
    holder.labelView.setText(app.getLabel());
    // Every bind sets a fresh listener that captures this position's app, so a recycled row never
    // reports the app it showed before.
    holder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (listener != null) {
          listener.onAppSelected(app.getPackageName());
        }
      }
    });
  }

  @Override
  public int getItemCount() {
    return apps.size();
  }

  public interface OnAppSelectedListener {
    void onAppSelected(String packageName);
  }

  class AppViewHolder extends RecyclerView.ViewHolder {

    ImageView iconView;
    TextView labelView;

    AppViewHolder(View itemView) {
      super(itemView);
      iconView = itemView.findViewById(R.id.app_icon);
      labelView = itemView.findViewById(R.id.app_label);
    }
  }
}
