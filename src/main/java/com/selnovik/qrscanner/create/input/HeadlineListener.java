/*
 * One callback that carries the finished code text and the name of the barcode format, such as
 * QR_CODE.
 */
package com.selnovik.qrscanner.create.input;

/**
 * Implemented by the activity that hosts the input fragments; it turns their text into a code.
 */
public interface HeadlineListener {

  void onCreateQr(String text, String format);

}
