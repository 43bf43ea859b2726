/*
 * Handles the GMS lookup response. It either reports a network failure or stores the home server
 * URL and result and then starts loading that server's login flows.
 */
package app.login.listeners2

import ai.ralnerel.eachchat.android.api.GMSResult
import ai.ralnerel.eachchat.android.base.net.response.Response
import ai.ralnerel.eachchat.android.login.fragment.LoginStartFragment
import androidx.lifecycle.Observer
import org.matrix.android.sdk.api.failure.Failure

class LoginStartResponseObserver(@JvmField val fragment: LoginStartFragment) : Observer<Response<GMSResult, Any>> {
  override fun onChanged(gmsResultApiResponse: Response<GMSResult, Any>) {
    val matrixBaseUrl = gmsResultApiResponse.obj?.matrix?.homeServer
    // A missing result object, missing matrix section or missing homeServer all end here as a
    // NetworkConnection failure.
    if (matrixBaseUrl == null) {
      fragment.viewModel.error.value = Failure.NetworkConnection()
    } else {
      fragment.viewModel.homeServerUrl = matrixBaseUrl
      fragment.viewModel.gmsResult = gmsResultApiResponse.obj
      fragment.viewModel.loadHomeServerLoginFlows()
    }
  }
}
