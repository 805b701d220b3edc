package com.jd.airconditioningcontrol.mine;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jd.airconditioningcontrol.AppTestBase;
import com.jd.airconditioningcontrol.MainActivity;
import com.jd.airconditioningcontrol.R;

/** Opens the menu grid of the mine tab (signed in as U1, family F1 with device D1). */
abstract class MineMenuTestBase extends AppTestBase {

    /** Signs in, opens the mine tab from the main screen and taps the menu item at this position. */
    protected MainActivity openMenu(int position) {
        signIn("13800000001");
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.rb_tab_second);
        row(main, R.id.rv_mine_new_bottom, position).performClick();
        return main;
    }

    /** The row of a list at this position, scrolled into view once the list has it. */
    protected View row(Activity activity, int listId, int position) {
        RecyclerView list = activity.findViewById(listId);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        list.scrollToPosition(position);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    protected static String text(View root, int id) {
        TextView view = root == null ? null : root.findViewById(id);
        return view == null ? null : view.getText().toString();
    }
}
