/*
 * Three storage tiers: memory, persistence and cloud.
 */
package unnamed;

public enum StorageLocation {
    MEMORY,
    PERSISTENCE,
    CLOUD
}
