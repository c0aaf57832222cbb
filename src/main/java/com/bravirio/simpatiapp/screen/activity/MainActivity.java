/*
 * Shows the home menu as a single-column list built by MenuAdapter from the menu labels, icons and
 * background values. A selection is matched by its label text against string resources. Most
 * entries open GenericPageActivity with a site path, privacy opens an external browser and the
 * panic entry opens the phone dialer.
 */
package com.bravirio.simpatiapp.screen.activity;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindArray;
import butterknife.BindColor;
import butterknife.BindView;

import com.bravirio.simpatiapp.R;
import com.bravirio.simpatiapp.callback.SelectionListener;
import com.bravirio.simpatiapp.adapter.MenuAdapter;
import com.bravirio.simpatiapp.screen.base.BaseActivity;

import java.util.Arrays;

public class MainActivity extends BaseActivity {

    @BindView(R.id.m_rv_menu)
    RecyclerView mRvMenu;
    @BindArray(R.array.main_menu)
    String[] menu;
    @BindArray(R.array.main_menu_bg)
    int[] menu_bg;
    @BindColor(R.color.text_span)
    int spanColor;

    Integer[] menuIcons;
    MenuAdapter menuAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.global_child_activity;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.a_main;
    }

    @Override
    public void setupViews() {
        // Order matters: the registration icon sits at index 4, the same index GenericPageActivity
        // reads from the menu array for the registration title.
        menuIcons = Arrays.asList(
                R.drawable.ic_detect,
                R.drawable.ic_detect,
                R.drawable.ic_kie,
                R.drawable.ic_consultation,
                R.drawable.ic_register,
                R.drawable.ic_info,
                R.drawable.ic_contact,
                R.drawable.ic_games,
                R.drawable.ic_panic_button,
                R.drawable.ic_privacy
        ).toArray(new Integer[0]);
        menuAdapter = new MenuAdapter(this, menu, menuIcons, menu_bg, new SelectionListener<String>() {
            @Override
            public void onSelected(String data) {
                // Labels are compared with the current string resources, so a label matching none
                // of them does nothing; the third argument is the page path appended to the site
                // base.
                if (data.equals(getString(R.string.menu_early_abk))) {
                    GenericPageActivity.start(MainActivity.this, data, "deteksidini");
                } else if (data.equals(getString(R.string.menu_early_depression))) {
                    GenericPageActivity.start(MainActivity.this, data, "screnningdepresi");
                } else if (data.equals(getString(R.string.menu_consultation))) {
                    GenericPageActivity.start(MainActivity.this, data, "consultation");
                } else if (data.equals(getString(R.string.menu_contact))) {
                    GenericPageActivity.start(MainActivity.this, data, "contact");
                } else if (data.equals(getString(R.string.menu_games))) {
                    GenericPageActivity.start(MainActivity.this, data, "games");
                } else if (data.equals(getString(R.string.menu_info))) {
                    GenericPageActivity.start(MainActivity.this, data, "ourservice");
                } else if (data.equals(getString(R.string.menu_kei))) {
                    GenericPageActivity.start(MainActivity.this, data, "kie");
                } else if (data.equals(getString(R.string.menu_privacy))) {
                    // The privacy page opens outside the app rather than in GenericPageActivity.
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://privacy.example/privacy.html"));
                    startActivity(browserIntent);
                } else if (data.equals(getString(R.string.menu_registration))) {
                    GenericPageActivity.start(MainActivity.this, data, "registrasi");
                } else if (data.equals(getString(R.string.menu_panic))) {
                    // ACTION_DIAL only fills in the number in the dialer; the user still places
                    // the call.
                    Intent dial = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", "02100000000", null));
                    startActivity(dial);
                }
            }
        });
        // A grid with span count 1 lays the items out as a single column.
        mRvMenu.setLayoutManager(new GridLayoutManager(this, 1));
        mRvMenu.setAdapter(menuAdapter);
    }
}
