/*
 * Two buttons each put a new input fragment into the container under them. The child fragment
 * manager is used, so those inputs live and die with this fragment.
 */
package com.selnovik.qrscanner.create;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.selnovik.qrscanner.R;
import com.selnovik.qrscanner.create.input.EventInputFragment;
import com.selnovik.qrscanner.create.input.GooglePlayFragment;

/**
 * Lets the user pick the kind of code and shows that kind's input below the choices.
 */
public class CreateFragment extends Fragment {

  public static CreateFragment newInstance() {
    return new CreateFragment();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View v = inflater.inflate(R.layout.fragment_create, container, false);
    v.findViewById(R.id.app_button).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Every tap makes a new instance, so text typed into an earlier input is dropped.
        showInput(GooglePlayFragment.newInstance());
      }
    });
    v.findViewById(R.id.event_button).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        showInput(EventInputFragment.newInstance());
      }
    });
    return v;
  }

  private void showInput(Fragment input) {
    // replace removes the input shown before, so the container holds at most one. commit is
    // asynchronous, which is why the tests idle the main looper after a tap.
    getChildFragmentManager().beginTransaction().replace(R.id.input_container, input).commit();
  }
}
