/*
 * Stacks fragments in the activity's content view. showRootFragment adds the first page,
 * switchFragment hides the current page and adds the next on the back stack, and replaceFragment
 * swaps the top page. A back press goes first to the visible top page through
 * BaseMvpFragment.onBackPressed.
 */
package com.welnebex.clean.base;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import java.util.List;

/**
 * Shows its pages, one above another, in one container.
 */
public class BaseMvpActivity extends FragmentActivity {

    public void showRootFragment(Fragment fragment) {
        // The root is added without a back-stack entry, so back from it leaves the activity.
        getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
    }

    /**
     * Opens to above from; back returns to from.
     */
    public void switchFragment(Fragment from, Fragment to) {
        getSupportFragmentManager().beginTransaction()
                .hide(from)
                .add(android.R.id.content, to)
                .addToBackStack(null)
                .commitAllowingStateLoss();
    }

    /**
     * Puts to in from's place; back skips from.
     */
    public void replaceFragment(Fragment from, Fragment to) {
        FragmentManager fm = getSupportFragmentManager();
        List<Fragment> fragments = fm.getFragments();
        // With pages [A, B], where B came by switchFragment, replacing B with C pops B and then
        // switches from A to C, so back from C returns to A. When from is at index 0 or the back
        // stack is empty, from is removed in place with no back-stack entry.
        int index = fragments.indexOf(from);
        if (index > 0 && fm.getBackStackEntryCount() > 0) {
            fm.popBackStack();
            switchFragment(fragments.get(index - 1), to);
        } else {
            fm.beginTransaction().remove(from).add(android.R.id.content, to).commitAllowingStateLoss();
        }
    }

    /**
     * The page on top, or null.
     */
    public Fragment getShownFragment() {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        // Searches from the end because the most recently added fragment is last in the list.
        for (int i = fragments.size() - 1; i >= 0; i--) {
            if (!fragments.get(i).isHidden()) {
                return fragments.get(i);
            }
        }
        return null;
    }

    @Override
    public void onBackPressed() {
        Fragment shown = getShownFragment();
        if (shown instanceof BaseMvpFragment && ((BaseMvpFragment) shown).onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }
}
