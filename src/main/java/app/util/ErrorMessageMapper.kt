package app.util

import android.content.Context
import com.google.gson.JsonParseException
import com.evbelor.hiprintsdk.R
import com.evbelor.lib.mvvm.exception.NoNetworkException
import org.json.JSONException
import java.io.InterruptedIOException
import java.net.ConnectException
import java.net.NoRouteToHostException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.text.ParseException

fun Throwable.getErrorMessage(context: Context): String {
   // Branches are tested in order. SocketTimeoutException extends InterruptedIOException and
   // ConnectException and NoRouteToHostException extend SocketException, so each subclass must stay above its parent.
   // Unmatched throwables fall back to their message, or a fixed text when that is null.
   return when (this) {
       is NoNetworkException -> context.getString(R.string.net_is_not_connected)
       is SocketTimeoutException -> context.getString(R.string.net_connection_timeout)
       is InterruptedIOException -> context.getString(R.string.net_connection_interrupted)
       is ConnectException -> context.getString(R.string.net_connect_error)
       is NoRouteToHostException -> context.getString(R.string.unable_to_connect_server)
       is SocketException -> "网络请求出错"
       is UnknownHostException -> "请检查网络是否正常"
       is JsonParseException,
       is JSONException,
       is ParseException -> context.getString(R.string.data_parsing_error)
       else -> message ?: "UnKnow Error"
   }
}
