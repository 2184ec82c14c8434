/*
 * Checks the statistics sender: SendInfo logs the device UUID and its MD5 under the SendStatics
 * tag, GetSendUrl builds a signed query, and sendpost is accepted by a local stats server.
 */
package com.example.ztanswer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import statsserver.StatsServer;

@RunWith(RobolectricTestRunner.class)
public class SendStaticsTest {
	/**
	 * Messages only, in the order logged under the SendStatics tag.
	 */
	private static List<String> logs() {
		List<String> logs = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("SendStatics")) {
			logs.add(item.msg);
		}
		return logs;
	}

	@Test
	public void sendInfoLogsTheDeviceUuidAndItsMd5() {
		Robolectric.buildActivity(MainActivity.class).setup();
		assertTrue(SendStatics.SendInfo());
		UUID uuid = new DeviceUuidFactory().getDeviceUuid();
		// Two factories must agree, so the UUID is stable on one device.
		assertEquals(uuid, new DeviceUuidFactory().getDeviceUuid());
		assertTrue(logs().contains("UUID :" + uuid));
		assertTrue(logs().contains("UUID MD5:" + MD5.getMD5(uuid.toString())));
	}

	@Test
	public void sendUrlIsSignedWithLowerCaseMd5() {
		assertEquals("op=1&hardid=2&productid=2&checksum=832624374e0ed6f6043370a54daef8e9",
				SendStatics.GetSendUrl());
	}

	@Test
	public void sendpostIsAcceptedByTheStatsServer() throws Exception {
		// Port 0 lets the system pick a free port; the property points sendpost at this server.
		HttpServer server = StatsServer.start(0);
		System.setProperty("ztanswer.stats.url",
				"http://127.0.0.1:" + server.getAddress().getPort() + "/collect/server.php");
		try {
			SendStatics.sendpost();
		} finally {
			// Cleared in finally so later tests never post to a stopped server.
			System.clearProperty("ztanswer.stats.url");
			server.stop(0);
		}
		// The server answers with its count of accepted reports, so 1 means this first post passed
		// the checksum; the logs are the failure message.
		assertTrue(logs().toString(), logs().contains("result -> 1"));
	}
}
