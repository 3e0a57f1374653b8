/*
 * Collects an event's summary, start and end through date and time picker dialogs, keeps the
 * chosen moments in two Calendar fields, and hands the rendered event to the host activity. Dates
 * and times are set separately on the same Calendar, so picking a time keeps the date and the
 * other way round. Any part never picked keeps the moment the fragment was created.
 */
package com.selnovik.qrscanner.create.input;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.zxing.BarcodeFormat;
import com.selnovik.qrscanner.R;
import com.selnovik.qrscanner.create.model.QrText;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class EventInputFragment extends Fragment {

  @BindView(R.id.start_date)
  TextView startDate;
  @BindView(R.id.end_date)
  TextView endDate;
  @BindView(R.id.start_time)
  TextView startTime;
  @BindView(R.id.end_time)
  TextView endTime;
  /**
   * Its text becomes the summary as it is; left blank, the event gets an empty SUMMARY line.
   */
  @BindView(R.id.text_input)
  EditText summery;

  /**
   * The host activity, set in onAttach; createQr calls it without a null check.
   */
  HeadlineListener headlineListener;

  /**
   * Both start as the moment of construction, and the pickers open on them.
   */
  private final Calendar start = Calendar.getInstance();
  private final Calendar end = Calendar.getInstance();

  public static EventInputFragment newInstance() {
    return new EventInputFragment();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View v = inflater.inflate(R.layout.fragment_event_input, container, false);
    ButterKnife.bind(this, v);

    return v;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    try {
      // A host that is not a HeadlineListener fails here on attach, with its name in the message,
      // rather than at the first create tap.
      headlineListener = (HeadlineListener) getActivity();
    } catch (ClassCastException e) {
      throw new ClassCastException(getActivity().toString() + " must implement HeadlineListener");
    }
  }

  @OnClick(R.id.start_date)
  void selectStartDate() {
    pickDate(start, startDate);
  }

  @OnClick(R.id.end_date)
  void selectEndDate() {
    pickDate(end, endDate);
  }

  @OnClick(R.id.start_time)
  void selectStartTime() {
    pickTime(start, startTime);
  }

  @OnClick(R.id.end_time)
  void selectEndTime() {
    pickTime(end, endTime);
  }

  /**
   * Hands the host the event from the start date on; without an end date the event ends on its
   * start date.
   */
  @OnClick(R.id.create_button)
  void createQr() {
    // In this class only pickDate writes this text, so it stays empty until a start date is
    // picked; a start time alone still gets the toast and no code.
    if (startDate.getText().length() == 0) {
      Toast.makeText(getContext(), R.string.no_start_date, Toast.LENGTH_SHORT).show();
      return;
    }
    if (endDate.getText().length() == 0) {
      // Only year, month and day are copied, so an end time picked earlier is kept: a start on day
      // 2 at 09:00 with end time 10:15 ends on day 2 at 10:15.
      end.set(start.get(Calendar.YEAR), start.get(Calendar.MONTH), start.get(Calendar.DAY_OF_MONTH));
    }
    QrText qrText = new QrText();
    qrText.setSummary(summery.getText().toString());
    qrText.setStart(start.getTime());
    qrText.setEnd(end.getTime());
    headlineListener.onCreateQr(qrText.toString(), BarcodeFormat.QR_CODE.toString());
  }

  /**
   * The dialog opens on the calendar's date, and confirming changes only year, month and day,
   * keeping the time. Months are zero-based, so month 11 is written as 12 in the field. Cancelling
   * changes nothing.
   */
  private void pickDate(final Calendar calendar, final TextView field) {
    new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
      @Override
      public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        calendar.set(year, month, dayOfMonth);
        field.setText(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(calendar.getTime()));
      }
    }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
  }

  /**
   * A 24-hour dialog. Confirming changes only hour and minute, and the field pads both, so 1 and 5
   * show as 01:05.
   */
  private void pickTime(final Calendar calendar, final TextView field) {
    new TimePickerDialog(getContext(), new TimePickerDialog.OnTimeSetListener() {
      @Override
      public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        calendar.set(Calendar.MINUTE, minute);
        field.setText(new SimpleDateFormat("HH:mm", Locale.US).format(calendar.getTime()));
      }
    }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true).show();
  }
}
