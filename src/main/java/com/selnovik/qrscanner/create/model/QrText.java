/*
 * The setters only store values; all the work happens in toString.
 */
package com.selnovik.qrscanner.create.model;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The text of a QR code: a Google Play address when a package name is set, else an iCalendar event.
 */
public class QrText {

  private String packageName;
  private String summary;
  private Date start;
  private Date end;

  public void setPackageName(String packageName) {
    this.packageName = packageName;
  }

  public void setSummary(String summary) {
    this.summary = summary;
  }

  public void setStart(Date start) {
    this.start = start;
  }

  public void setEnd(Date end) {
    this.end = end;
  }

  @Override
  public String toString() {
    // A set package name wins, and summary, start and end are then ignored.
    if (packageName != null) {
      return "https://play.google.com/store/apps/details?id=" + packageName;
    }
    // T and 00 are quoted literals, so seconds are always written as zero: 18:30 becomes T183000.
    // A null summary is written as the word null by string concatenation.
    SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd'T'HHmm'00'", Locale.US);
    return "BEGIN:VEVENT\nSUMMARY:" + summary + "\nDTSTART:" + format.format(start)
            + "\nDTEND:" + format.format(end) + "\nEND:VEVENT";
  }
}
