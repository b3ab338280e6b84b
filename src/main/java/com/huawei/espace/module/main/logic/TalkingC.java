/*
 * Keeps at most one TalkingRecent entry for the current call and reports its changes to an
 * OnTalkingListener. After registerBroadcast, each action in sipBroadcast is handled on
 * ThreadManager's single thread. One action builds the entry and calls onAdd, a time-update action
 * builds or reuses it and calls onNotify, and two actions plus one transfer-status case clear the
 * entry and call onDelete. build fills the entry from VoipFunc's opposite-party data, and fixOther
 * refines its name, head icon and status from contact caches.
 */
package com.huawei.espace.module.main.logic;

import android.text.TextUtils;

import com.braralio.dfht.customs.R;
import com.huawei.common.abs.BaseData;
import com.huawei.common.abs.BaseReceiver;
import com.huawei.concurrent.ThreadManager;
import com.huawei.contacts.ContactCache;
import com.huawei.contacts.ContactTools;
import com.huawei.contacts.PersonalContact;
import com.huawei.contacts.PhoneContact;
import com.huawei.contacts.PhoneContactCache;
import com.huawei.data.entity.People;
import com.huawei.ecs.mtk.log.Logger;
import com.huawei.espace.function.VoipFunc;
import com.huawei.espace.module.main.data.CallRecent;
import com.huawei.espace.module.main.data.TalkingRecent;
import com.huawei.espace.module.main.recent.StateUtil;
import com.huawei.voip.data.EventData;

public class TalkingC {

	public static interface OnTalkingListener {
		public void onAdd(TalkingRecent talking);

		public void onDelete(TalkingRecent talking);

		public void onNotify(TalkingRecent talking);
	}

	/**
	 * The run() branches compare against these same literals, so a change here must be matched
	 * there.
	 */
	String[] sipBroadcast = new String[] { "{C45D3E81-2382-4C22-9BC6-4BDDBEF110CB}4104",
			"{C45D3E81-2382-4C22-9BC6-4BDDBEF110CB}4105", "LOCAL_UPDATE_TALKING_TIME",
			"{C45D3E81-2382-4C22-9BC6-4BDDBEF110CB}4119", "LOCAL_TRANS_STATUS_NOTIFY" };
	/**
	 * One receiver instance lets unRegisterBroadcast remove exactly the object that was
	 * registered.
	 */
	private final LReceiver lReceiver = new LReceiver();
	OnTalkingListener mListener;
	public static final int TIME_NOTIFY = 16;
	/**
	 * Non-null from a successful build until a delete branch resets it, after which the next build
	 * creates a fresh entry.
	 */
	private TalkingRecent talking;

	public TalkingC(OnTalkingListener lr) {
		mListener = lr;
	}

	public TalkingRecent getTalking() {
		return talking;
	}

	/**
	 * Returns null while a conference id is set; otherwise it returns the cached entry unchanged,
	 * so later VoipFunc changes are not picked up until the entry is cleared.
	 */
	public TalkingRecent build() {
		if (!shouldAddTalking()) {
			Logger.verbose("eSpaceApp", "Be in conference.");
			return null;
		}

		if (talking != null) {
			return talking;
		}

		talking = new TalkingRecent();
		talking.setContactType(VoipFunc.getIns().getOppositeType());
		talking.setContent(VoipFunc.getIns().getOppositeNumber());
		talking.setDate(VoipFunc.getIns().getTalkingTime());
		talking.setUid(VoipFunc.getIns().getOppositeId());
		talking.setCallTypeIcon(getCallingIcon());
		String name = VoipFunc.getIns().getOppositeName();
		talking.setName(name);
		// Long.MAX_VALUE is the largest possible change time, so no real timestamp compares later.
		talking.setLastChangeTime(Long.MAX_VALUE);
		talking.setTop(true);
		fixOther(talking, talking.getUid(), talking.getContactType(), name);
		return talking;
	}

	public void registerBroadcast() {
		VoipFunc.getIns().registerBroadcast(lReceiver, sipBroadcast);
	}

	public void unRegisterBroadcast() {
		VoipFunc.getIns().unRegisterBroadcast(lReceiver, sipBroadcast);
	}

