/*
 * Stand-in for the expand/collapse helper that LicencesAdapter calls: its library can't be had, so
 * this small replacement shows and hides the view itself. a(View, d_2) expands the view and then
 * calls the listener; a(View) collapses it.
 */
package c.b.a.a;

import android.view.View;

public final class b_2 {

    /** Told when an expand has finished. */
    public interface d_2 {
        void a();
    }

    public static void a(View view, d_2 listener) {
        view.setVisibility(View.VISIBLE);
        listener.a();
    }

    public static void a(View view) {
        view.setVisibility(View.GONE);
    }
}
