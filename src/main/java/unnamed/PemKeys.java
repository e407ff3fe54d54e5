/*
 * Turns PEM data into a JCA Key. readKey parses the first PEM object from a stream and passes it
 * to parseKey, which picks a branch by the object's class. Key and key-pair forms, encrypted or
 * not, yield a PrivateKey, while public key, certificate, trusted certificate and signing request
 * forms yield their PublicKey. The decryption helpers build a decryptor from the password, and the
 * conversion helpers use one shared converter, all bound to the hutool global Bouncy Castle
 * provider.
 */
package unnamed;

import cn.hutool.crypto.CryptoException;
import cn.hutool.crypto.GlobalBouncyCastleProvider;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.security.Key;
import java.security.KeyPair;
import java.security.PrivateKey;
import java.security.PublicKey;

import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.cert.X509CertificateHolder;
import org.bouncycastle.openssl.PEMDecryptorProvider;
import org.bouncycastle.openssl.PEMEncryptedKeyPair;
import org.bouncycastle.openssl.PEMException;
import org.bouncycastle.openssl.PEMKeyPair;
import org.bouncycastle.openssl.PEMParser;
import org.bouncycastle.openssl.X509TrustedCertificateBlock;
import org.bouncycastle.openssl.jcajce.JcaPEMKeyConverter;
import org.bouncycastle.openssl.jcajce.JceOpenSSLPKCS8DecryptorProviderBuilder;
import org.bouncycastle.openssl.jcajce.JcePEMDecryptorProviderBuilder;
import org.bouncycastle.operator.InputDecryptorProvider;
import org.bouncycastle.operator.OperatorCreationException;
import org.bouncycastle.pkcs.PKCS10CertificationRequest;
import org.bouncycastle.pkcs.PKCS8EncryptedPrivateKeyInfo;
import org.bouncycastle.pkcs.PKCSException;

/**
 * Converts PEM objects into JCA keys with one security provider. Library errors come out as
 * CryptoException, except in decryptKeyPair, which throws RequestException.
 */
public class PemKeys {
    /**
     * Shared by every conversion helper; built once when the class loads, with the provider taken
     * from GlobalBouncyCastleProvider at that moment.
     */
    public static final JcaPEMKeyConverter converter = new JcaPEMKeyConverter().setProvider(GlobalBouncyCastleProvider.INSTANCE.getProvider());

    public static PrivateKeyInfo decryptPkcs8(final PKCS8EncryptedPrivateKeyInfo encryptedInfo, final char[] passwd) throws CryptoException {
        try {
            // The decryptor is built from the password on every call and used only for this one
            // object.
            InputDecryptorProvider decryptionProv = new JceOpenSSLPKCS8DecryptorProviderBuilder().setProvider(GlobalBouncyCastleProvider.INSTANCE.getProvider()).build(passwd);
            return encryptedInfo.decryptPrivateKeyInfo(decryptionProv);
        } catch (final OperatorCreationException | PKCSException e) {
            throw new CryptoException(e);
        }
    }

    /**
     * Decrypts only; the returned PEMKeyPair still holds encoded key info and must go through
     * getKeyPair or getPrivateKey to become JCA keys.
     */
    public static PEMKeyPair decryptKeyPair(final PEMEncryptedKeyPair ckp, final char[] passwd) throws RequestException {
        try {
            PEMDecryptorProvider decryptionProv = new JcePEMDecryptorProviderBuilder().setProvider(GlobalBouncyCastleProvider.INSTANCE.getProvider()).build(passwd);
            return ckp.decryptKeyPair(decryptionProv);
        } catch (final IOException e) {
            throw new RequestException(e);
        }
    }

    public static KeyPair getKeyPair(final PEMKeyPair keyPair) throws CryptoException {
        try {
            // Converts both halves of the pair; parseKey keeps only the private one.
            return converter.getKeyPair(keyPair);
        } catch (final PEMException e) {
            throw new CryptoException(e);
        }
    }

