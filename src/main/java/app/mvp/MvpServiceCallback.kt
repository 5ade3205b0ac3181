package app.mvp

import android.util.Log
import androidx.annotation.CallSuper
import com.solrinix.ntv.data.network.error.NetworkError
import com.solrinix.ntv.data.network.error.ServiceCallback
import retrofit2.Response

/**
 * This callback used for web service response. It hides the view's loading state and reports errors to the view.
 */
abstract class MvpServiceCallback<R> constructor(private val mvpView: MvpView) : ServiceCallback<Response<R>> {

    /**
     * Subclasses must call super so the loading state is hidden before they handle the response.
     */
    @CallSuper
    override fun onSuccess(response: Response<R>) {
        mvpView.hideLoading()
    }

    override fun onError(networkError: NetworkError) {
        mvpView.hideLoading()
        try {
            mvpView.onError(networkError.localizedMessage ?: "")
            Log.e("SERVICE ERROR", networkError.localizedMessage)
            networkError.printStackTrace()
        } catch (e: java.lang.Exception) {
            // Fixed fallback message, used when reporting the error itself throws.
            mvpView.onError("Hata")
        }
    }
}
