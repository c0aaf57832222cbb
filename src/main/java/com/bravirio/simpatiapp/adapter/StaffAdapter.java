/*
 * Lists staff members as rows showing a photo, a name and a role. Each row takes its values from
 * the Staff list at the holder's adapter position, and the row count is the list's size.
 */
package com.bravirio.simpatiapp.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.bravirio.simpatiapp.R;
import com.bravirio.simpatiapp.callback.SelectionListener;
import com.bravirio.simpatiapp.http.model.Staff;

import java.util.List;

public class StaffAdapter extends RecyclerView.Adapter<StaffAdapter.StaffHolder> {


    /**
     * Held by reference, so additions or removals show up after the adapter is notified.
     */
    List<Staff> staff;
    SelectionListener<Staff> listener;

    public StaffAdapter(List<Staff> staff, SelectionListener<Staff> listener) {
        this.staff = staff;
        this.listener = listener;
    }

    @Override
    public StaffHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.i_staff, parent, false);
        return new StaffHolder(view);
    }

    @Override
    public void onBindViewHolder(StaffHolder holder, int position) {
        holder.bindData();
    }

    @Override
    public int getItemCount() {
        return staff.size();
    }

    public class StaffHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.s_iv_photo)
        RoundedImageView sIvPhoto;
        @BindView(R.id.s_tv_name)
        TextView sTvName;
        @BindView(R.id.s_tv_role)
        TextView sTvRole;

        public StaffHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Reads the entry at the holder's current position; getPhoto goes to setImageResource, so
         * it must be a drawable resource id.
         */
        public void bindData() {
            Staff s = staff.get(getAdapterPosition());
            sIvPhoto.setImageResource(s.getPhoto());
            sTvName.setText(s.getName());
            sTvRole.setText(s.getRole());
        }

    }

}
