/*
 * Assigns GooglePlayFragment's recyclerView and progressBar from the inflated layout by id. If
 * either view is missing or has the wrong type, it fails with the named field in the message.
 */
package com.selnovik.qrscanner.create.input;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnovik.qrscanner.R;

public class GooglePlayFragment_ViewBinding implements Unbinder {
  public GooglePlayFragment_ViewBinding(GooglePlayFragment target, View source) {
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
  }

}
