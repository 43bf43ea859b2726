/*
 * Holds the invite row at the top of the contacts list and keeps a reference to the adapter that
 * created it.
 */
package app.contacts.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class InviteHeaderHolder extends RecyclerView.ViewHolder {
    public final ContactsAdapter adapter;

    public InviteHeaderHolder(ContactsAdapter adapter, View view) {
        super(view);

        this.adapter = adapter;
    }
}
