/*
 * OkHttp interceptor that rebuilds each outgoing request. It adds fixed device and app-version
 * headers plus a token from the subclass's getToken, then passes the copy down the chain.
 */
package app.net.interceptor;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 说明：添加头部信息
 */
public abstract class HeaderInterceptor implements Interceptor {
  @Override
  public final @NotNull Response intercept(@Nullable Chain chain) throws IOException {
    Request request = chain != null ? chain.request() : null;
    Request.Builder builder = request != null ? request.newBuilder() : null;
    // A null chain or request ends here as a NullPointerException rather than letting the request
    // pass on unchanged.
    if (builder == null) {
      throw new NullPointerException();
    }
    Response response =
        chain.proceed(builder.addHeader("device", "A:")
            .addHeader("appVersion", "1.00")
            .addHeader("token", getToken()).cacheControl(request.cacheControl()).build());
    if (null == response) {
      throw new NullPointerException();
    }
    return response;
  }

  public abstract @NotNull String getToken();
}
