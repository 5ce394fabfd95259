/*
 * Converts Retrofit request outcomes into view model events. The constructor fires
 * ON_API_CALL_START, and both onResponse and onFailure finish with ON_API_CALL_STOP. Between
 * these, specific status codes or exception kinds map to events such as ON_API_REQUEST_FAILURE,
 * ON_INVALID_AUTH_KEY or ON_NO_DATA_RECEIVED. Every event passes through notifyObserver, which
 * uses the view model's request-type overload only for nonzero types. Because the start event
 * fires at construction, an instance should be created as its request is sent.
 */
package com.talrinia.common.base;

import android.accounts.NetworkErrorException;
import android.content.Context;
import android.text.TextUtils;

import com.bumptech.glide.load.HttpException;
import com.talrinia.common.enums.ViewModelEventsEnum;

import java.net.HttpURLConnection;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLException;

import com.talrinia.common.R;

import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.StreamResetException;

import org.apache.http.conn.ConnectTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BaseNetworkCallBack<T> implements Callback<T> {
    private final BaseViewModel viewModel;
    /**
     * 0 means untyped; the one-argument constructor leaves it at 0.
     */
    private int apiRequestType = 0;

    public BaseNetworkCallBack(BaseViewModel viewModel, int type) {
        this.viewModel = viewModel;
        this.apiRequestType = type;
        init();
    }

    public BaseNetworkCallBack(BaseViewModel viewModel) {
        this.viewModel = viewModel;
        init();
    }

    /**
     * Fired from both constructors, before any response can arrive.
     */
    private void init() {
        notifyObserver(ViewModelEventsEnum.ON_API_CALL_START, apiRequestType, null);
    }

    /**
     * Type 0 uses the two-argument overload; any other value, for example 5, goes to the
     * three-argument overload carrying 5.
     */
    public void notifyObserver(ViewModelEventsEnum eventType, int requestType, Object data) {
        if (requestType != 0) {
            viewModel.notifyObserver(eventType, requestType, data);
        } else {
            viewModel.notifyObserver(eventType, data);
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        // The application serves as the context for message strings; when it is unavailable, most
        // branches fall back to an empty string.
        Context context = null;
        if (viewModel != null && viewModel.getApplication() != null) {
            context = viewModel.getApplication();
        }

        // A failure with no message is reported as no internet, followed by the stop event, and
        // the method returns early.
        if (t.getMessage() == null && context != null) {
            notifyObserver(ViewModelEventsEnum.ON_API_REQUEST_FAILURE, apiRequestType, viewModel.getApplication().getString(R.string.default_no_internet_connection));
            notifyObserver(ViewModelEventsEnum.ON_API_CALL_STOP, apiRequestType, viewModel.getApplication().getString(R.string.default_no_internet_connection));
            return;
        }

        boolean isHandled = false;
        // A Glide HttpException with status 404 is treated as an invalid auth key, and isHandled
        // skips the message checks below.
        if (t instanceof HttpException) {
            int statusCode = ((HttpException) t).getStatusCode();
            if (statusCode == HttpURLConnection.HTTP_NOT_FOUND) {
                isHandled = true;
                notifyObserver(ViewModelEventsEnum.ON_INVALID_AUTH_KEY, apiRequestType, t);
            }
        }

        if (!isHandled) {
            // Message substrings are tested before exception types. For example, a SocketException
            // whose message contains "Socket" is silenced here and never reaches the
            // SocketException branch, while a SocketTimeoutException whose message lacks both
            // words reaches its own branch.
            if (t.getMessage().contains("Invalid Auth Token")) {
                notifyObserver(ViewModelEventsEnum.ON_INVALID_AUTH_KEY, apiRequestType, t.getMessage());
            } else if (t.getMessage().contains("malformed JSON")) {
                notifyObserver(ViewModelEventsEnum.ON_API_REQUEST_FAILURE, apiRequestType, context!=null?context.getString(R.string.default_no_internet_connection):"");
            } else if (t.getMessage().contains("Canceled") || t.getMessage().contains("Socket")) {
                // cancelled and socket failures are not reported
            } else if (t instanceof SocketException) {
                notifyObserver(ViewModelEventsEnum.ON_API_REQUEST_FAILURE, apiRequestType, t.getMessage());
            } else if (t instanceof SocketTimeoutException) {
                notifyObserver(ViewModelEventsEnum.ON_API_REQUEST_FAILURE, apiRequestType, context!=null?context.getString(R.string.default_something_went_wrong):"");
            } else if (t instanceof ConnectTimeoutException) {
                notifyObserver(ViewModelEventsEnum.ON_API_REQUEST_FAILURE, apiRequestType, context!=null?context.getString(R.string.default_something_went_wrong):"");
            } else if (t instanceof UnknownHostException) {
                notifyObserver(ViewModelEventsEnum.ON_API_REQUEST_FAILURE, apiRequestType, context!=null?context.getString(R.string.default_no_internet_connection):"");
            } else if (t instanceof NetworkErrorException) {
                // With no context, this branch passes null rather than an empty string.
                notifyObserver(ViewModelEventsEnum.ON_API_REQUEST_FAILURE, apiRequestType, context!=null?context.getString(R.string.default_something_went_wrong):null);
            } else if (t instanceof SSLException) {
                notifyObserver(ViewModelEventsEnum.ON_API_REQUEST_FAILURE, apiRequestType, context!=null?context.getString(R.string.default_no_internet_connection):"");
            } else if (t instanceof StreamResetException && ((StreamResetException) t).errorCode == ErrorCode.CANCEL) {
                notifyObserver(ViewModelEventsEnum.ON_API_REQUEST_FAILURE, apiRequestType, context!=null?context.getString(R.string.default_no_internet_connection):"");
            }  else {
                notifyObserver(ViewModelEventsEnum.ON_API_REQUEST_FAILURE, apiRequestType, t.getMessage());
            }
        }

        // The stop event is sent after every failure that reaches this point, including the
        // silenced cases, so observers can always end their loading state.
        notifyObserver(ViewModelEventsEnum.ON_API_CALL_STOP, apiRequestType, context!=null?context.getString(R.string.default_no_internet_connection):"");
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        // 404 and 410 map to their own events and skip the generic failure branch.
        if (response.code() == HttpURLConnection.HTTP_NOT_FOUND) {
            notifyObserver(ViewModelEventsEnum.ON_NO_DATA_RECEIVED, apiRequestType, response.body());
        } else if (response.code() == HttpURLConnection.HTTP_GONE) {
            notifyObserver(ViewModelEventsEnum.ON_ACCOUNT_DELETED, apiRequestType, response.body());
        } else if (!response.isSuccessful()) {
            // request types 3 and 2 get no failure event here
            if (apiRequestType != 3 && apiRequestType != 2) {
                // Retrofit leaves body() null for unsuccessful responses, and TextUtils.isEmpty
                // treats null as empty, so an empty or null body is replaced by the no-internet
                // string.
                notifyObserver(ViewModelEventsEnum.ON_API_REQUEST_FAILURE, apiRequestType, TextUtils.isEmpty((CharSequence) response.body()) ? viewModel.getApplication().getString(R.string.default_no_internet_connection) : response.body());
            }
        }

        // Sent for every response, successful or not, with null data.
        notifyObserver(ViewModelEventsEnum.ON_API_CALL_STOP, apiRequestType, null);
    }
}
