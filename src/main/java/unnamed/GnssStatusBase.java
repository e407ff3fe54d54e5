package unnamed;

/**
 * Satellite status seen the same way whatever the platform's source; satellites are read by index
 * from 0 to getSatelliteCount() - 1.
 */
public abstract class GnssStatusBase {

    public abstract int getSatelliteCount();

    /** Constellation type of the satellite (one of GnssStatus.CONSTELLATION_*). */
    public abstract int getConstellation(int index);

    public abstract int getSvid(int index);

    /** Signal to noise ratio, dB-Hz. */
    public abstract float getSnr(int index);

    public abstract float getElevation(int index);

    public abstract float getAzimuth(int index);

    public abstract boolean hasEphemeris(int index);

    public abstract boolean hasAlmanac(int index);

    public abstract boolean usedInFix(int index);

    public abstract boolean hasCarrierFrequency(int index);

    /** Carrier frequency in Hz; only when hasCarrierFrequency is true. */
    public abstract float getCarrierFrequency(int index);

    public abstract boolean hasBasebandCn0(int index);

    /** Baseband C/N0 in dB-Hz; only when hasBasebandCn0 is true. */
    public abstract float getBasebandCn0(int index);
}
