/*
 * Builds Licence objects by pairing two string-array resources by index, and shows them in a
 * RecyclerView through LicencesAdapter.
 */
package com.selnovik.qrscanner.licences;

import android.os.Bundle;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selnovik.qrscanner.R;

import java.util.ArrayList;

public class LicencesActivity extends AppCompatActivity {

    @BindView(R.id.list_view)
    ListView mListView;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_licences);
        // Must follow setContentView, since binding looks the fields up in the layout just set.
        ButterKnife.bind(this);

        // The names and notices are two string arrays in the same order.
        String[] names = getResources().getStringArray(R.array.licence_names);
        String[] descriptions = getResources().getStringArray(R.array.licence_descriptions);
        ArrayList<Licence> licences = new ArrayList<>();
        // The loop runs over names, so descriptions needs at least as many entries or the index
        // throws; extra descriptions are ignored.
        for (int i = 0; i < names.length; i++) {
            licences.add(new Licence(names[i], descriptions[i]));
        }

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(new LicencesAdapter(licences, this));
    }

}
