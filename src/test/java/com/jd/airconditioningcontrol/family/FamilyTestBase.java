package com.jd.airconditioningcontrol.family;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.jd.airconditioningcontrol.AppTestBase;
import com.jd.airconditioningcontrol.MainActivity;
import com.jd.airconditioningcontrol.R;
import com.jd.airconditioningcontrol.ui.home.ui.family.FamilyDetailActivity;
import com.jd.airconditioningcontrol.ui.home.ui.family.FamilySettingMainActivity;

import org.robolectric.Robolectric;

/** Helpers of the family tests: the way in from the home tab, a family's detail, list rows. */
abstract class FamilyTestBase extends AppTestBase {

    /** Signs in, opens the home tab's family popup and its settings row: the family list, filled. */
    protected FamilySettingMainActivity openList(String phone) {
        signIn(phone);
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.li_home_main_family);
        click(main, R.id.li_select_family_setting);
        FamilySettingMainActivity list = follow(FamilySettingMainActivity.class);
        // Asks for the first row before returning, so callers get a list that is already filled.
        row(list, R.id.rv_family_setting_list, 0);
        return list;
    }

    /** Opens a family's detail as the family list does, once its name shows. */
    protected FamilyDetailActivity detail(String familyId) {
        FamilyDetailActivity detail = Robolectric.buildActivity(FamilyDetailActivity.class,
                new Intent(app, FamilyDetailActivity.class).putExtra("detailId", familyId)).setup().get();
        // A non-empty name shows the detail load has answered.
        waitFor(() -> !text(detail, R.id.tv_family_detail_name).isEmpty());
        return detail;
    }

    /** The text of a view in a list's row, or null while the row is not laid out. */
    protected static String rowText(Activity activity, int listId, int position, int id) {
        // The holder is null until the position is bound and laid out, so callers poll this
        // through waitFor.
        RecyclerView.ViewHolder holder = ((RecyclerView) activity.findViewById(listId)).findViewHolderForAdapterPosition(position);
        return holder == null ? null : text(holder.itemView, id);
    }

    protected static int count(Activity activity, int listId) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) activity.findViewById(listId)).getAdapter();
        // A list with no adapter yet counts as empty, so a wait on the count can start before the
        // screen sets the list up.
        return adapter == null ? 0 : adapter.getItemCount();
    }
}
