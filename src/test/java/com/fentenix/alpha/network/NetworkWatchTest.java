/*
 * Robolectric tests of the network classes. After FenteNix.init, a connectivity broadcast is
 * expected to move n's state to connected Wi-Fi and to tell a registered t once with the old and
 * new s. The other tests expect q.a to map a signal strength to a level and z to read the carrier
 * from an IMSI.
 */
package com.fentenix.alpha.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.telephony.CellSignalStrength;
import android.telephony.SignalStrength;

import com.fentenix.alpha.sdk.main.FenteNix;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.CellSignalStrengthGsmBuilder;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.SignalStrengthBuilder;

@RunWith(RobolectricTestRunner.class)
public class NetworkWatchTest {
	/**
	 * The listener adds previous and current as a pair, so one change adds exactly two entries.
	 */
	private final List<s> heard = new ArrayList<s>();
	// n holds listeners weakly: the test keeps this one
	private final t listener = new t() {
		@Override
		public void a(s previous, s current) {
			heard.add(previous);
			heard.add(current);
		}
	};

	// The only test here that starts n: it registers its receiver once per JVM
	@Test
	public void connectivityBroadcastIsFollowedAndListenersAreTold() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		FenteNix.init(activity, 1, "3000");
		// Runs any work that init queued on the main looper before the state is read.
		shadowOf(Looper.getMainLooper()).idle();
		// Taken before any change so it can be matched against the previous value the listener
		// receives.
		s before = n.e();
		n.a(listener);

		// Makes the shadow ConnectivityManager report a connected Wi-Fi network; only the
		// broadcast below should make that change seen.
		shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE))
				.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
						ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		// Checked false first, so the true read after the broadcast shows that the broadcast, not
		// the new active network alone, caused the change.
		assertFalse(n.c());
		activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		// Robolectric delivers the broadcast on the main looper, so it is idled before asserting.
		shadowOf(Looper.getMainLooper()).idle();

		assertTrue(n.c());
		assertTrue(n.a());
		assertEquals(u_2.WIFI, n.e().b());
		// Two entries mean the listener was told exactly once.
		assertEquals(2, heard.size());
		assertEquals(before, heard.get(0));
		assertEquals(n.e(), heard.get(1));
	}

	@Test
	public void signalStrengthMapsToALevel() {
		assertEquals(-1, q.a(null));
		// A SignalStrength holding one GSM cell with RSSI -97; the test expects level 3 for it,
		// and -1 for null.
		SignalStrength gsm = SignalStrengthBuilder.newBuilder().setCellSignalStrengths(
				Collections.<CellSignalStrength>singletonList(
						CellSignalStrengthGsmBuilder.newBuilder().setRssi(-97).build())).build();
		assertEquals(3, q.a(gsm));
	}

	@Test
	public void imsiTellsTheCarrier() {
		// The first IMSI starts "46000", which z lists as CHINA_MOBILE; the second starts "31026",
		// which z does not list, so NONE.
		assertEquals(z.CHINA_MOBILE, z.a("460001234567890"));
		assertEquals(z.NONE, z.a("310260123456789"));
	}
}
