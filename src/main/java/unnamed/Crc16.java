package unnamed;

import cn.hutool.core.io.checksum.crc16.CRC16Checksum;

public class Crc16 extends CRC16Checksum  {

    private static final long serialVersionUID = 1L;
    public static final int POLYNOMIAL = 0x8408; // 0x1021 bit-reversed

    /**
     * Updates this CRC with the specified byte.
     *
     * @param b The byte to update this CRC with.
     */
    @Override
    public void update(final int b) {
        // Only the low 8 bits of b are used. They are folded into the running checksum before the
        // bit loop.
        int processByte = (b & 0xff) ^ wCRCin;
        // Processes bits least significant first, as a reflected CRC. When the shifted-out bit is
        // 1, the value is XORed with the reversed polynomial.
        for (int i = 0; i < 8; i++) {
            if ((processByte & 0x0001) != 0) {
                processByte >>= 1;
                processByte ^= POLYNOMIAL;
            } else
                processByte >>= 1;
        }
        wCRCin = processByte;
    }
}
