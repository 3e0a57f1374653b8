/*
 * Lists the device's launchable non-system apps and turns the one the user picks into QR content.
 * Once the view exists, a background task queries the package manager for launcher activities and
 * builds AppInfo entries with package name, label and icon. On the main thread it then hides the
 * progress bar and fills the recycler view through AppsAdapter. Picking an app wraps its package
 * name in a QrText and hands that text and the QR_CODE format name to the host activity, which
 * onAttach requires to be a HeadlineListener.
 */
package com.selnovik.qrscanner.create.input;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.zxing.BarcodeFormat;
import com.selnovik.qrscanner.R;
import com.selnovik.qrscanner.create.AppsAdapter;
import com.selnovik.qrscanner.create.model.QrText;

import java.util.ArrayList;
import java.util.List;

public class GooglePlayFragment extends Fragment {

  @BindView(R.id.recycler_view)
  RecyclerView recyclerView;
  @BindView(R.id.progress_bar)
  ProgressBar progressBar;

  /**
   * Set in onAttach from the host activity, and the selection callback relies on it being
   * non-null.
   */
  HeadlineListener headlineListener;

  public static GooglePlayFragment newInstance() {
    return new GooglePlayFragment();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View v = inflater.inflate(R.layout.fragment_apps_input, container, false);
    ButterKnife.bind(this, v);

    return v;
  }

  /**
   * Returns the user-visible app name, or an empty string when the package cannot be found; in
   * that case the lookup exception is printed and swallowed.
   */
  public String getAppLabel(String packageName, Context context) {
    PackageManager packageManager = context.getPackageManager();

    ApplicationInfo applicationInfo = null;
    try {
      applicationInfo = packageManager.getApplicationInfo(packageName, 0);
    } catch (final PackageManager.NameNotFoundException e) {
      e.printStackTrace();
    }

    return (applicationInfo != null)
            ? (String) packageManager.getApplicationLabel(applicationInfo) : "";
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The listener is taken from getActivity() rather than the context argument. A host that does
    // not implement HeadlineListener fails here instead of at the first app selection.
    FragmentActivity activity = getActivity();
    try {
      headlineListener = (HeadlineListener) activity;
    } catch (ClassCastException e) {
      throw new ClassCastException(activity.toString() + " must implement HeadlineListener");
    }
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
    recyclerView.setLayoutManager(layoutManager);

    // Started only after the view is created, because onPostExecute writes into recyclerView and
    // progressBar, which are bound in onCreateView.
    new LoadAppsTask().execute();
  }

  /**
   * True when the owning application carries FLAG_SYSTEM, meaning it belongs to the system image.
   */
  public boolean isSystemApp(ResolveInfo ri) {
    return (ri.activityInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
  }

  /**
   * Falls back to this app's own launcher icon when the package cannot be found, so every list
   * entry gets an icon.
   */
  public Drawable getAppIcon(String packageName, Context context) {
    Drawable appIcon;
    try {
      appIcon = context.getPackageManager().getApplicationIcon(packageName);
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
      appIcon = ContextCompat.getDrawable(context, R.mipmap.ic_launcher);
    }
    return appIcon;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
  }

  public class LoadAppsTask extends AsyncTask<Void, Void, List<AppInfo>> {

    @Override
    protected List<AppInfo> doInBackground(Void... voids) {
      List<AppInfo> appInfoList = new ArrayList<>();

      // Query launchable activities and keep only non-system apps
      Intent i = new Intent(Intent.ACTION_MAIN, null);
      i.addCategory(Intent.CATEGORY_LAUNCHER);
      i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED );

      // getContext() returns null once the fragment is detached, and the task then returns an
      // empty list without querying.
      Context context = getContext();
      if (context != null) {
        // Results are per activity, so an app with two launcher activities yields two entries with
        // the same package name.
        for (ResolveInfo ri : context.getPackageManager().queryIntentActivities(i, 0)) {
          ActivityInfo ai = ri.activityInfo;
          if (!isSystemApp(ri)) {
            appInfoList.add(new AppInfo(ai.applicationInfo.packageName,
              getAppLabel(ai.applicationInfo.packageName, context), getAppIcon(ai
              .applicationInfo.packageName, context)));
          }
        }
      }
      return appInfoList;
    }

    @Override
    protected void onPostExecute(List<AppInfo> appInfoList) {
      super.onPostExecute(appInfoList);

      // Runs on the main thread after the query, and the spinner is hidden even when the list is
      // empty.
      progressBar.setVisibility(View.GONE);

      AppsAdapter adapter = new AppsAdapter(getContext(), appInfoList);
      recyclerView.setAdapter(adapter);
      adapter.setOnAppSelectedListener(new AppsAdapter.OnAppSelectedListener() {
        @Override
        public void onAppSelected(String packageName) {
          QrText qrText = new QrText();
          qrText.setPackageName(packageName);
          // The QR content is QrText's string form with only the package name set. The format is
          // passed as the enum's name, "QR_CODE".
          headlineListener.onCreateQr(qrText.toString(), BarcodeFormat.QR_CODE.toString());
        }
      });
    }
  }

  /**
   * Holds the data for one list row handed to AppsAdapter: the package name that a selection
   * reports, plus the label and icon.
   */
  public class AppInfo {

    Drawable icon;
    String packageName;
    String label;

    public AppInfo(String packageName, String label, Drawable icon) {
      this.packageName = packageName;
      this.label = label;
      this.icon = icon;
    }

    public Drawable getIcon() {
      return icon;
    }

    public String getLabel() {
      return label;
    }

    public String getPackageName() {
      return packageName;
    }
  }
}
