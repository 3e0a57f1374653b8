/*
 * Wires an EventInputFragment to its inflated layout. It looks up the start and end date and time
 * text views and the summary text field by id, and stores them in the fragment's fields. Clicks on
 * those four pickers and on the create button go to the matching fragment methods. Every lookup is
 * required, so a layout missing one of these ids fails while this constructor runs, and the quoted
 * description names the field or method in that failure.
 */
package com.selnovik.qrscanner.create.input;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnovik.qrscanner.R;

public class EventInputFragment_ViewBinding implements Unbinder {
  /**
   * The single view variable is reused for each lookup because the same view receives both the
   * field assignment and its click listener.
   */
  public EventInputFragment_ViewBinding(final EventInputFragment target, View source) {
    View view;
    view = Utils.findRequiredView(source, R.id.start_date, "field 'startDate' and method 'selectStartDate'");
    target.startDate = Utils.castView(view, R.id.start_date, "field 'startDate'", TextView.class);
    // The listener is debounced, so a quick double tap starts the start-date selection once rather
    // than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectStartDate();
      }
    });
    view = Utils.findRequiredView(source, R.id.end_date, "field 'endDate' and method 'selectEndDate'");
    target.endDate = Utils.castView(view, R.id.end_date, "field 'endDate'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectEndDate();
      }
    });
    view = Utils.findRequiredView(source, R.id.start_time, "field 'startTime' and method 'selectStartTime'");
    target.startTime = Utils.castView(view, R.id.start_time, "field 'startTime'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectStartTime();
      }
    });
    view = Utils.findRequiredView(source, R.id.end_time, "field 'endTime' and method 'selectEndTime'");
    target.endTime = Utils.castView(view, R.id.end_time, "field 'endTime'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectEndTime();
      }
    });
    // The text field needs only a field binding and no click handler, so the combined typed lookup
    // is used.
    target.summery = Utils.findRequiredViewAsType(source, R.id.text_input, "field 'summery'", EditText.class);
    // The create button is looked up only to attach its listener, and no fragment field keeps a
    // reference to it.
    view = Utils.findRequiredView(source, R.id.create_button, "method 'createQr'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.createQr();
      }
    });
  }

  @Override
  public void unbind() {
  }

}
