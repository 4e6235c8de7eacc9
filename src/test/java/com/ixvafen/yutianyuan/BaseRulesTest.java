/*
 * Robolectric tests of MainActivity's bottom tabs and of HomeAdapter's row types. The tab tests
 * click the cart and mine tabs with and without a signed-in user, then inspect the support
 * fragment manager after forcing pending transactions to run. A rotation is simulated with the
 * activity controller to check that restored fragments do not all become visible at once. The
 * adapter test builds HomeAdapter directly with a plain header view and counts positions and view
 * types.
 */
package com.ixvafen.yutianyuan;

import android.content.Intent;
import android.view.View;

import com.ixvafen.yutianyuan.activity.Login02Activity;
import com.ixvafen.yutianyuan.activity.MainActivity;
import com.ixvafen.yutianyuan.adapter.HomeAdapter;
import com.ixvafen.yutianyuan.beans.HomeBean;
import com.ixvafen.yutianyuan.fragment.HomeFragment;
import com.ixvafen.yutianyuan.fragment.ShopCarFragment;
import com.ixvafen.yutianyuan.fragment.My03Fragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * MainActivity's tab switching with its login check, and BaseAdapter's row types.
 */
public class BaseRulesTest extends ServerTest {

    @Test
    public void cartAndMineTabsAskForLoginWithoutAUser() {
        MainActivity main = start(MainActivity.class);
        // userClick drives the tab like a user tap; without a signed-in user the cart tab must
        // start Login02Activity instead of switching.
        userClick(main.findViewById(R.id.ll_gouwuche));
        assertEquals(Login02Activity.class.getName(), next(main).getComponent().getClassName());
        userClick(main.findViewById(R.id.ll_wode));
        assertEquals(Login02Activity.class.getName(), next(main).getComponent().getClassName());
        // Pending fragment transactions are run before looking, so a tab fragment added late would
        // still be caught by the loop below.
        main.getSupportFragmentManager().executePendingTransactions();
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            assertFalse(f instanceof ShopCarFragment || f instanceof My03Fragment);
        }
        // Opening MainActivity with flag 2 asks for the mine tab directly; without a user it still
        // goes to login and leaves HomeFragment in fl_content.
        MainActivity mine = start(MainActivity.class, new Intent().putExtra("flag", 2));
        assertEquals(Login02Activity.class.getName(), next(mine).getComponent().getClassName());
        mine.getSupportFragmentManager().executePendingTransactions();
        assertTrue(mine.getSupportFragmentManager().findFragmentById(R.id.fl_content) instanceof HomeFragment);
    }

    @Test
    public void aSignedInUserSwitchesTabsKeepingOneVisible() {
        signIn();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        userClick(main.findViewById(R.id.ll_wode));
        main.getSupportFragmentManager().executePendingTransactions();
        // With a user signed in, the mine tab opens no other activity.
        assertNull(next(main));
        // Counts visible fragments so that exactly one, the My03Fragment, may be shown; a second
        // visible tab would mean the switch failed to hide the old one.
        int visible = 0;
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) {
                visible++;
                assertTrue(f instanceof My03Fragment);
            }
        }
        assertEquals(1, visible);
        // a rotation restores the added tabs; the new screen shows just one of them
        controller.recreate();
        controller.get().getSupportFragmentManager().executePendingTransactions();
        visible = 0;
        for (android.support.v4.app.Fragment f : controller.get().getSupportFragmentManager().getFragments()) {
            visible += f.isVisible() ? 1 : 0;
        }
        assertEquals(1, visible);
    }

    @Test
    public void headerRowsAndFooterHaveTheirOwnViewTypes() {
        HomeAdapter adapter = new HomeAdapter(RuntimeEnvironment.getApplication(), new View(RuntimeEnvironment.getApplication()));
        // One header plus two items gives 3 positions: header is type 0 at position 0 and items
        // are type 1 at positions 1 and 2.
        adapter.addDatas(Arrays.asList(new HomeBean(), new HomeBean()), 2);
        assertEquals(3, adapter.getItemCount());
        assertEquals(0, adapter.getItemViewType(0));
        assertEquals(1, adapter.getItemViewType(1));
        assertEquals(1, adapter.getItemViewType(2));
        // Showing the footer adds a fourth position, 3, with type 2.
        adapter.setShowFooter(true);
        assertEquals(4, adapter.getItemCount());
        assertEquals(2, adapter.getItemViewType(3));
        // Adding a null list with 0 leaves the count at 4, so a null page is ignored rather than
        // clearing or failing.
        adapter.addDatas(null, 0);
        assertEquals(4, adapter.getItemCount());
    }
}
