/*
 * The list is driven only by the repository's LiveData: deletes go to the repository, and rows
 * change when the observer receives the new list, not from the click handlers. The repository is
 * made in onCreateView and observed in onViewCreated, which the framework calls after it, so the
 * observer always finds it set.
 */
package com.selnovik.qrscanner.history;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selnovik.qrscanner.R;
import com.selnovik.qrscanner.model.Scan;
import com.selnovik.qrscanner.model.ScanRepository;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Lists the saved codes; a long press deletes one, the button below deletes them all.
 */
public class HistoryFragment extends Fragment {

  private ScanRepository repository;
  /**
   * Made once with the fragment and kept across view re-creation. It starts empty, so the list
   * shows no rows until the first emission.
   */
  private final ScansAdapter adapter = new ScansAdapter();

  public static HistoryFragment newInstance() {
    return new HistoryFragment();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View v = inflater.inflate(R.layout.fragment_history, container, false);
    // A new repository is made each time the view is created, built on the application rather than
    // the activity.
    repository = new ScanRepository(requireActivity().getApplication());

    RecyclerView recyclerView = v.findViewById(R.id.recycler_view);
    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    recyclerView.setAdapter(adapter);
    v.findViewById(R.id.delete_all_button).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        repository.deleteAll();
      }
    });
    return v;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Tied to the view's lifecycle, so updates stop when the view is destroyed and a re-created
    // view does not add a second live observer.
    repository.getAllScans().observe(getViewLifecycleOwner(), new Observer<List<Scan>>() {
      @Override
      public void onChanged(List<Scan> scans) {
        // The whole list is swapped and every row is rebound; nothing is diffed.
        adapter.scans = scans;
        adapter.notifyDataSetChanged();
      }
    });
  }

  class ScansAdapter extends RecyclerView.Adapter<ScanViewHolder> {

    List<Scan> scans = new ArrayList<>();

    @Override
    public ScanViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      return new ScanViewHolder(LayoutInflater.from(parent.getContext())
              .inflate(R.layout.scans_list, parent, false));
    }

    @Override
    public void onBindViewHolder(ScanViewHolder holder, int position) {
      final Scan scan = scans.get(position);
      holder.textView.setText(scan.getText());
      holder.typeView.setText(scan.getType());
      // The timestamp is read as milliseconds since the epoch and shown in the device's locale and
      // time zone.
      holder.timeView.setText(DateFormat.getDateTimeInstance().format(new Date(scan.getTimestamp())));
      // The icon is stored as a drawable name and resolved when the row is bound, so a scan with
      // icon ic_history shows R.drawable.ic_history.
      holder.iconView.setImageResource(getResources().getIdentifier(scan.getIcon(), "drawable",
              requireContext().getPackageName()));
      holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
          // Deletes at once without asking. The row goes away when the observer gets the shorter
          // list, and returning true consumes the long press.
          repository.delete(scan);
          return true;
        }
      });
    }

    @Override
    public int getItemCount() {
      return scans.size();
    }
  }

  static class ScanViewHolder extends RecyclerView.ViewHolder {

    TextView textView, typeView, timeView;
    ImageView iconView;

    ScanViewHolder(View itemView) {
      super(itemView);
      textView = itemView.findViewById(R.id.scan_text);
      typeView = itemView.findViewById(R.id.scan_type);
      timeView = itemView.findViewById(R.id.scan_time);
      iconView = itemView.findViewById(R.id.scan_icon);
    }
  }
}
