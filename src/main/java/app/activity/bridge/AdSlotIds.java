/*
 * Holds one mutable, process-wide ad slot id in a static field.
 */
package app.activity.bridge;

public final class AdSlotIds {
   public static long adSlotId;
}
