/*
 * Lists the psychologists from ScreeningData in a grid whose column count ScreenUtils chooses for
 * this activity. setupViews builds the adapter with a selection listener and attaches it together
 * with the grid layout manager.
 */
package com.bravirio.simpatiapp.screen.activity;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.bravirio.simpatiapp.R;
import com.bravirio.simpatiapp.callback.SelectionListener;
import com.bravirio.simpatiapp.adapter.StaffAdapter;
import com.bravirio.simpatiapp.data.ScreenUtils;
import com.bravirio.simpatiapp.data.ScreeningData;
import com.bravirio.simpatiapp.http.model.Staff;
import com.bravirio.simpatiapp.screen.base.BaseActivity;

public class StaffActivity extends BaseActivity {

    @BindView(R.id.s_rv_list)
    RecyclerView sRvList;

    StaffAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.global_child_activity;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.a_staff;
    }

    @Override
    public void setupViews() {
        // sRvList is dereferenced below, so it must already be bound when setupViews runs.
        adapter = new StaffAdapter(ScreeningData.getPsychologists(), new SelectionListener<Staff>() {
            @Override
            public void onSelected(Staff item) {

            }
        });

        // The span count is read once here, so the grid keeps that column count for this instance
        // of the activity.
        sRvList.setLayoutManager(new GridLayoutManager(this, ScreenUtils.getSpanCount(this)));
        sRvList.setAdapter(adapter);
    }
}
