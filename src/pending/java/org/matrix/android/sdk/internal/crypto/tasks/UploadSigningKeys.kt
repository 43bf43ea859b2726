/*
 * A feature failure that carries a map of failures keyed by string.
 */
package org.matrix.android.sdk.internal.crypto.tasks

import org.matrix.android.sdk.api.failure.Failure

data class UploadSigningKeys(val failures: Map<String, Any>) : Failure.FeatureFailure()
