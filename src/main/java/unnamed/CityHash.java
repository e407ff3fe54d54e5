/*
 * Computes seeded 64-bit and 128-bit hashes of a byte array by consuming it in 32-byte blocks and
 * then in tails of 16, 8, 4, 2 and 1 bytes, mixing each little-endian word with the PRIME
 * constants through multiplication and rotation. The fetch helpers read from the front of the
 * working array (fetch64 at an offset), and the hash methods advance by replacing that array with
 * a copy that drops the bytes just read, so the caller's array is only read. hash128 and hash64
 * fix the seed at 1337, so equal inputs give equal results.
 */
package unnamed;

import cn.hutool.core.lang.hash.Number128;
import cn.hutool.core.util.ByteUtil;

import java.nio.ByteOrder;
import java.util.Arrays;

/**
 * Simple CityHash implementations for Java.
 */
public class CityHash {

  /**
   * Multipliers shared by both hash methods; changing any value changes every hash produced.
   */
  public static final long PRIME1 = -691005195L;
  public static final long PRIME2 = -1565916357L;
  public static final long PRIME3 = 1654206401L;
  public static final long PRIME4 = 817650473L;
  public static final long PRIME5 = -935685663L;
  public static final long PRIME6 = -2042045477L;
  public static final long PRIME7 = 2078195771L;
  public static final long PRIME8 = 794325157L;

  /**
   * Reads the first two bytes as a little-endian short widened to int, so a high byte of 0x80 or
   * more gives a negative value.
   */
  public static int fetch16(byte[] bytes) {
    return ByteUtil.bytesToShort(bytes, ByteOrder.LITTLE_ENDIAN);
  }

  /**
   * Assembles the first four bytes little-endian into a signed int; e.g. bytes 01 00 00 80 give
   * 0x80000001, which is negative and stays negative when later widened to long.
   */
  public static int fetch32(byte[] bytes) {

    int b0 = (bytes[0] & 0xFF);
    int b1 = ((bytes[1] & 0xFF) << 8);
    int b2 = ((bytes[2] & 0xFF) << 16);
    // No mask is needed here: the sign-extended high bits of bytes[3] shift past bit 31 and are
    // dropped.
    int b3 = (bytes[3] << 24);
    return b0 | b1 | b2 | b3;
  }

  public static long fetch64(byte[] bytes, int offset) {
    return ByteUtil.bytesToLong(bytes, offset, ByteOrder.LITTLE_ENDIAN);
  }

  /**
   * Java masks long shift counts to six bits, so for bits 29 this shifts left by 35 and right by
   * 29.
   */
  public static long rotateRight(long v, int bits) {
    return (v << (64 - bits)) | (v >>> bits);
  }

  /**
   * Masking first turns negative counts into rotations the other way: -29 & 63 is 35, and a left
   * rotation by 35 equals a right rotation by 29, which hash64WithSeed relies on.
   */
  public static long rotateLeft(long v, int bits) {
    bits = bits & 63;
    return (v >>> (64 - bits)) | (v << bits);
  }

  /**
   *
   * @return a 128-bit hash of the input with the given seed.
   */
  public static Number128 hash128WithSeed(byte[] input, final long seed) {

    long a = (seed - PRIME5) * PRIME8;
    long b = (seed + PRIME6) * PRIME7;

    byte[] array = input;

    if (input.length >= 32) {

      long c = (seed + PRIME5) * PRIME7;
      long d = (seed - PRIME6) * PRIME8;

      // Each pass reads four 8-byte words and drops 32 bytes; c adds the new a and d the new b, so
      // reordering these steps changes the hash. The loop leaves 0 to 31 bytes.
      while (array.length >= 32) {

        long tmpA = a + fetch64(array, 0) * PRIME5;
        array = Arrays.copyOfRange(array, 8, array.length);
        a = rotateRight(tmpA, 29) + c;

        long tmpB = b + fetch64(array, 0) * PRIME6;
        array = Arrays.copyOfRange(array, 8, array.length);
        b = rotateRight(tmpB, 29) + d;

        long tmpC = c + fetch64(array, 0) * PRIME7;
        array = Arrays.copyOfRange(array, 8, array.length);
        c = rotateRight(tmpC, 29) + a;

        long tmpD = d + fetch64(array, 0) * PRIME8;
        array = Arrays.copyOfRange(array, 8, array.length);
        d = rotateRight(tmpD, 29) + b;
      }

      long mixC = c ^ rotateRight((a + d) * PRIME5 + b, 21) * PRIME6;
      long mixD = d ^ rotateRight((b + mixC) * PRIME6 + a, 21) * PRIME5;
      a ^= rotateRight((a + mixC) * PRIME5 + mixD, 21) * PRIME6;
      b ^= rotateRight((mixD + b) * PRIME6 + mixC, 21) * PRIME5;
    }

    // With fewer than 32 bytes left, each tail step runs at most once and together they consume
    // every byte: e.g. 45 bytes leave 13 after one pass, then the 8, 4 and 1 steps take them.
    if (array.length >= 16) {
      long tmpA = a + fetch64(array, 0) * PRIME7;
      array = Arrays.copyOfRange(array, 8, array.length);
      long mixA = rotateRight(tmpA, 33) * PRIME8;
      long tmpB = b + fetch64(array, 0) * PRIME7;
      array = Arrays.copyOfRange(array, 8, array.length);
      long mixB = rotateRight(tmpB, 33) * PRIME8;
      a = mixA ^ rotateRight(mixA * PRIME7 + mixB, 45) + PRIME6;
      b = mixB ^ rotateRight(mixB * PRIME8 + a, 45) + PRIME5;
    }
    if (array.length >= 8) {
      long tmpA = a + fetch64(array, 0) * PRIME7;
      array = Arrays.copyOfRange(array, 8, array.length);
      long mixA = rotateRight(tmpA, 33) * PRIME8;
      a = mixA ^ rotateRight(mixA * PRIME7 + b, 27) * PRIME6;
    }
    if (array.length >= 4) {
      long tmpB = b + fetch32(array) * PRIME7;
      array = Arrays.copyOfRange(array, 4, array.length);
      long mixB = rotateRight(tmpB, 33) * PRIME8;
      b = mixB ^ rotateRight(mixB * PRIME8 + a, 46) * PRIME5;
    }
    if (array.length >= 2) {
      long tmpA = a + fetch16(array) * PRIME7;
      array = Arrays.copyOfRange(array, 2, array.length);
      long mixA = rotateRight(tmpA, 33) * PRIME8;
      a = rotateRight(mixA * PRIME7 * b, 22) * PRIME6 ^ mixA;
    }
    if (array.length >= 1) {
      // The byte is signed, so values from 0x80 up add a negative multiple of PRIME7.
      long mixB = rotateRight(b + array[0] * PRIME7, 33) * PRIME8;
      b = mixB ^ rotateRight(mixB * PRIME8 + a, 58) * PRIME5;
    }

    // Final avalanche: x and y mix a and b, then low and high become the two 64-bit halves of the
    // result.
    long x = a + rotateRight(a * PRIME5 + b, 13);
    long y = b + rotateRight(b * PRIME6 + x, 37);
    long low = x + rotateRight(x * PRIME7 + y, 13);
    long high = y + rotateRight(PRIME8 * y + low, 37);

    return new Number128(low, high);
  }

