/*
 * Runs a Retrofit call asynchronously, optionally behind a loading dialog that cannot be
 * cancelled, and reports either the response body or an Indonesian error message with a bracketed
 * code to a ResultCallback. The instance keeps the most recent call and a busy flag in fields that
 * each new request overwrites and each completion clears. Every way a request can end dismisses
 * the dialog that this request showed: success, failure, or an exception thrown during setup.
 */
package com.bravirio.simpatiapp.http;

import android.content.Context;

import com.bravirio.simpatiapp.callback.ResultCallback;
import com.bravirio.simpatiapp.screen.dialog.LoadingDialog;
import com.bravirio.simpatiapp.screen.base.BaseActivity;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ApiCaller {

    private LoadingDialog loadingDialog;
    private boolean requestInFlight = false;
    private Context context;
    private Call activeCall;

    public ApiCaller(Context context){
        this.context = context;
    }

    /**
     * Casts the context to BaseActivity to reach its fragment manager. Any other context throws
     * ClassCastException, which sendRequest catches and reports as [99].
     */
    private LoadingDialog showLoadingDialog(){
        loadingDialog = new LoadingDialog();
        loadingDialog.setCancelable(false);
        loadingDialog.show(((BaseActivity) context).getSupportFragmentManager(), "loading_dialog");
        return loadingDialog;
    }

    public <T> void sendRequest(Call<T> apiCall, final ResultCallback<T> resultCallback, final boolean showLoading){

        LoadingDialog shownDialog = null;
        try{

            if(showLoading) shownDialog = showLoadingDialog();
            // Each request dismisses its own dialog, even when another request has shown one since.
            final LoadingDialog dialog = shownDialog;
            requestInFlight = true;
            activeCall = apiCall;

            apiCall.enqueue(new Callback<T>() {
                @Override
                public void onResponse(Call<T> call, Response<T> response) {
                    activeCall = null;
                    requestInFlight = false;
                    if(showLoading) dialog.dismiss();
                    // A non-2xx status ends up in the else branch. The callback receives the body
                    // only for a successful response; an error gets the fixed [11] text and never
                    // sees the server's error body.
                    if(response.isSuccessful()){
                        if(resultCallback != null){
                            resultCallback.onResult(response.body());
                        }
                    }else{
                        if(resultCallback != null) resultCallback.onError("Terjadi kesalahan pada server. Silahkan coba beberapa saat lagi [11]");
                    }
                }

                @Override
                public void onFailure(Call<T> call, Throwable throwable) {

                    activeCall = null;
                    requestInFlight = false;
                    if(showLoading) dialog.dismiss();

                    String errorMessage = "Terjadi kesalahan pada aplikasi. Silahkan coba beberapa saat lagi [99]";

                    // SocketTimeoutException is itself an IOException, so it is tested first. This
                    // keeps timeouts at [12] instead of the connection message [10].
                    if(throwable instanceof SocketTimeoutException){
                        errorMessage = "Terjadi kesalahan pada aplikasi. Silahkan coba beberapa saat lagi [12]";
                    }else if(throwable instanceof IOException){
                        errorMessage = "Koneksi internet tidak tersedia. [10]";
                    }else if(throwable instanceof IllegalStateException){
                        errorMessage = "Terjadi kesalahan pada aplikasi. Silahkan coba beberapa saat lagi [90]";
                    }

                    if(resultCallback != null) resultCallback.onError(errorMessage);
                }
            });
        }catch (Exception ex){
            if(shownDialog != null) shownDialog.dismiss();
            activeCall = null;
            requestInFlight = false;
            if(resultCallback != null) resultCallback.onError("Terjadi kesalahan pada aplikasi. Silahkan coba beberapa saat lagi [99]");
        }

    }

    /**
     * Shows the loading dialog by default.
     */
    public <T> void sendRequest(Call<T> apiCall, final ResultCallback<T> resultCallback){
        this.sendRequest(apiCall, resultCallback, true);
    }

}
