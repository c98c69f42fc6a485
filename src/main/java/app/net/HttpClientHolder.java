/*
 * Lazily creates one OkHttpClient shared by the whole process and hands it out through getClient.
 * The first caller builds it under a class-level lock, and every later call returns the same
 * instance without locking. The debug flag from AppConfig chooses the logging level that is set
 * during that first build.
 */
package app.net;

import okhttp3.OkHttpClient;

import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import config.AppConfig;
import okhttp3.logging.HttpLoggingInterceptor;
import log.Logger;

/**
 * 客户端单例模式
 */
public class HttpClientHolder {
    /**
     * Volatile so that a thread reading the field outside the lock sees a fully constructed client
     * once another thread has assigned it.
     */
    private static volatile OkHttpClient client;

    /**
     * Private so the class cannot be instantiated; all access goes through the static getClient.
     */
    private HttpClientHolder() {
    }

    //获取客户端实例
    public static OkHttpClient getClient() {
        // Fast path: once the client exists, callers return it without taking the lock.
        if (client == null) {
            synchronized (HttpClientHolder.class) {
                // Checked again inside the lock because two threads can both pass the outer check,
                // and only the first of them may create the client.
                if (client == null) {
                    client = new OkHttpClient();

                    // BODY logs full request and response bodies in debug builds, while NONE logs
                    // nothing.
                    HttpLoggingInterceptor.Level logLevel = AppConfig.isDebug()
                            ? HttpLoggingInterceptor.Level.BODY
                            : HttpLoggingInterceptor.Level.NONE;
                    HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
                    interceptor.setLevel(logLevel);

                    // Any exception from the certificate setup is logged and not rethrown, so the
                    // caller still gets the client.
                    try {
                        trustAllCertificates();
                    } catch (Exception e) {
                        Logger.printStackTrace(e);
                    }

                }
            }
        }
        return client;
    }

    /**
     * 创建信任所有证书的 SSLContext（未设置到客户端）
     */
    private static void trustAllCertificates() throws Exception {
        final SSLContext sslContext = SSLContext.getInstance("SSL");
        // Create a trust manager that does not validate certificate chains
        final TrustManager[] trustAllCerts = new TrustManager[]{
                new X509TrustManager() {
                    @Override
                    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                    }

                    @Override
                    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                    }

                    @Override
                    public X509Certificate[] getAcceptedIssuers() {
                        return null;
                    }
                }
        };
        // Initialize the context with the all-trusting trust manager
        sslContext.init(null, trustAllCerts, new SecureRandom());

    }
}