    public static PrivateKey getPrivateKey(final PrivateKeyInfo keyInfo) throws CryptoException {
        try {
            return converter.getPrivateKey(keyInfo);
        } catch (final PEMException e) {
            throw new CryptoException(e);
        }
    }

    public static PublicKey getPublicKey(final SubjectPublicKeyInfo publicKeyInfo) throws CryptoException {
        try {
            return converter.getPublicKey(publicKeyInfo);
        } catch (final PEMException e) {
            throw new CryptoException(e);
        }
    }

    /**
     * Only the first PEM object in the stream is read, and anything after it is ignored. The
     * reader uses the platform default charset, and closing the parser also closes the caller's
     * stream. An empty stream gives a null object, which parseKey rejects as unsupported.
     */
    public static Key readKey(final InputStream certDataStream, final char[] passwd) {
        // try-with-resources closes the resources
        try (final PEMParser pemParser = new PEMParser(new InputStreamReader(certDataStream))) {
            return parseKey(pemParser.readObject(), passwd);
        } catch (final IOException e) {
            // A CryptoException thrown by parseKey is not an IOException, so it passes through
            // unchanged; only read failures are wrapped here.
            throw new CryptoException(e);
        }
    }

    public static Key parseKey(final Object keyObject, final char[] passwd) throws CryptoException {
        // Key and key-pair forms return a private key; every branch after the encrypted key pair
        // returns a public key.
        if (keyObject instanceof PrivateKeyInfo) {
            return PemKeys.getPrivateKey((PrivateKeyInfo) keyObject);
        } else if (keyObject instanceof PEMKeyPair) {
            // unencrypted key pair
            final PEMKeyPair keyPair = (PEMKeyPair) keyObject;
            return PemKeys.getKeyPair(keyPair).getPrivate();
        } else if (keyObject instanceof PKCS8EncryptedPrivateKeyInfo) {
            // encrypted PKCS #8 private key
            final PrivateKeyInfo privateKeyInfo = PemKeys.decryptPkcs8((PKCS8EncryptedPrivateKeyInfo) keyObject, passwd);
            return PemKeys.getPrivateKey(privateKeyInfo);
        } else if (keyObject instanceof PEMEncryptedKeyPair) {
            // encrypted key pair
            final PEMKeyPair keyPair = PemKeys.decryptKeyPair((PEMEncryptedKeyPair) keyObject, passwd);
            // Takes the private key info straight from the decrypted pair, so the public half is
            // never converted.
            final PrivateKeyInfo privateKeyInfo = keyPair.getPrivateKeyInfo();
            return PemKeys.getPrivateKey(privateKeyInfo);
        } else if (keyObject instanceof SubjectPublicKeyInfo) {
            // public key
            return PemKeys.getPublicKey((SubjectPublicKeyInfo) keyObject);
        } else if (keyObject instanceof X509CertificateHolder) {
            // X509 Certificate
            final X509CertificateHolder x509CertHolder = (X509CertificateHolder) keyObject;
            final SubjectPublicKeyInfo publicKeyInfo = x509CertHolder.getSubjectPublicKeyInfo();
            return PemKeys.getPublicKey(publicKeyInfo);
        } else if (keyObject instanceof X509TrustedCertificateBlock) {
            // Trusted Certificate
            final X509CertificateHolder x509CertHolder = ((X509TrustedCertificateBlock) keyObject).getCertificateHolder();
            final SubjectPublicKeyInfo publicKeyInfo = x509CertHolder.getSubjectPublicKeyInfo();
            return PemKeys.getPublicKey(publicKeyInfo);
        } else if (keyObject instanceof PKCS10CertificationRequest) {
            // Certificate Signing Request
            final PKCS10CertificationRequest csr = (PKCS10CertificationRequest) keyObject;
            final SubjectPublicKeyInfo publicKeyInfo = csr.getSubjectPublicKeyInfo();
            return PemKeys.getPublicKey(publicKeyInfo);
        } else {
            // unsupported format
            throw new CryptoException("Unsupported key object type: {}", keyObject == null ? null : keyObject.getClass());
        }
    }
}
