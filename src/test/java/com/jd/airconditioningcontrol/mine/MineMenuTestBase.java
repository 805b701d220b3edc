package com.jd.airconditioningcontrol.mine;

import com.jd.airconditioningcontrol.AppTestBase;
import com.jd.airconditioningcontrol.MainActivity;
import com.jd.airconditioningcontrol.R;

/** Opens the menu grid of the mine tab (signed in as U1, family F1 with device D1). */
abstract class MineMenuTestBase extends AppTestBase {

    /** Signs in, opens the mine tab from the main screen and taps the menu item at this position. */
    protected MainActivity openMenu(int position) {
        signIn("13800000001");
        MainActivity main = launch(MainActivity.class);
        // The second tab is the mine tab.
        click(main, R.id.rb_tab_second);
        // Positions count from 0 in the menu grid.
        row(main, R.id.rv_mine_new_bottom, position).performClick();
        return main;
    }
}
