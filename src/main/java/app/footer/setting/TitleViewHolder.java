/*
 * Section heading row that only sets its text. It implements ItemTouchViewHolder with empty hooks
 * because DragItemCallback casts every holder to that interface. canDrag refuses title rows, so
 * these hooks do nothing.
 */
package app.footer.setting;

import ai.ralnerel.eachchat.R;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class TitleViewHolder extends RecyclerView.ViewHolder implements ItemTouchViewHolder {

    public TextView titleView;

    public TitleViewHolder(View itemView) {
        super(itemView);

        titleView = itemView.findViewById(R.id.app_set_title);
    }

    public void bind(FooterSettingEntry bean) {
        titleView.setText(bean.getTitle());
    }

    @Override
    public void onItemSelected() {

    }

    @Override
    public void onItemClear() {

    }
}
