/*
 * Tests the prices screen against FeedServer. serve writes a metals document to a temporary file
 * and serves it on the port held in the http.proxyPort system property. The tests check that two
 * entries become two formatted rows plus date and time, that a malformed document or no server
 * gives the invalid-service toast and no adapter, and that a server which accepts but never
 * answers does not hold up the screen's creation.
 */
package com.midarex.metal_app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubs.FeedServer;

@RunWith(RobolectricTestRunner.class)
public class PricesTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	HttpServer serve(String metals) throws Exception {
		Path feed = folder.newFile().toPath();
		Files.write(feed, ("<metals>" + metals + "</metals>").getBytes(StandardCharsets.UTF_8));
		return FeedServer.start(feed, Integer.getInteger("http.proxyPort"));
	}

	/**
	 * Leaves the metal element open, so callers append a weighttype and the closing tag, or cut
	 * the document short.
	 */
	String metal(String identifier, String name, String price, String oldprice, String timestamp) {
		return "<metal><identifier>" + identifier + "</identifier><name>" + name + "</name><price>" + price
				+ "</price><oldprice>" + oldprice + "</oldprice><timestamp>" + timestamp + "</timestamp>";
	}

	@Test
	public void feedFillsThePriceList() throws Exception {
		// The entity must decode to a plain ampersand in the row name.
		HttpServer server = serve(metal("1", "Copper &amp; Brass", "3.85", "3.70", "1765000000") + "<weighttype>lb</weighttype></metal>"
				+ metal("2", "Steel", "250", "265", "1765886400") + "<weighttype>NT</weighttype></metal>");
		try {
			Third third = (Third) Start.open(new Intent(RuntimeEnvironment.getApplication(), Third.class));
			ListAdapter rows = ((ListView) third.findViewById(R.id.listview1)).getAdapter();
			assertEquals(2, rows.getCount());
			// Change is price minus old price: 3.85 - 3.70 gives +0.15, and 250 - 265 gives
			// -15.00, both with the weight type appended.
			assertEquals(Arrays.asList("Copper & Brass", "$3.85lb", "$+0.15lb"), Start.texts(rows.getView(0, null, null)));
			assertEquals(Arrays.asList("Steel", "$250.00NT", "$-15.00NT"), Start.texts(rows.getView(1, null, null)));
			assertEquals("December 16, 2025", ((TextView) third.findViewById(R.id.txtdate)).getText().toString());
			assertEquals("08:00 AM", ((TextView) third.findViewById(R.id.txttime)).getText().toString());
		} finally {
			server.stop(0);
		}
	}

	void assertInvalid() throws Exception {
		// Start.load stops at any toast, so a leftover one would end the wait before this run's
		// result.
		ShadowToast.reset();
		Third third = (Third) Start.open(new Intent(RuntimeEnvironment.getApplication(), Third.class));
		assertEquals("This screen Valid Web service. Your WebService does not seem to be  Valid.", ShadowToast.getTextOfLatestToast());
		assertNull(((ListView) third.findViewById(R.id.listview1)).getAdapter());
	}

	@Test
	public void brokenFeedOrNoAnswerShowsTheToast() throws Exception {
		// The first document lacks a weighttype; the second breaks off inside an element.
		for (String metals : new String[] {metal("1", "Copper", "3.85", "3.70", "1765886400") + "</metal>",
				metal("1", "Copper", "3.85", "3.70", "1765886400") + "<weighttype>lb</weighttype></metal><metal><identifier>2</identifier><name>Steel"}) {
			HttpServer server = serve(metals);
			try {
				assertInvalid();
			} finally {
				server.stop(0);
			}
		}
		// Every server is stopped by now, so this run checks the case where nothing answers.
		assertInvalid();
	}

	@Test
	public void stalledFeedLeavesTheScreenFree() throws Exception {
		// Backlog 1 and a thread that accepts the single connection and holds it for 2 s without
		// replying.
		try (ServerSocket site = new ServerSocket(Integer.getInteger("http.proxyPort"), 1, InetAddress.getLoopbackAddress())) {
			new Thread(() -> {
				try (Socket stalled = site.accept()) {
					Thread.sleep(2000);
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			}).start();
			ShadowToast.reset();
			Third third = Robolectric.buildActivity(Third.class).setup().get();
			// No toast right after setup shows creation did not block on the stalled request; load
			// then waits up to 10 s, well past the 2 s hold.
			assertNull("screen waits for the feed", ShadowToast.getTextOfLatestToast());
			Start.load(third);
			assertEquals("This screen Valid Web service. Your WebService does not seem to be  Valid.", ShadowToast.getTextOfLatestToast());
		}
	}
}
