/*
 * Binds a list of Licence items into rows that show a name and a description, and makes each row a
 * toggle. A tap rotates the row's arrow, then passes the description view to b_2.a, with or
 * without a callback depending on where the arrow was sent. The adapter keeps the caller's list by
 * reference and reads it on every bind and count. The arrow's current rotation is the only state
 * the toggle consults.
 */
package com.selnovik.qrscanner.licences;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import c.b.a.a.b_2;

import com.selnovik.qrscanner.R;

import java.util.ArrayList;

public class LicencesAdapter extends RecyclerView.Adapter<LicencesAdapter.LicenceViewHolder> {

    private ArrayList<Licence> licences;
    private Context context;

    public LicencesAdapter(ArrayList<Licence> licences, Context context) {
        this.licences = licences;
        this.context = context;
    }

    @Override
    public LicenceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.licences_list, null);
        return new LicenceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final LicenceViewHolder holder, int position) {
        holder.nameView.setText(licences.get(position).getName());
        holder.descView.setText(licences.get(position).getDescription());
        // A new listener is set on every bind, replacing the one a recycled holder carried; it
        // uses the final holder, so a tap acts on that row's own arrow and description.
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleDescription(holder.arrowButton, holder.descView);
            }
        });
    }

    @Override
    public int getItemCount() {
            return licences.size();
    }

    /**
     * Finds the four row views by id once per inflated row, so binding only sets text and a
     * listener.
     */
    public class LicenceViewHolder extends RecyclerView.ViewHolder{

        TextView nameView, descView;
        ImageView arrowButton;
        RelativeLayout itemLayout;

        public LicenceViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.name);
            descView = itemView.findViewById(R.id.desc);
            arrowButton = itemView.findViewById(R.id.arrow_btn);
            itemLayout = itemView.findViewById(R.id.item_layout);
        }
    }

    // Turns the arrow and expands or collapses the description to match.
    private void toggleDescription(View view, View description){
        boolean isExpand = animateArrow(view);
        if (isExpand) {
            b_2.a(description, new b_2.d_2() {
                @Override
                public void a() {
                }
            });
        } else {
            b_2.a(description);
        }
    }

    // Returns true when the arrow is turned to the expanded position.
    public boolean animateArrow(View view) {
        final float rotation = view.getRotation();

        ViewPropertyAnimator animator = view.animate().setDuration(200);

        // Only an exact rotation of 0 counts as closed. At 0 the arrow turns to 180 over 200 ms
        // and true is returned; at 180, or at 90 partway through a turn, it turns back to 0 and
        // false is returned.
        if (rotation == 0) {
            animator.rotation(180);
            return true;

        } else {
            animator.rotation(0);

            return false;
        }
    }

}