  /**
   * Hash function for a byte array.
   *
   * @param input bytes to hash
   *
   * @return hash value
   */
  public static long hash64WithSeed(byte[] input, final long seed) {
    // Inputs under 32 bytes go straight to the tail steps; empty input only gets the final mix, so
    // its result depends on the seed alone.
    long h = (seed + PRIME3) * PRIME1;

    byte[] array = input;

    if (input.length >= 32) {

      long v1 = h;
      long v2 = h;
      long v3 = h;
      long v4 = h;

      while (array.length >= 32) {

        // Rotating left by -29 acts as rotating right by 29; v3 and v4 add the already updated v1
        // and v2.
        v1 = rotateLeft(v1 + fetch64(array, 0) * PRIME1, -29) + v3;
        v2 = rotateLeft(v2 + fetch64(array, 8) * PRIME2, -29) + v4;
        v3 = rotateLeft(v3 + fetch64(array, 16) * PRIME3, -29) + v1;
        v4 = rotateLeft(v4 + fetch64(array, 24) * PRIME4, -29) + v2;

        array = Arrays.copyOfRange(array, 32, array.length);
      }

      long mix3 = v3 ^ rotateLeft((v1 + v4) * PRIME1 + v2, -37) * PRIME2;
      long mix4 = v4 ^ rotateLeft((v2 + mix3) * PRIME2 + v1, -37) * PRIME1;
      long mix1 = v1 ^ rotateLeft((v1 + mix3) * PRIME1 + mix4, -37) * PRIME2;
      h += v2 ^ rotateLeft((v2 + mix4) * PRIME2 + mix3, -37) * PRIME1 ^ mix1;
    }

    if (array.length >= 16) {

      long v1 = h + fetch64(array, 0) * PRIME3;
      long v2 = h + fetch64(array, 8) * PRIME3;

      v1 = rotateLeft(v1, -29) * PRIME4;
      v2 = rotateLeft(v2, -29) * PRIME4;

      v1 ^= rotateLeft(v1 * PRIME1, -21) + v2;
      v2 ^= rotateLeft(v2 * PRIME4, -21) + v1;

      h += v2;

      array = Arrays.copyOfRange(array, 16, array.length);

    }
    if (array.length >= 8) {
      h += fetch64(array, 0) * PRIME4;
      h ^= rotateLeft(h, -55) * PRIME2;
      array = Arrays.copyOfRange(array, 8, array.length);
    }
    if (array.length >= 4) {

      h += fetch32(Arrays.copyOfRange(array, 0, 4)) * PRIME4;
      h ^= rotateLeft(h, -26) * PRIME2;
      array = Arrays.copyOfRange(array, 4, array.length);
    }
    if (array.length >= 2) {

      h += fetch16(Arrays.copyOfRange(array, 0, 2)) * PRIME4;
      array = Arrays.copyOfRange(array, 2, array.length);
      h ^= rotateLeft(h, -48) * PRIME2;
    }
    if (array.length >= 1) {

      h += array[0] * PRIME4;
      h ^= rotateLeft(h, -38) * PRIME2;

    }

    h ^= rotateLeft(h, -28);
    h *= PRIME1;
    h ^= rotateLeft(h, -29);

    return h;
  }

  /**
   * Hash function for a byte array.
   *
   * @param input bytes to hash
   *
   * @return hash value
   */
  public static Number128 hash128(byte input[]) {
    return hash128WithSeed(input, 1337L);
  }

  /**
   * Hash function for a byte array.
   *
   * @param input bytes to hash
   *
   * @return hash value
   */
  public static long hash64(byte[] input) {
    return hash64WithSeed(input, 1337L);
  }
}
