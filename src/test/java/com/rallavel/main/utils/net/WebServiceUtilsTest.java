/*
 * Runs a small HTTP server on loopback and points WebServiceUtils at it through the holidays.url
 * system property, so holiday lookups read a reply set by each test. The handler stores the query
 * string it receives and answers 200 with the current reply field. A test can therefore check both
 * the request sent and how the returned XML was parsed.
 */
package com.rallavel.main.utils.net;

import static org.junit.Assert.assertEquals;

import com.rallavel.main.utils.net.holidays.Holiday;
import com.rallavel.main.utils.net.holidays.HolidayType;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Holidays fetched over HTTP from the address set in holidays.url.
 */
public class WebServiceUtilsTest {

	private HttpServer server;
	private String reply;
	private String query;

	@Before
	public void setUp() throws Exception {
		// Port 0 lets the system pick a free port, which is read back through getAddress to build
		// the URL. The "/" context answers any path, so the /Holidays suffix is not checked.
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", exchange -> {
			query = exchange.getRequestURI().getQuery();
			byte[] body = reply.getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
		System.setProperty("holidays.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/Holidays");
	}

	@After
	public void tearDown() {
		// The property is cleared so that no later test calls this server after it stops; stop(0)
		// closes it without delay.
		System.clearProperty("holidays.url");
		server.stop(0);
	}

	@Test
	public void holidaysOfTheYearAreFetchedAndParsed() throws Exception {
		reply = "<GetNationalHolidaysResponse><GetNationalHolidaysResult>"
				+ "<Holiday><Name>Natal</Name><Date>2027-12-25T00:00:00</Date><Description>Christmas</Description><Type>Religious</Type></Holiday>"
				+ "<Holiday><Name>Carnaval</Name><Date>2027-02-09T00:00:00</Date><Description>Carnival</Description><Type>Optional</Type></Holiday>"
				+ "</GetNationalHolidaysResult></GetNationalHolidaysResponse>";
		List<Holiday> holidays = WebServiceUtils.getPortugueseNationalHolidays(2027);
		assertEquals("year=2027", query);
		assertEquals(2, holidays.size());
		assertEquals("Natal", holidays.get(0).name);
		// month() gives 11 for December, so it counts from zero. date() keeps only the day part of
		// "2027-02-09T00:00:00". Holidays keep the order of the reply, so Natal is first although
		// it falls later in the year.
		assertEquals(11, holidays.get(0).month());
		assertEquals("2027-02-09", holidays.get(1).date());
		assertEquals(HolidayType.Optional, holidays.get(1).type);
	}

	@Test(expected = Exception.class)
	public void malformedReplyReachesTheCaller() throws Exception {
		// The reply stops inside an open Holiday element, and the parse error is expected to reach
		// the caller.
		reply = "<GetNationalHolidaysResponse><GetNationalHolidaysResult><Holiday>";
		WebServiceUtils.getPortugueseNationalHolidays(2027);
	}
}
