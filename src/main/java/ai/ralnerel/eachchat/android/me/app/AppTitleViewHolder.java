/*
 * Shows a section title row. Its touch callbacks do nothing because title rows never start a drag.
 */
package ai.ralnerel.eachchat.android.me.app;

import ai.ralnerel.eachchat.R;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class AppTitleViewHolder extends RecyclerView.ViewHolder implements ItemTouchHelperViewHolder {

    private TextView titleTV;
    public AppTitleViewHolder(@NonNull View itemView) {
        super(itemView);
        titleTV = itemView.findViewById(R.id.app_set_title);
    }

    public void bindView(AppSettingBean appSettingBean) {
        titleTV.setText(appSettingBean.getTitle());
    }

    /**
     * Never highlighted, because isCanMove returns false for this holder.
     */
    @Override
    public void onItemSelected() {

    }

    @Override
    public void onItemClear() {

    }
}
