package app.net.interceptor;

import java.io.IOException;

import m.b.a.d_2;
import m.b.a.e_2;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 说明：添加头部信息
 */
public abstract class HeaderInterceptor implements Interceptor {
  /**
   * Adds the device, appVersion and token headers to every request. A null chain or request ends
   * in NullPointerException instead of being passed on.
   */
  @Override
  public final @d_2 Response intercept(@e_2 Chain chain) throws IOException {
    Request request = chain != null ? chain.request() : null;
    Request.Builder builder = request != null ? request.newBuilder() : null;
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

  public abstract @d_2 String getToken();
}