	static String getHead(PersonalContact contact) {
		return contact == null ? "" : contact.getHead();
	}

	/**
	 * Types other than 1, 2 and 3 leave ct untouched; for type 3 a non-numeric uid makes
	 * Integer.parseInt throw NumberFormatException.
	 */
	static void fixOther(CallRecent ct, String uid, int type, String defaultName) {
		// Type 3 is a phone contact, looked up by its numeric id
		if (3 == type) {
			ct.setHeadIconKey(uid);
			PhoneContact contact = PhoneContactCache.getIns().getContact(Integer.parseInt(uid));
			if (contact != null) {
				ct.setName(contact.getName());
			}
		} else if (2 == type || 1 == type) {
			People p = new People(uid, type);
			PersonalContact contact = ContactCache.getIns().getContactByPeople(p);
			if (contact != null) {
				ct.setHeadIconKey(getHead(contact));
				ct.setName(ContactTools.getDisplayName(contact, defaultName, null));
			} else {
				ct.setHeadIconKey("");
			}
			// Type 2 always gets 0; for type 1 a null contact still reaches StateUtil, which
			// returns the offline icon when presence is enabled.
			int status = (2 == type ? 0 : StateUtil.getContactStatus(contact));
			ct.setContactStatus(status);
		}
	}

	/**
	 * True when the conference id is null or empty.
	 */
	static boolean shouldAddTalking() {
		return TextUtils.isEmpty(VoipFunc.getIns().getConfId());
	}

	static int getCallingIcon() {
		return VoipFunc.getIns().isVideoTalking() ? R.drawable.recent_calling_video : R.drawable.recent_type_talking;
	}

	class LReceiver implements BaseReceiver {
		@Override
		public void onReceive(final String action, final BaseData data) {
			// Queuing every action on one thread keeps the reads and resets of talking in arrival
			// order.
			ThreadManager.getInstance().addToSingleThread(new Runnable() {
				@Override
				public void run() {
					if ("{C45D3E81-2382-4C22-9BC6-4BDDBEF110CB}4104".equals(action)) {
						Logger.debug("Hw_Fluent", "==Begin Talking==");
						TalkingRecent tr = build();
						if (tr != null) {
							mListener.onAdd(tr);
						}
					} else if ("{C45D3E81-2382-4C22-9BC6-4BDDBEF110CB}4105".equals(action)
							|| "{C45D3E81-2382-4C22-9BC6-4BDDBEF110CB}4119".equals(action)) {
						Logger.debug("Hw_Fluent", "==End Talking==");
						// Taking and clearing the entry before notifying means a repeated end
						// action finds null and does not call onDelete twice.
						TalkingRecent tr = TalkingC.this.talking;
						TalkingC.this.talking = null;
						if (tr != null) {
							mListener.onDelete(tr);
						}
					} else if ("LOCAL_UPDATE_TALKING_TIME".equals(action)) {
						// If no add action came first, this creates the entry but reports it only
						// through onNotify, never onAdd.
						TalkingRecent tr = build();
						if (tr != null) {
							mListener.onNotify(tr);
						}
					} else if ("LOCAL_TRANS_STATUS_NOTIFY".equals(action)) {
						int referToType = getReferToType(data);
						// The entry is dropped only when VoipFunc's refer status is 3 and the
						// event's type is 2; other transfer notifications leave it in place.
						if (isReferToConf(referToType)) {
							TalkingRecent tr = TalkingC.this.talking;
							TalkingC.this.talking = null;
							if (tr != null) {
								mListener.onDelete(tr);
							}
						}
					}
				}

				private int getReferToType(final BaseData data) {
					int type = -1;
					if (data instanceof EventData) {
						// A non-String raw value throws ClassCastException, and a null or
						// non-numeric string throws NumberFormatException; data that is not
						// EventData yields -1, which never satisfies isReferToConf.
						type = Integer.valueOf((String) ((EventData) data).getRawData());
						Logger.debug("eSpaceApp", "referToType ==" + type);
					}
					return type;
				}

				private boolean isReferToConf(int referToType) {
					return VoipFunc.getIns().getReferToStatus() == 3
							&& 2 == referToType;
				}
			});
		}
	}
}
