/*
 * Maps a contact to a presence-state drawable id, with 0 meaning no icon. Presence being disabled,
 * no eSpace number or no contact presence ability gives 0, while a null contact gives the offline
 * icon.
 */
package com.huawei.espace.module.main.recent;

import android.text.TextUtils;

import com.braralio.dfht.customs.R;
import com.huawei.common.CommonVariables;
import com.huawei.contacts.ContactLogic;
import com.huawei.contacts.PersonalContact;
import com.huawei.espace.function.SelfInfoFunc;
import com.huawei.espace.util.StatusUtil;

public final class StateUtil {
	private StateUtil() {
	}

	public static int getContactStatus(final PersonalContact contact) {
		if (!ContactLogic.getIns().getAbility().isPresenceAbility()) {
			return 0;
		}
		if (null == contact) {
			return R.mipmap.state_offline;
		}
		if (TextUtils.isEmpty(contact.getEspaceNumber()) || !contact.isPresenceAbility()) {
			return 0;
		}
		// The signed-in user's own entry shows the self status, always with client type 1.
		return contact.getEspaceNumber().equals(CommonVariables.getIns().getUserAccount())
				? StatusUtil.getStatusResource(SelfInfoFunc.getIns().getStatus(), 1)
				: StatusUtil.getStatusResource(contact.getStatus(false), contact.getClientType());
	}
}
