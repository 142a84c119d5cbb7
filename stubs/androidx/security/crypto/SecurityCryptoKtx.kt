// Stand-in for androidx.security:security-crypto-ktx (not served): its Kotlin factory functions,
// built on security-crypto's own builders.
package androidx.security.crypto

import android.content.Context
import java.io.File

fun MasterKey(context: Context): MasterKey =
    MasterKey.Builder(context).setKeyScheme(MasterKey.KeyScheme.AES256_GCM).build()

fun EncryptedFile(context: Context, file: File, masterKey: MasterKey): EncryptedFile =
    EncryptedFile.Builder(context, file, masterKey, EncryptedFile.FileEncryptionScheme.AES256_GCM_HKDF_4KB).build()
