/*
 * Shows the outcome of a screening: it reads a level and a description from the launching intent's
 * extras, puts them in two text views, hides the description and its label when the description is
 * empty, and starts streaming a fixed video with playback controls. Callers open it through start,
 * which packs both strings under the same keys that setupViews later reads.
 */
package com.bravirio.simpatiapp.screen.activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;

import com.bravirio.simpatiapp.R;
import com.bravirio.simpatiapp.screen.base.BaseActivity;

public class ScreeningResultActivity extends BaseActivity {

    String resultLevel;
    String resultDescription;

    @BindView(R.id.r_tv_result_label)
    TextView rTvResultLabel;
    @BindView(R.id.r_tv_result)
    TextView rTvResult;
    @BindView(R.id.r_tv_desc_label)
    TextView rTvDescLabel;
    @BindView(R.id.r_tv_desc)
    TextView rTvDesc;

    @BindView(R.id.r_vp_player)
    VideoView rVpPlayer;

    /**
     * The keys "result_level" and "result_description" must match the ones setupViews reads, or
     * the screen shows nothing. The bundle is handed to the base activity's navigateTo.
     */
    public static void start(BaseActivity activity, String resultLevel, String resultDescription) {
        Bundle b = new Bundle();
        b.putString("result_level", resultLevel);
        b.putString("result_description", resultDescription);

        activity.navigateTo(ScreeningResultActivity.class, b);
    }

    @Override
    public int getLayoutId() {
        return R.layout.global_child_activity;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.a_screening_result;
    }

    @Override
    public void setupViews() {
        if(getIntent() != null) {
            resultLevel = getIntent().getStringExtra("result_level");
            resultDescription = getIntent().getStringExtra("result_description");
        }

        rTvResult.setText(resultLevel);
        rTvDesc.setText(resultDescription);

        // The test screen passes an empty advice for totals from 0 to 10, so those results show
        // only the level. INVISIBLE keeps the space the views take in the layout, where GONE would
        // not.
        if(resultDescription.length() == 0) {
            rTvDesc.setVisibility(View.INVISIBLE);
            rTvDescLabel.setVisibility(View.INVISIBLE);
        }

        Uri video = Uri.parse("http://www.hospital.example/psikologi/video/1.mp4");
        rVpPlayer.setVideoURI(video);
        MediaController controller = new MediaController(this);
        // Anchoring to the video view makes the controls appear over the player.
        controller.setAnchorView(rVpPlayer);
        rVpPlayer.setMediaController(controller);
        rVpPlayer.start();

    }
}
