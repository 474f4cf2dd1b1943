package org.lorvolin.dota2mobile.internal;

import java.security.GeneralSecurityException;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

public abstract class TlsSettings {
  public static final HostnameVerifier hostnameVerifier = HttpsURLConnection.getDefaultHostnameVerifier();
  public static final SSLSocketFactory socketFactory;

  static {
    try {
      SSLContext context = SSLContext.getInstance("TLS");
      // Null managers and null randomness make the context use the platform defaults.
      context.init(null, null, null);
      socketFactory = context.getSocketFactory();
    } catch (GeneralSecurityException ex) {
      // Failure aborts class initialization, so every later use of TlsSettings throws.
      throw new IllegalStateException("Update TLS initialization failed", ex);
    }
  }
}
