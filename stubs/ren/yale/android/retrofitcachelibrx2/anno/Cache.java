/* Stand-in for RetrofitCache (ren.yale.android:retrofitcachelibrx2:1.1.x): not served by the registry; only the members this project calls. */
package ren.yale.android.retrofitcachelibrx2.anno;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.concurrent.TimeUnit;

/**
 * Marks a Retrofit method whose response may be cached for the given time. The library's cache
 * interceptor is not part of this project's client, so the mark is read by nothing.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Cache {
    long time() default 0;

    TimeUnit timeUnit() default TimeUnit.SECONDS;
}
