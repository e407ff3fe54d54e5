/*
 * Adapts a legacy GpsStatus to the GnssStatusBase index-based API by walking its satellite list
 * with a shared cursor. Each per-index getter calls getSatellite, which advances one iterator and
 * caches the current satellite, so ascending access is cheap while stepping backwards restarts the
 * walk. Static helpers map a satellite prn to a GnssStatus constellation and svid. Cursor fields
 * are read and changed only while holding the wrapped GpsStatus monitor.
 */
package unnamed;

import android.location.GnssStatus;
import android.location.GpsSatellite;
import android.location.GpsStatus;

import androidx.annotation.GuardedBy;
import androidx.annotation.RestrictTo;
import androidx.core.util.ObjectsCompat;

import java.util.Iterator;

/**
 * Wraps a {@link GpsStatus} object to provide a {@link GnssStatusBase} implementation.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public class GpsStatusWrapper extends GnssStatusBase {

    /**
     * Gps Satellite Max Prn
     */
    public static final int PRN_GPS_MAX = 32;

    /**
     * Sbas Satellite Min Prn
     */
    public static final int PRN_SBAS_MIN = 33;

    /**
     * Sbas Satellite Max Prn
     */
    public static final int PRN_SBAS_MAX = 64;

    /**
     * Offset between Sbas prn and svid
     */
    public static final int SVID_OFFSET_SBAS = -87;

    /**
     * Prn offset of Glonass satellites
     */
    public static final int PRN_GLONASS_OFFSET = 64;

    /**
     * Number of Glonass prns
     */
    public static final int PRN_GLONASS_COUNT = 24;

    /**
     * Qzss Satellite Min Prn
     */
    public static final int PRN_QZSS_FIRST = 193;

    /**
     * Qzss Satellite Max Prn
     */
    public static final int PRN_QZSS_LAST = 200;

    /**
     * Prn offset of BeiDou satellites
     */
    public static final int PRN_BEIDOU_OFFSET = 200;

    /**
     * Number of BeiDou prns
     */
    public static final int PRN_BEIDOU_COUNT = 35;

    /**
     * GnssStatus constellation type - unknown
     */
    public static final int TYPE_UNKNOWN = 0;

    /**
     * The wrapped status; it also serves as the lock for the cursor fields and decides equality
     * and hashing.
     */
    public final GpsStatus gpsStatus;

    /**
     * Satellite at satelliteIndex, or null once the iterator has run out.
     */
    @GuardedBy("mWrapped")
    public GpsSatellite currentSatellite;

    @GuardedBy("mWrapped")
    public Iterator<GpsSatellite> satelliteIterator;

    /**
     * Cached satellite count; -1 means not yet counted.
     */
    @GuardedBy("mWrapped")
    public int satelliteCount;

    /**
     * Position of currentSatellite in the iteration; -1 means nothing has been read yet.
     */
    @GuardedBy("mWrapped")
    public int satelliteIndex;

    public GpsStatusWrapper(GpsStatus gpsStatus) {
        // A null status throws NullPointerException here.
        this.gpsStatus = ObjectsCompat.requireNonNull(gpsStatus);
        this.satelliteCount = -1;
        this.satelliteIterator = this.gpsStatus.getSatellites().iterator();
        this.satelliteIndex = -1;
        this.currentSatellite = null;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof GpsStatusWrapper)) {
            return false;
        }
        GpsStatusWrapper gpsStatusWrapper = (GpsStatusWrapper) o;
        return this.gpsStatus.equals(gpsStatusWrapper.gpsStatus);
    }

    @Override
    public int hashCode() {
        return this.gpsStatus.hashCode();
    }

    @Override
    public int getSatelliteCount() {
        // The count is computed once and then reused, so a later change in the wrapped list is not
        // reflected.
        synchronized (gpsStatus) {
            if (this.satelliteCount == -1) {
                for (GpsSatellite gpsSatellite : gpsStatus.getSatellites()) {
                    this.satelliteCount++;
                }
                // Starting from -1, one increment per satellite plus this one gives the size, e.g.
                // 3 satellites: -1 to 2, then 3.
                this.satelliteCount++;
            }
            return this.satelliteCount;
        }
    }

    /**
     * get {@link GpsSatellite} in satellite order list
     *
     * @return {@link GpsSatellite} in satellite order list
     */
    public final GpsSatellite getSatellite(int index) {
        synchronized (gpsStatus) {
            // The iterator only moves forward, so asking for an earlier index replaces it with a
            // fresh one and restarts from the beginning.
            if (index < this.satelliteIndex) {
                this.satelliteIterator = this.gpsStatus.getSatellites().iterator();
                this.satelliteIndex = -1;
            }
            // Asking for the same index again skips this loop and returns the cached satellite.
            while (this.satelliteIndex < index) {
                this.satelliteIndex++;
                if (this.satelliteIterator.hasNext()) {
                    this.currentSatellite = satelliteIterator.next();
                } else {
                    // Past the end, the cursor stays on this index with a null satellite, so the
                    // requireNonNull below throws NullPointerException for an out-of-range index.
                    this.currentSatellite = null;
                    break;
                }
            }
            return ObjectsCompat.requireNonNull(this.currentSatellite);
        }
    }

    /**
     * Get the constellation type for input {@link GpsSatellite}'s prn
     *
     * @param prn satellite prn
     * @return the satellite's constellation type
     */
    public static int getConstellationType(int prn) {
        // The ranges do not overlap: GPS 1-32, SBAS 33-64, GLONASS 65-88, QZSS 193-200, BeiDou
        // 201-235; anything else, including zero and negatives, is unknown.
        if (prn > 0 && prn <= PRN_GPS_MAX) {
            return GnssStatus.CONSTELLATION_GPS;
        } else if (prn >= PRN_SBAS_MIN && prn <= PRN_SBAS_MAX) {
            return GnssStatus.CONSTELLATION_SBAS;
        } else if (prn > PRN_GLONASS_OFFSET && prn <= PRN_GLONASS_OFFSET + PRN_GLONASS_COUNT) {
            return GnssStatus.CONSTELLATION_GLONASS;
        } else if (prn > PRN_BEIDOU_OFFSET && prn <= PRN_BEIDOU_OFFSET + PRN_BEIDOU_COUNT) {
            return GnssStatus.CONSTELLATION_BEIDOU;
        } else if (prn >= PRN_QZSS_FIRST && prn <= PRN_QZSS_LAST) {
            return GnssStatus.CONSTELLATION_QZSS;
        } else {
            return TYPE_UNKNOWN;
        }
    }

    /**
     * Get the svid for input {@link GpsSatellite}'s prn
     *
     * @param prn satellite prn
     * @return the corresponding svid value
     */
    public static int toSvid(int prn) {
        // GPS, QZSS and unknown prns come back unchanged.
        switch (GpsStatusWrapper.getConstellationType(prn)) {
            case GnssStatus.CONSTELLATION_GLONASS:
                prn -= PRN_GLONASS_OFFSET;
                break;
            case GnssStatus.CONSTELLATION_SBAS:
                // The offset is negative, so SBAS adds 87, e.g. prn 33 becomes svid 120; GLONASS
                // prn 65 becomes 1 and BeiDou prn 201 becomes 1.
                prn -= SVID_OFFSET_SBAS;
                break;
            case GnssStatus.CONSTELLATION_BEIDOU:
                prn -= PRN_BEIDOU_OFFSET;
                break;
        }
        return prn;
    }

    @Override
    public float getAzimuth(int index) {
        return getSatellite(index).getAzimuth();
    }

    @Override
    public float getCarrierFrequency(int index) {
        // A GpsSatellite carries no carrier frequency, so this always throws; hasCarrierFrequency
        // reports false to steer callers away.
        throw new UnsupportedOperationException();
    }

    @Override
    public float getBasebandCn0(int index) {
        // Baseband C/N0 is likewise unavailable; hasBasebandCn0 returns false for every index.
        throw new UnsupportedOperationException();
    }

    @Override
    public float getSnr(int index) {
        return getSatellite(index).getSnr();
    }

    @Override
    public int getConstellation(int index) {
        return getConstellationType(getSatellite(index).getPrn());
    }

    @Override
    public float getElevation(int index) {
        return getSatellite(index).getElevation();
    }

    @Override
    public int getSvid(int index) {
        return toSvid(getSatellite(index).getPrn());
    }

    @Override
    public boolean hasAlmanac(int index) {
        return getSatellite(index).hasAlmanac();
    }

    @Override
    public boolean hasCarrierFrequency(int index) {
        return false;
    }

    @Override
    public boolean hasBasebandCn0(int index) {
        return false;
    }

    @Override
    public boolean hasEphemeris(int index) {
        return getSatellite(index).hasEphemeris();
    }

    @Override
    public boolean usedInFix(int index) {
        return getSatellite(index).usedInFix();
    }
}
