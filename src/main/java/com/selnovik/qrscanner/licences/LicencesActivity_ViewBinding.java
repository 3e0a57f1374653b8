/*
 * Looks up the list view and the recycler view by id inside the given source view and stores them
 * in the activity's fields, so both fields are set once this constructor returns.
 */
package com.selnovik.qrscanner.licences;

import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnovik.qrscanner.R;

public class LicencesActivity_ViewBinding implements Unbinder {

    public LicencesActivity_ViewBinding(LicencesActivity target, View source) {
        target.mListView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mListView'", ListView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    /**
     * Nothing is cleared here, so the activity keeps both view references after unbind.
     */
    @Override
    public void unbind() {
    }

}
