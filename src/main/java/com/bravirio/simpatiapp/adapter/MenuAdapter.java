/*
 * Shows menu cards from three parallel arrays, giving each position a title, an icon resource and
 * a background color. A tapped card's title goes to a SelectionListener. The item count comes from
 * titles alone, so icons and colors must be at least as long. Each holder reads the arrays at its
 * current adapter position, both when it binds and when its card is clicked.
 */
package com.bravirio.simpatiapp.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravirio.simpatiapp.R;
import com.bravirio.simpatiapp.callback.SelectionListener;

public class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.MenuHolder> {

    /**
     * Parallel arrays indexed by adapter position; icons holds drawable resource ids, and colors
     * holds color values for setBackgroundColor.
     */
    private String[] titles;
    private Integer[] icons;
    private int[] colors;
    private Context context;
    private SelectionListener<String> listener;

    public MenuAdapter(Context context, String[] titles, Integer[] icons, int[] colors
            , SelectionListener<String> listener) {
        this.context = context;
        this.titles = titles;
        this.icons = icons;
        this.colors = colors;
        this.listener = listener;
    }

    public class MenuHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.m_tv_menu)
        TextView mTvMenu;
        @BindView(R.id.wrap_card)
        CardView wrapCard;
        @BindView(R.id.m_iv_icon)
        AppCompatImageView mIvIcon;
        @BindView(R.id.v_bg)
        View vBg;

        public MenuHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.wrap_card)
        void onMenuClicked() {
            // Reports the title text rather than the index, so the listener tells entries apart by
            // their titles.
            listener.onSelected(titles[getAdapterPosition()]);
        }

        /**
         * Reads every array at the same index; for example, position 2 gets titles[2], icons[2]
         * and colors[2].
         */
        public void bindData() {
            Log.d("YEAAAAAH", "bind: "+icons[getAdapterPosition()]);
            mTvMenu.setText(titles[getAdapterPosition()]);
            mIvIcon.setImageResource(icons[getAdapterPosition()]);
            vBg.setBackgroundColor(colors[getAdapterPosition()]);
        }

    }

    @Override
    public MenuHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.i_menu, parent, false);
        return new MenuHolder(view);
    }

    @Override
    public void onBindViewHolder(MenuHolder holder, int position) {
        holder.bindData();
    }

    @Override
    public int getItemCount() {
        return titles.length;
    }

}
