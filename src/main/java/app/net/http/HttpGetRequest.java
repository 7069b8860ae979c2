/*
 * Performs one HTTPS GET. Query parameters from the map are URL-encoded and appended to the base
 * URL, and headers collected with addHeader are set on the connection. The whole response body is
 * read as UTF-8 text and returned in an HttpResponse together with the status code. Headers must
 * be added before execute, which reads them only at that point. The stream and connection are
 * closed in every case, including failure.
 */
package app.net.http;

import app.call.HttpResponse;
import common.Logger;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

public class HttpGetRequest {
	private final Map params;
	private final String url;
	private final Map headers;

	public HttpGetRequest(String url, Map params) {
		this.url = url;
		this.params = params;
		this.headers = new HashMap();
	}

	private String encodeParams(Map params) throws UnsupportedEncodingException {
		StringBuilder result = new StringBuilder();
		Iterator it = params.entrySet().iterator();
		if (!it.hasNext()) {
			return "";
		}
		Map.Entry param = (Map.Entry) it.next();
		// Keys go in as given, while values are UTF-8 form-encoded and null values become empty,
		// so {q="a b", p=null} gives "q=a+b&p=". Pairs follow the map's iteration order.
		result.append((String) param.getKey()).append("=").append(param.getValue() != null ? URLEncoder.encode((String) param.getValue(), "UTF-8") : "");

		while (it.hasNext()) {
			param = (Map.Entry) it.next();
			result.append("&").append((String) param.getKey()).append("=").append(param.getValue() != null ? URLEncoder.encode((String) param.getValue(), "UTF-8") : "");
		}

		return result.toString();
	}

	private String appendParams(String url, Map params) throws UnsupportedEncodingException {
		String encodedParams = encodeParams(params);
		// For encoded "k=1": "path" gives "path?k=1", "path?a=2" gives "path?a=2&k=1", and
		// "path?a=2&" gives "path?a=2&k=1" without doubling the ampersand.
		if (encodedParams.isEmpty()) {
			return url;
		} else if (url.contains("?")) {
			return url + (!url.endsWith("&") ? "&" + encodedParams : encodedParams);
		} else {
			return url + "?" + encodedParams;
		}
	}

	private String readStream(InputStream is) throws IOException {
		Reader reader = new BufferedReader(new InputStreamReader(is, "UTF-8"));
		char[] buffer = new char[8192];
		StringBuilder output = new StringBuilder();

		int cnt;
		while ((cnt = reader.read(buffer)) != -1) {
			output.append(buffer, 0, cnt);
		}

		return output.toString();
	}

	public HttpResponse execute() throws IOException {
		HttpsURLConnection connection = null;
		InputStream input = null;
		String response = null;

		int responseCode;
		try {
			String requestUrl = appendParams(url, params);
			Logger.log("GET Request URL: " + requestUrl);

			URL url = new URL(requestUrl);
			// The cast requires an https URL; a connection for any other scheme is not an
			// HttpsURLConnection and fails here.
			connection = (HttpsURLConnection) url.openConnection();
			connection.setReadTimeout(10000);
			connection.setConnectTimeout(10000);
			connection.setRequestMethod("GET");

			for (Object o : headers.entrySet()) {
				Map.Entry header = (Map.Entry) o;
				connection.addRequestProperty((String) header.getKey(), (String) header.getValue());
			}

			connection.connect();
			responseCode = connection.getResponseCode();
			// For error status codes getInputStream throws IOException, so such responses
			// propagate as exceptions and never reach HttpResponse.
			input = connection.getInputStream();
			if (input != null) {
				response = readStream(input);
			}
		} finally {
			if (input != null) {
				input.close();
			}

			if (connection != null) {
				connection.disconnect();
			}
		}

		return new HttpResponse(responseCode, response);
	}

	public HttpGetRequest addHeader(String key, String value) {
		this.headers.put(key, value);
		return this;
	}
}
