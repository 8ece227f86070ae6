/*
 * Stand-in for the outside holiday web service that WebServiceUtils.getPortugueseNationalHolidays
 * calls, which no machine here reaches. It serves, on loopback, GET <any path>?year=N with the XML
 * that GetNationalHolidaysResponse reads: Portugal's national holidays of year N, the fixed ones
 * and those that move with Easter, computed for that year.
 *
 * Start: java stubs/HolidayService.java [port, 8089 by default]
 * Point the library at it: -Dholidays.url=http://127.0.0.1:8089/Holiday/GetNationalHolidays
 */
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HolidayService {

	public static void main(String[] args) throws Exception {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", exchange -> {
			Matcher year = Pattern.compile("(?:^|&)year=(\\d{4})(?:&|$)").matcher(String.valueOf(exchange.getRequestURI().getQuery()));
			boolean found = year.find();
			byte[] body = (found ? holidaysXml(Integer.parseInt(year.group(1))) : "year=YYYY is missing").getBytes(StandardCharsets.UTF_8);
			exchange.getResponseHeaders().set("Content-Type", found ? "text/xml; charset=utf-8" : "text/plain");
			exchange.sendResponseHeaders(found ? 200 : 400, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
		System.out.println("Holiday service on http://127.0.0.1:" + port + "/Holiday/GetNationalHolidays?year=N");
	}

	/**
	 * Easter Sunday of the Gregorian calendar (anonymous Gregorian algorithm).
	 */
	static LocalDate easter(int year) {
		int a = year % 19, b = year / 100, c = year % 100, d = b / 4, e = b % 4;
		int f = (b + 8) / 25, g = (b - f + 1) / 3, h = (19 * a + b - d - g + 15) % 30;
		int i = c / 4, k = c % 4, l = (32 + 2 * e + 2 * i - h - k) % 7, m = (a + 11 * h + 22 * l) / 451;
		int month = (h + l - 7 * m + 114) / 31, day = (h + l - 7 * m + 114) % 31 + 1;
		return LocalDate.of(year, month, day);
	}

	/**
	 * The year's holidays in date order, each as date, name, description and type.
	 */
	static String holidaysXml(int year) {
		LocalDate easter = easter(year);
		List<String[]> holidays = new ArrayList<>(Arrays.asList(
				holiday(LocalDate.of(year, 1, 1), "Ano Novo", "New Year's Day", "National"),
				holiday(easter.minusDays(47), "Carnaval", "Carnival", "Optional"),
				holiday(easter.minusDays(2), "Sexta-feira Santa", "Good Friday", "Religious"),
				holiday(easter, "Páscoa", "Easter Sunday", "Religious"),
				holiday(LocalDate.of(year, 4, 25), "Dia da Liberdade", "Freedom Day", "National"),
				holiday(LocalDate.of(year, 5, 1), "Dia do Trabalhador", "Labour Day", "National"),
				holiday(easter.plusDays(60), "Corpo de Deus", "Corpus Christi", "Religious"),
				holiday(LocalDate.of(year, 6, 10), "Dia de Portugal", "Portugal Day", "National"),
				holiday(LocalDate.of(year, 8, 15), "Assunção de Nossa Senhora", "Assumption Day", "Religious"),
				holiday(LocalDate.of(year, 10, 5), "Implantação da República", "Republic Day", "National"),
				holiday(LocalDate.of(year, 11, 1), "Dia de Todos os Santos", "All Saints' Day", "Religious"),
				holiday(LocalDate.of(year, 12, 1), "Restauração da Independência", "Restoration of Independence", "National"),
				holiday(LocalDate.of(year, 12, 8), "Imaculada Conceição", "Immaculate Conception", "Religious"),
				holiday(LocalDate.of(year, 12, 25), "Natal", "Christmas Day", "Religious")));
		holidays.sort(Comparator.comparing(h -> h[0]));
		StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<GetNationalHolidaysResponse><GetNationalHolidaysResult>");
		for (String[] h : holidays) {
			xml.append("<Holiday><Name>").append(h[1]).append("</Name><Date>").append(h[0]).append("T00:00:00</Date><Description>")
					.append(h[2]).append("</Description><Type>").append(h[3]).append("</Type></Holiday>");
		}
		return xml.append("</GetNationalHolidaysResult></GetNationalHolidaysResponse>\n").toString();
	}

	static String[] holiday(LocalDate date, String name, String description, String type) {
		return new String[] { date.toString(), name, description, type };
	}
}
