package com.melronor.dict.translate;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Sends translation requests to the server whose URL was set last.
 */
public class TranslateClient {
    private static String serverUrl = TranslateConfig.serverUrl;

    public static void setServerUrl(String url) {
        serverUrl = url;
    }

    /** GET serverUrl?client=gtx&sl=from&tl=to&dt=t&q=text, giving the answer's body. */
    public static String request(String text, String from, String to) throws IOException {
        URL url = new URL(serverUrl + "?client=gtx&sl=" + from + "&tl=" + to + "&dt=t&q="
                + URLEncoder.encode(text, "UTF-8"));
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("Translation server answered " + connection.getResponseCode());
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n = in.read(buffer); n > 0; n = in.read(buffer)) {
                    out.write(buffer, 0, n);
                }
                return out.toString("UTF-8");
            }
        } finally {
            connection.disconnect();
        }
    }
}
