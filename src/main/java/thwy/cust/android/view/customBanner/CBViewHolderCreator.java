/*
 * Generic in the holder type, so each banner picks its own page holder.
 */
package thwy.cust.android.view.customBanner;

/**
 * Makes the holder of one banner page; the banner adapter asks for a new one per page view.
 */
public interface CBViewHolderCreator<Holder> {
    Holder createHolder();
}
