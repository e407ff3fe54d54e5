/*
 * Lists the block cipher modes of operation, plus NONE for no mode.
 */
package unnamed;

public enum CipherMode {
    NONE,
    CBC,
    CFB,
    CTR,
    CTS,
    ECB,
    OFB,
    PCBC;

    CipherMode() {

    }
}
