/*
 * Receives connectivity-change broadcasts once b has registered it, and calls the subclass's a()
 * for each one. On the first broadcast, when the SDK level allows, it also attaches an r to the
 * telephony service. r stores the level from the static a(SignalStrength) in the volatile field b,
 * which stays -1 until the first update arrives.
 */
package com.fentenix.alpha.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;

import com.fentenix.alpha.a_2;

abstract class q extends BroadcastReceiver
{
	volatile int b = -1;
	private final boolean c = Build.VERSION.SDK_INT >= Build.VERSION_CODES.ECLAIR_MR1;
	private PhoneStateListener a;

	// Maps a signal strength to a level from 0 to 4, or -1 when there is none.
	static int a(SignalStrength strength) {
		if (strength == null) {
			return -1;
		} else {
			int level = 0;
			// GSM readings: 2 or below, and 99, give 0; 3–4 give 1; 5–7 give 2; 8–11 give 3; 12
			// and up give 4. For example, 10 gives 3.
			if (strength.isGsm()) {
				level = strength.getGsmSignalStrength();
				if (level > 2 && level != 99) {
					if (level >= 12) {
						level = 4;
					} else if (level >= 8) {
						level = 3;
					} else if (level >= 5) {
						level = 2;
					} else {
						level = 1;
					}
				} else {
					level = 0;
				}
			} else {
				int dbm = strength.getCdmaDbm();
				int ratio = strength.getCdmaEcio();
				int cdmaLevel;
				if (dbm >= -75) {
					cdmaLevel = 4;
				} else if (dbm >= -85) {
					cdmaLevel = 3;
				} else if (dbm >= -95) {
					cdmaLevel = 2;
				} else if (dbm >= -100) {
					cdmaLevel = 1;
				} else {
					cdmaLevel = 0;
				}

				int ecioLevel;
				if (ratio >= -90) {
					ecioLevel = 4;
				} else if (ratio >= -110) {
					ecioLevel = 3;
				} else if (ratio >= -130) {
					ecioLevel = 2;
				} else if (ratio >= -150) {
					ecioLevel = 1;
				} else {
					ecioLevel = 0;
				}

				// Each side keeps its weaker band. CDMA takes the lower of its dBm band and its
				// Ec/Io band.
				if (cdmaLevel > ecioLevel) {
					cdmaLevel = ecioLevel;
				}

				dbm = strength.getEvdoDbm();
				ratio = strength.getEvdoSnr();
				if (dbm >= -65) {
					level = 4;
				} else if (dbm >= -75) {
					level = 3;
				} else if (dbm >= -90) {
					level = 2;
				} else if (dbm >= -105) {
					level = 1;
				} else {
					level = 0;
				}

				int snrLevel = 0;
				if (ratio >= 7) {
					snrLevel = 4;
				} else if (ratio >= 5) {
					snrLevel = 3;
				} else if (ratio >= 3) {
					snrLevel = 2;
				} else if (ratio > 0) {
					snrLevel = 1;
				}

				int evdoLevel = snrLevel;
				if (level < snrLevel) {
					evdoLevel = level;
				}

				// The result is the lower of the EVDO and CDMA levels, unless one of them is 0, in
				// which case the other is used. Example: CDMA −80 dBm gives 3 and Ec/Io −120 gives
				// 2, so CDMA is 2. EVDO −70 dBm gives 3 and SNR 8 gives 4, so EVDO is 3. The
				// result is 2.
				level = evdoLevel;
				if (evdoLevel != 0) {
					if (cdmaLevel == 0) {
						level = evdoLevel;
					} else {
						level = evdoLevel;
						if (evdoLevel > cdmaLevel) {
							level = cdmaLevel;
						}
					}
				} else {
					level = cdmaLevel;
				}
			}

			return level;
		}
	}

	public abstract void a();

	public final void b() {
		IntentFilter filter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");

		try {
			// Any exception from registration is swallowed, and no broadcasts will arrive.
			a_2.a().a(this, filter);
		} catch (Exception e) {
		}
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (this.c && this.a == null) {
			synchronized (this) {
				// The check is repeated inside the lock so that concurrent broadcasts attach only
				// one r. Without a telephony service, a is reset so the next broadcast tries
				// again.
				if (this.a == null && this.c) {
					this.a = new r(this);
					TelephonyManager manager = (TelephonyManager) a_2.a().b().getSystemService("phone");
					if (manager != null) {
						manager.listen(this.a, PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);
					} else {
						this.a = null;
					}
				}
			}
		}

		// Intents with other actions only trigger the listener setup above.
		if ("android.net.conn.CONNECTIVITY_CHANGE".equals(intent.getAction())) {
			this.a();
		}

	}
}
