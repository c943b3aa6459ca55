package com.fentenix.alpha.network;

import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;

final class r extends PhoneStateListener {
	final q a;

	r(q owner) {
		this.a = owner;
	}

	@Override
	public final void onSignalStrengthsChanged(SignalStrength strength) {
		this.a.b = q.a(strength);
		super.onSignalStrengthsChanged(strength);
	}
}
