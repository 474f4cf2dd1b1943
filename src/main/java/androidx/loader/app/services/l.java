package androidx.loader.app.services;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONException;
import org.json.JSONObject;
import org.lorvolin.dota2mobile.Entry;
import org.lorvolin.dota2mobile.internal.TlsSettings;

// The update check. The server's offer reads {"version": N, "url": "..."}.
public final class l {
  public static void j(Activity activity) {
    try {
      HttpsURLConnection connection =
          (HttpsURLConnection) new URL(Entry.pendingConfig.getString("update")).openConnection();
      connection.setSSLSocketFactory(TlsSettings.socketFactory);
      connection.setHostnameVerifier(TlsSettings.hostnameVerifier);
      try (InputStream in = connection.getInputStream()) {
        JSONObject offer = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        long installed = activity.getPackageManager()
            .getPackageInfo(activity.getPackageName(), 0).getLongVersionCode();
        // Only a version newer than the installed one opens its download address.
        if (offer.getLong("version") > installed) {
          activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(offer.getString("url"))));
        }
      }
    } catch (IOException | JSONException | PackageManager.NameNotFoundException ex) {
      // Left as a RuntimeException so that UpdateCheckTask logs it.
      throw new RuntimeException(ex);
    }
  }
}
