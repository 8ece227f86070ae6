package com.rallavel.main.utils.net;

import com.rallavel.main.utils.net.holidays.GetNationalHolidaysResponse;
import com.rallavel.main.utils.net.holidays.Holiday;

import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

public class WebServiceUtils {

	public static List<Holiday> getPortugueseNationalHolidays(int year) throws Exception {
		HttpParams httpParams = new BasicHttpParams();		
		HttpConnectionParams.setConnectionTimeout(httpParams, 5000);
		HttpClient client = new DefaultHttpClient(httpParams);
		
		// Only the connect timeout (5000 ms) is set. Any failure in the request or while parsing
		// the reply reaches the caller as an exception. The system property holidays.url replaces
		// the service address.
		HttpResponse response = client.execute(new HttpGet(System.getProperty("holidays.url", "http://services.sapo.pt/Holiday/GetNationalHolidays") + "?year=" + year));
		GetNationalHolidaysResponse responseData = GetNationalHolidaysResponse.fromXMLInputStream(response.getEntity().getContent());
		// Null when the parser yields no object, otherwise the parsed holiday list.
		return responseData != null ? responseData.holidays : null;
	}
}
