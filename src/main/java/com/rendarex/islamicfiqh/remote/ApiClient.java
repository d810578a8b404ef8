/*
 * Builds the HTTP stack shared by the app's Retrofit clients. getOkHttpClient makes an OkHttp
 * client that trusts only the certificate bundled as a raw resource, with 60-second timeouts and
 * no logging. getClient wraps that client in a Retrofit instance with Gson and RxJava2 adapters,
 * built once and cached in a static field. backendUrl lets a system property move the host of any
 * base URL, and ApiClientV2 reuses both helpers.
 */
package com.rendarex.islamicfiqh.remote;

import com.rendarex.islamicfiqh.FiqhApplication;
import com.rendarex.islamicfiqh.R;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    /**
     * Built on the first getClient call and returned unchanged afterwards.
     */
    private static Retrofit retrofit = null;

    public static final String BASE_URL = "https://backend.example/api/guideapi-json/";
    public static final String BASE_URL_V2 = "https://backend.example/api/guideapi-v2/";
    public static Retrofit getClient(String baseUrl) {
        // The first caller's baseUrl fixes the instance: getClient(BASE_URL) followed by
        // getClient(BASE_URL_V2) returns the client rooted at BASE_URL both times.
        if (retrofit==null) {
            HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
            interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            OkHttpClient okHttpClient = getOkHttpClient();
            retrofit = new Retrofit.Builder()
                    .baseUrl(backendUrl(baseUrl))
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .client(okHttpClient)
                    .build();
        }
        return retrofit;
    }

    /**
     * The URL on the host that the system property islamicfiqh.backend names (the backend
     * stand-in), or the URL as it is when the property is not set.
     */
    static String backendUrl(String url) {
        String backend = System.getProperty("islamicfiqh.backend");
        return backend == null ? url : url.replaceFirst("^https?://[^/]+/", backend);
    }

    /**
     * Builds a fresh client on every call; each caller's static cache keeps it to one client per
     * Retrofit instance.
     */
    public static OkHttpClient getOkHttpClient() {

        CertificateFactory cf = null;
        try {
            cf = CertificateFactory.getInstance("X.509");
        } catch (CertificateException e) {
            e.printStackTrace();
        }

        // This bundled certificate becomes the only trust anchor for every connection made through
        // the returned client.
        InputStream caInput = FiqhApplication.getInstance().getResources().openRawResource(R.raw.islamicfiqh_net);
        Certificate ca = null;
        try {
            ca = cf.generateCertificate(caInput);
        } catch (CertificateException e) {
            e.printStackTrace();
        } finally {
            try {
                caInput.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // Create a KeyStore containing our trusted CAs
        String keyStoreType = KeyStore.getDefaultType();
        KeyStore keyStore = null;
        try {
            keyStore = KeyStore.getInstance(keyStoreType);
        } catch (KeyStoreException e) {
            e.printStackTrace();
        }
        try {
            // Loading with a null stream creates an empty store; a KeyStore must be loaded before
            // any entry can be set.
            keyStore.load(null, null);
        } catch (CertificateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        try {
            // Stored under alias "ca" as the only entry, so the trust manager built below accepts
            // only certificate chains that lead to it.
            keyStore.setCertificateEntry("ca", ca);
        } catch (KeyStoreException e) {
            e.printStackTrace();
        }

        // Create a TrustManager that trusts the CAs in our KeyStore
        String tmfAlgorithm = TrustManagerFactory.getDefaultAlgorithm();
        TrustManagerFactory tmf = null;
        try {
            tmf = TrustManagerFactory.getInstance(tmfAlgorithm);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        X509TrustManager trustManager = null;
        try {
            tmf.init(keyStore);
            TrustManager[] trustManagers = tmf.getTrustManagers();
            // OkHttp takes this X509TrustManager alongside the socket factory and uses it to check
            // server chains.
            trustManager = (X509TrustManager) trustManagers[0];
        } catch (KeyStoreException e) {
            e.printStackTrace();
        }

        SSLContext sslContext = null;
        try {
            sslContext = SSLContext.getInstance("TLS");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        try {
            // The same trust managers back the SSL context, so the socket factory and the manager
            // handed to OkHttp agree. No key managers are given, so no client certificate is
            // presented.
            sslContext.init(null, tmf.getTrustManagers(), null);
        } catch (KeyManagementException e) {
            e.printStackTrace();
        }

        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // Requests carry tokens and passwords, so nothing is logged
        interceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        OkHttpClient.Builder okBuilder = new OkHttpClient.Builder();
        // Connect, write and read each time out separately after 60 seconds.
        okBuilder.connectTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .sslSocketFactory(sslContext.getSocketFactory(), trustManager)
                .addInterceptor(interceptor);
        return okBuilder.build();
    }


}
