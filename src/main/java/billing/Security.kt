/*
 * Verifies purchase data against its signature with an RSA public key; setDebugLogging only
 * decides whether failed checks are written to the debug log, and verifySignature returns the
 * verdict.
 */
package billing

import android.util.Base64
import android.util.Log
import java.security.KeyFactory
import java.security.Signature
import java.security.spec.X509EncodedKeySpec

/** Checks a Play purchase signature (SHA1withRSA) against the app's base64 public key. */
object Security {
    private var debugLogging = false

    fun setDebugLogging(enabled: Boolean) {
        debugLogging = enabled
    }

    fun verifySignature(base64PublicKey: String, signedData: String, signature: String): Boolean {
        // Any empty argument fails the check at once, before any key is parsed.
        if (base64PublicKey.isEmpty() || signedData.isEmpty() || signature.isEmpty()) {
            if (debugLogging) Log.d("Security", "Purchase verification failed: missing data.")
            return false
        }
        // The key must be base64 of an X.509 SubjectPublicKeyInfo; a key or signature string that
        // won't decode or parse throws instead of returning false.
        val key = KeyFactory.getInstance("RSA")
            .generatePublic(X509EncodedKeySpec(Base64.decode(base64PublicKey, Base64.DEFAULT)))
        val verifier = Signature.getInstance("SHA1withRSA")
        verifier.initVerify(key)
        // The signed data is hashed as its UTF-8 bytes, the default charset of Kotlin's
        // toByteArray.
        verifier.update(signedData.toByteArray())
        val ok = verifier.verify(Base64.decode(signature, Base64.DEFAULT))
        if (!ok && debugLogging) Log.d("Security", "Signature verification failed.")
        return ok
    }
}
