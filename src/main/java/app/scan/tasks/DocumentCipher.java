/*
 * Encrypts or decrypts a document file with AES-GCM under a key derived by PBKDF2 from the
 * document's passphrase. It streams the input through the cipher in 64-byte chunks into the named
 * output file. In encryption mode, a FileHeader holding the title and description is encrypted
 * after the image bytes, and the output path becomes privatePath. In decryption mode, the output
 * path becomes publicPath, and the header is read back from the decrypted file to restore the
 * title and description. The caller's input stream is always closed by the method.
 */
package app.scan.tasks;

import com.google.common.primitives.Bytes;

import app.data.FileHeader;
import app.data.entity.Document;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;

public class DocumentCipher {

    public final Document cryptFile(boolean isEncryption, InputStream inputStream, String fileName, Document d) throws IOException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        int nRead;
        byte[] data = new byte[64];

        File file = new File(fileName);
        // mkdir creates only the immediate parent, so if a higher directory is missing, the
        // FileOutputStream below throws.
        if (file.getParentFile() != null && !file.getParentFile().exists()) {
            file.getParentFile().mkdir();
        }

        // Try-with-resources closes the caller's stream and the output, even when the cipher
        // throws.
        try (inputStream; FileOutputStream outputStream = new FileOutputStream(fileName)) {

            // AES key derived from the document passphrase
            String key = d.documentKey;
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // The salt, iteration count (2048) and key length (256 bits) match the decryption
            // branch, so the same passphrase reproduces the same AES-256 key.
            SecretKey secretKey = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")
                    .generateSecret(new PBEKeySpec(key.toCharArray(), new byte[16], 2048, 256));
            cipher.init(Cipher.ENCRYPT_MODE, secretKey, new IvParameterSpec(new byte[12]));
            if (!isEncryption) {
                String decryptionKey = d.documentKey;
                // For decryption, the encrypting cipher is replaced by a freshly initialised one
                // in DECRYPT_MODE.
                cipher = Cipher.getInstance("AES/GCM/NoPadding");
                SecretKey decryptionSecretKey = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")
                        .generateSecret(new PBEKeySpec(decryptionKey.toCharArray(), new byte[16], 2048, 256));
                cipher.init(Cipher.DECRYPT_MODE, decryptionSecretKey, new IvParameterSpec(new byte[12]));
            }
            while ((nRead = inputStream.read(data)) != -1) {
                // update may return null while the cipher holds back output, so null results are
                // skipped.
                byte[] bytes = cipher.update(data, 0, nRead);
                if (bytes != null) {
                    outputStream.write(bytes);
                }
            }

            // the header with title and description is appended after the image data
            if (isEncryption) {
                // The header goes through the same cipher after the image, so it is stored
                // encrypted at the end of the plaintext stream.
                outputStream.write(cipher.update(new FileHeader(d.documentTitle, d.documentDescription).toBytes()));
            }

            // In GCM, doFinal writes the authentication tag when encrypting and checks it when
            // decrypting. A wrong passphrase throws a BadPaddingException subtype here, and the
            // paths below are never set.
            byte[] bytes = cipher.doFinal();
            if (bytes != null) {
                outputStream.write(bytes);
            }
        }

        if (isEncryption) {
            d.privatePath = fileName;
        } else {
            d.publicPath = fileName;
        }

        // read headers from file is needed
        if (!isEncryption) {
            File file1 = new File(fileName);
            // The whole decrypted file is loaded into memory so the header can be searched for.
            byte[] bytes = new byte[(int) file1.length()];
            try (FileInputStream fileInputStream = new FileInputStream(file1)) {
                while (fileInputStream.read(bytes) > 0) {
                    // The header is parsed from the first MAGIC occurrence to the end. If MAGIC is
                    // absent, indexOf returns -1 and copyOfRange throws, failing the whole call.
                    FileHeader header = FileHeader.parse(Arrays.copyOfRange(bytes, Bytes.indexOf(bytes, FileHeader.MAGIC), bytes.length));
                    d.documentTitle = header.name;
                    d.documentDescription = header.value;
                }
            }
        }

        return d;
    }

}
