/*
 * Keeps one lazily created instance of each of two sign fragments in static fields and toggles
 * which one is visible in a container. getFragment maps positions 0 and 1 to those instances, and
 * switchFragment records the visible one in cacheFragment. Because this state is static, it is
 * shared by every caller in the process, and setCacheFragment lets callers replace or clear the
 * tracked fragment.
 */
package com.huawei.espace.extend.sign.module;

import android.app.Fragment;
import android.app.FragmentManager;

import com.huawei.espace.extend.sign.ui.NewSignAttendFragment;
import com.huawei.espace.extend.sign.ui.NewSignStatisticFragment;

public class SignFragmentManager {

	private static NewSignAttendFragment attendFragment;
	private static NewSignStatisticFragment statisticFragment;

	private static Fragment cacheFragment;

	public static Fragment getCacheFragment() {
		return cacheFragment;
	}

	public static void setCacheFragment(Fragment cacheFragment) {
		SignFragmentManager.cacheFragment = cacheFragment;
	}

	// Hides the currently shown fragment and shows the given one, adding it to the container first if needed.
	public static void switchFragment(FragmentManager manager, Fragment newFragment, int replaceId) {
		// First switch: nothing is tracked yet, so the new fragment is added and shown in a single
		// transaction.
		if (cacheFragment == null) {
			manager.beginTransaction().add(replaceId, newFragment).show(newFragment).commit();
			cacheFragment = newFragment;
		} else {
			// The requested fragment is already visible, so no transaction is committed.
			if (cacheFragment == newFragment) {
				return;
			}
			// Adding happens only for a fragment not yet attached, so a fragment visited before is
			// only hidden and shown again, and its instance is kept rather than recreated.
			if (!newFragment.isAdded()) {
				manager.beginTransaction().add(replaceId, newFragment).commit();
			}
			manager.beginTransaction().hide(cacheFragment).show(newFragment).commit();
			cacheFragment = newFragment;
		}
	}

	/**
	 * For example, calling getFragment(1) twice returns the same NewSignStatisticFragment, while
	 * getFragment(2) returns null, which callers must not pass on to switchFragment.
	 */
	public static Fragment getFragment(int position) {
		switch (position) {
			case 0:
				if (attendFragment == null) {
					attendFragment = new NewSignAttendFragment();
				}
				return attendFragment;
			case 1:
				if (statisticFragment == null) {
					statisticFragment = new NewSignStatisticFragment();
				}
				return statisticFragment;
			default:
				break;
		}
		return null;
	}
}
